package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Crashlytics Answers (not served by any registry here): the logged events are kept
 * in memory, in order; nothing is sent anywhere.
 */
public class Answers {

    private static final Answers instance = new Answers();

    private final List<AnswersEvent<?>> events = Collections.synchronizedList(new ArrayList<AnswersEvent<?>>());

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public void logSignUp(SignUpEvent event) {
        events.add(event);
    }

    public void logLogin(LoginEvent event) {
        events.add(event);
    }

    public List<AnswersEvent<?>> getEvents() {
        return events;
    }
}
