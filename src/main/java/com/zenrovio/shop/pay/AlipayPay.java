/*
 * Builds a signed Alipay order string and runs the payment on a background thread. pay fills in
 * default texts, builds the quoted order fields with buildOrderParams, adds an RSA signature and
 * the sign type, and then starts AlipayPayThread. Both that thread and a signing failure post
 * messages to AlipayHandler, which calls the AlipayListener; generateOutTradeNo can supply the
 * order number.
 */
package com.zenrovio.shop.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixnezo.alipay.AlipayConfig;
import com.ixnezo.pay.AlipayListener;
import com.ixnezo.alipay.SignUtils;
import com.ixnezo.util.LogOut;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlipayPay {

    public static final String TAG = "AlipayUtil";

    /**
     * AlipayHandler and AlipayPayThread use the literal values 1 and 2, so these constants must
     * stay in step with them.
     */
    private static final int WHAT_PAY_RESULT = 1;
    private static final int WHAT_PAY_ERROR = 2;

    Activity activity;
    AlipayListener callback;
    /**
     * A Handler made with the no-argument constructor binds to the Looper of the thread that
     * builds this AlipayPay, and that thread must have one.
     */
    Handler handler = new AlipayHandler(this);


    public AlipayPay(Activity activity, AlipayListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void pay(String subject, String title, String price, String orderNo, String notify_url) {
        // A null or empty title and a null or empty subject both fall back to the same fixed text.
        if (TextUtils.isEmpty(title)) {
            title = "来自广告咖的支付-";
        }

        if(TextUtils.isEmpty(subject)){
            subject = "来自广告咖的支付-";
        }

        String orderInfo = buildOrderParams(subject, title, price, orderNo, notify_url);
        try {
            StringBuilder builder = new StringBuilder();
            // Signs exactly the unsigned order text and appends the URL-encoded signature in
            // quotes, which gives orderInfo&sign="…"&sign_type="RSA".
            builder.append(orderInfo).append("&sign=").append("\"")
                    .append(URLEncoder.encode(SignUtils.sign(orderInfo, AlipayConfig.RSA_PRIVATE)))
                    .append("\"&").append(getSignType());
            orderInfo = new String(builder);
            LogOut.d(TAG, "info = " + orderInfo);

            new AlipayPayThread(this,orderInfo).start();

        } catch (Exception e) {
            // If signing or encoding throws, the error is sent as a what-2 message, the listener's
            // onFailure receives this text with the exception, and no payment thread is started.
            Message message = new Message();
            message.what = WHAT_PAY_ERROR;
            message.obj = "您的支付宝参数配置不正确：" + e;
            handler.sendMessage(message);
            e.printStackTrace();
        }
    }


    /**
     * create the order info. 创建订单信息
     */
    private String buildOrderParams(String subject, String body, String price, String out_trade_no, String notify_url) {
        // Each value is wrapped in double quotes and the pairs are joined by &, as in
        // partner="P"&out_trade_no="N"&subject="S". Only notify_url is URL-encoded, and the same
        // encoded URL is also sent as return_url, while price is passed through unchanged.
        StringBuilder params = new StringBuilder();
        // 签约合作者身份ID
        params.append("partner=").append("\"").append(AlipayConfig.PARTNER)
                // 商户网站唯一订单号
                .append("\"&out_trade_no=").append("\"").append(out_trade_no)
                // 商品名称
                .append("\"&subject=").append("\"").append(subject)
                // 商品详情
                .append("\"&body=").append("\"").append(body)
                // 商品金额
                .append("\"&total_fee=").append("\"").append(price)
                // 服务器异步通知页面路径
                .append("\"&notify_url=").append("\"").append(URLEncoder.encode(notify_url))
                // 服务接口名称， 固定值
                .append("\"&service=\"")
                .append("mobile.securitypay.pay")
                // 参数编码， 固定值
                .append("\"&_input_charset=\"")
                .append("UTF-8")
                //同步通知地址
                .append("\"&return_url=\"").append(URLEncoder.encode(notify_url))
                // 支付类型， 固定值
                .append("\"&payment_type=\"")
                .append("1")
                // 签约卖家支付宝账号
                .append("\"&seller_id=\"")
                .append(AlipayConfig.SELLER)
                // 设置未付款交易的超时时间
                .append("\"&it_b_pay=\"")
                .append("1m")
                .append("\"");
        return new String(params);
    }

    /**
     * 生成基于当前时间的商户订单号
     */
    public static String generateOutTradeNo() {
        // The single S prints milliseconds without zero padding, so 5 ms gives "5" and 123 ms
        // gives "123"; together with the 14 digits for year through second, the number is 15 to 17
        // characters long.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssS", Locale.getDefault());
        Date date = new Date();
        return format.format(date);
    }


    /**
     * sign type
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
