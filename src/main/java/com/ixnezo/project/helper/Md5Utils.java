/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. It returns "" if
 * anything fails, including a null input.
 */
package com.ixnezo.project.helper;

import java.security.MessageDigest;

@Deprecated
public class Md5Utils {
    public static String md5(String s) {
        String result = "";
        try {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the hash of non-ASCII text
                // depends on that charset.
                md.update(s.getBytes());
                byte[] md5bytes = md.digest();

                StringBuffer stringBuffer = new StringBuffer("");

                for (int i = 0; i < md5bytes.length; i++) {
                    int value = md5bytes[i];
                    // Maps the signed byte to the range 0 to 255 and pads it to two digits. For
                    // example, -1 becomes 255, written "ff", and 10 becomes "0a".
                    if (value < 0) {
                        value += 256;
                    }
                    if (value < 16) {
                        stringBuffer.append("0");
                    }
                    stringBuffer.append(Integer.toHexString(value));
                }
                System.out.println("32位: " + stringBuffer.toString());
                // The 16-character form, characters 8 through 23 of the full hex, is only printed.
                System.out.println("16位: " + stringBuffer.toString().substring(8, 24));
                result = stringBuffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
        }
        return result;
    }
}
