package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

/**
 * Stand-in for firebase-appindexing's Actions factory (not served by any registry here).
 */
public class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new ViewAction(name, url);
    }

    private static final class ViewAction implements Action {

        final String name;
        final String url;

        ViewAction(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public String toString() {
            return "ViewAction(" + name + ", " + url + ")";
        }
    }
}
