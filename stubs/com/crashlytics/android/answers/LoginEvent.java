package com.crashlytics.android.answers;

/**
 * Stand-in for Answers' login event (not served by any registry here).
 */
public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String method) {
        return put("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
