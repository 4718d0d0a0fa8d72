package com.huawei.hms.support.api.entity.pay;

/**
 * The wallet UI intent call's reply body. Nothing is read from it.
 */
public class WalletIntentResp {
}
