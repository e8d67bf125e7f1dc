/*
 * Passes Alipay outcomes to the payer's listener on the thread whose Looper this handler is bound
 * to. A what-1 message carries the raw result string from AlipayPayThread, and a what-2 message
 * carries the error text from a signing failure in AlipayPay.
 */
package com.zenrovio.shop.pay;

import android.os.Handler;
import android.os.Message;

import com.ixnezo.alipay.PayResult;

class AlipayHandler extends Handler {
    final AlipayPay payer;

    AlipayHandler(AlipayPay payer) {
        this.payer = payer;
    }

    @Override
    public void handleMessage(Message msg) {
        // With no listener set, every message is dropped.
        if (payer.callback!=null) {
            switch (msg.what){
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parse();

                    String resultStatus = payResult.resultStatus;
                    // Any status that contains "9000" counts as success; a null status or any
                    // other value goes to onCancel, not onFailure.
                    if (resultStatus != null && resultStatus.contains("9000")) {
                        payer.callback.onSuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        payer.callback.onCancel();
                    }
                    break;
                case 2:
                    payer.callback.onFailure(msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
