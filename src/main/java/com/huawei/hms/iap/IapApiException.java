/*
 * Marks failures of the in-app purchase calls; the tests check task exceptions against this type.
 */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * A failed in-app purchase call.
 */
public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
