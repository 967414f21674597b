package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's OneoffTask (not served by any registry here): a task that runs
 * once, as soon as the start of its execution window (seconds from scheduling) has passed. The
 * stand-in does not wait for a network.
 */
public class OneoffTask extends Task {

    final long windowStart;

    private OneoffTask(Builder builder) {
        super(builder.service, builder.tag);
        windowStart = builder.windowStart;
    }

    public static class Builder {

        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStart;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            windowStart = windowStartSeconds;
            return this;
        }

        public OneoffTask build() {
            if (service == null || tag == null) {
                throw new IllegalArgumentException("A task needs a service and a tag");
            }
            return new OneoffTask(this);
        }
    }
}
