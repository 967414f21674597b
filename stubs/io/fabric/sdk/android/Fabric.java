package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric core (not served by any registry here): with() keeps the kits it is given in
 * memory; nothing is sent anywhere.
 */
public class Fabric {

    private static final Fabric singleton = new Fabric();

    private final List<Kit<?>> kits = new ArrayList<>();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit<?>... kits) {
        synchronized (singleton) {
            Collections.addAll(singleton.kits, kits);
        }
        return singleton;
    }
}
