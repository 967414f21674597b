/*
 * Callback that receives an OTP string when a message arrives.
 */
package com.jaltenix.android.interfaces;

public interface SmsListener {
    void messageReceived(String otp);
}
