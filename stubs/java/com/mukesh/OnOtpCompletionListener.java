/*
 * Stand-in for the OtpView library's listener, which no registry here serves.
 */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
