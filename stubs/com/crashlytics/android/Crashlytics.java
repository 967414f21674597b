package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit (not served by any registry here): a Fabric kit that only
 * remembers whether it was built disabled; it reports no crashes.
 */
public class Crashlytics extends Kit<Void> {

    private final boolean disabled;

    public Crashlytics() {
        this(false);
    }

    private Crashlytics(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            disabled = isDisabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(disabled);
        }
    }
}
