// Stand-in for the Alipay SDK (a billing service: not rebuilt, contacts nothing). pay() answers unpaid,
// as when the payer leaves the cashier: "resultStatus={6001};memo={...};result={}". Test code alone may set
// `paid`; pay() then answers resultStatus 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Set by test code alone. */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={payment service not available};result={}";
    }
}
