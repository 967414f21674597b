package com.jaltenix.android.testing;

import android.os.Looper;

import com.bumptech.glide.request.target.ViewTarget;
import com.jaltenix.android.stubs.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test runs the real WhatsHotApplication under Robolectric, with the
 * stand-in API server (stubs/api) on the port of api.base.url, where the app's calls go.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.start(URI.create(System.getProperty("api.base.url")).getPort());
    }

    /**
     * Robolectric runs every test of a sandbox in one class loader, so the next test's application
     * meets what this one left in static fields. Glide lets its view tag id be set only once per
     * process, which WhatsHotApplication.onCreate does at each start.
     */
    @After
    public void stopServerAndForgetGlideTag() throws Exception {
        ApiServer.stop();
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /** Runs the main looper until the app's background work makes done true (up to 30 s). */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app's background work did not finish");
    }
}
