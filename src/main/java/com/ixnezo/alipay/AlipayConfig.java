package com.ixnezo.alipay;

/**
 * The merchant's Alipay account: partner id, seller account and the RSA private key (PKCS#8,
 * Base64) that signs the orders. Empty until the merchant's values are filled in; an order then
 * fails to sign and the payment reports a configuration error.
 */
public class AlipayConfig {
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";
}
