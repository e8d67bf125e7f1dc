/*
 * Splits an Alipay result string on semicolons and keeps the text inside the braces of its
 * resultStatus, memo and result parts in public fields. parse() must run after construction before
 * those fields hold anything; a null string leaves them null.
 */
package com.ixnezo.alipay;

/**
 * The result string of an Alipay payment: resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
    private final String rawResult;
    public String resultStatus;
    public String memo;
    public String result;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because it also starts with "result";
            // swapping the branches would store the status in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        int start = part.indexOf('{');
        int end = part.lastIndexOf('}');
        // Takes the first '{' and the last '}', so inner braces survive: "memo={a{b}}" gives
        // "a{b}", and a part lacking either brace gives "".
        return start < 0 || end < start ? "" : part.substring(start + 1, end);
    }
}
