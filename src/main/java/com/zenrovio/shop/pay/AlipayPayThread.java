/*
 * Runs PayTask.pay away from the caller's thread, because that call returns only when the payment
 * flow ends, and then posts its raw result string to the payer's handler as a what-1 message.
 */
package com.zenrovio.shop.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayThread extends Thread {

    final AlipayPay payer;
    final String orderInfo;


    AlipayPayThread(AlipayPay payer, String orderInfo) {
        this.payer = payer;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(payer.activity);
        String result = alipay.pay(orderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        payer.handler.sendMessage(message);
    }
}
