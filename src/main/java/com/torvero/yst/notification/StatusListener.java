/*
 * Callback pair for a reset signal and for errors that carry a numeric code and a message.
 */
package com.torvero.yst.notification;

public interface StatusListener {
    void onReset();
    void onError(int errorCode, String message);
}
