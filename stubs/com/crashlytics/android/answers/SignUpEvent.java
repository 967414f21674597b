package com.crashlytics.android.answers;

/**
 * Stand-in for Answers' sign-up event (not served by any registry here).
 */
public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
