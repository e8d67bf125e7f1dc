/*
 * Signs an order string by decoding the Base64 PKCS#8 key, signing the UTF-8 bytes with
 * SHA1withRSA and returning the signature as Base64. A key that does not decode or parse makes
 * sign throw.
 */
package com.ixnezo.alipay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an order string with SHA1withRSA and the merchant's PKCS#8 private key.
 */
public class SignUtils {

    public static String sign(String content, String privateKey) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the signature on one line, with no line breaks inside it.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
