/*
 * Walks a chain of the app's screens: each intent is resolved to an activity of this package,
 * launched through Robolectric, left to settle, logged and drawn to a file. The next intent is
 * whatever that activity, or failing that the application, started meanwhile, so the run follows
 * the app's own navigation. It stops when nothing new was started, when an intent leaves the app,
 * or after MAX_SCREENS.
 */
package com.jaltenix.android.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host part of ./start: runs the app in Robolectric as Android would. It starts the launcher
 * activity (or the intent given in the system property start.intent), lets the app's own timers,
 * threads and intents run, follows each activity that the app starts, and for each screen prints
 * the activity and its top fragment and saves a PNG under target/screens/.
 * start.intent: a URL (sent as a VIEW intent, as a deep link arrives), or an activity class name
 * followed by extras as key=value (true/false and whole numbers are sent as such).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Cap so that screens which keep starting one another still end the run.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        // An empty or absent property falls back to the package's launcher intent.
        Intent intent = firstIntent(System.getProperty("start.intent", "").trim());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            ComponentName component = resolve(intent);
            // Null when no activity of this package matches, e.g. a share or browser intent; the
            // run ends there without saving anything.
            if (component == null) {
                System.out.println("START: the app hands on an intent outside it: " + intent.toUri(0));
                return;
            }
            intent.setComponent(component);
            // Class.forName throws if the class is absent, and asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            String name = screen + "-" + type.getSimpleName();
            System.out.println("START: screen " + screen + ": " + type.getName() + topFragment(activity));
            save(activity, new File(dir, name + ".png"));
            // The activity's own record is checked first; starts made through the application
            // context land on the application instead.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        System.out.println("START: no further screen was started");
    }

    private static Intent firstIntent(String arg) {
        if (arg.isEmpty()) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        }
        // Only the first token decides; a URL argument is then parsed whole as the URI.
        if (arg.split("\\s+")[0].contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
        String[] parts = arg.split("\\s+");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // A token without '=' makes indexOf return -1, and substring then throws.
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(parts[i].indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private static ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        // Implicit intents are matched against the manifest; the first match in this package wins
        // and matches in other packages are ignored.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        for (ResolveInfo info : found) {
            if (info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }

    /** Runs the main looper while the app's timers and background calls finish (up to ~6 s of app time). */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 200 ms give 6 s of looper time; the 50 ms real sleeps give background
        // threads wall-clock time to post their results.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // A last pass runs anything posted during the final sleep.
        ShadowLooper.idleMainLooper();
    }

    private static String topFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "";
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Scans from the end so the most recently added visible fragment is reported; null slots
        // are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null && fragments.get(i).isVisible()) {
                return " / fragment " + fragments.get(i).getClass().getName();
            }
        }
        return "";
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // A window that was never laid out has zero size, and createBitmap rejects a zero
        // dimension.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("START: (no drawn view to save)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: saved " + file.getPath());
    }
}
