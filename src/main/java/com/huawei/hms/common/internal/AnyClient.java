package com.huawei.hms.common.internal;

/**
 * The client type a call runs on.
 */
public interface AnyClient {
}
