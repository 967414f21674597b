package com.google.devtools.build.android.desugar.runtime;

/**
 * Stand-in for the desugar runtime class that Android's toolchain injects (no Maven artifact):
 * only the one member that the app calls.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
