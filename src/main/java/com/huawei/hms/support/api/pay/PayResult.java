package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Result;

/**
 * The result of a payment call.
 */
public class PayResult extends Result {
}
