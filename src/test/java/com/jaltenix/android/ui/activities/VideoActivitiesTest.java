package com.jaltenix.android.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.services.VideoPublishService;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video detail, the full-screen players, the floating player and video capture, each from its intent. */
public class VideoActivitiesTest extends AppTest {

    /**
     * An invisible view hides its whole subtree, because the recursion stops there. Matching uses
     * contains, so "Kachoris, jalebis" also matches a longer description.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void awaitShown(Activity activity, String text) {
        await(() -> {
            // Each poll moves the main looper's clock 100 ms forward, so delayed posts and network
            // replies handed to the main thread get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(activity.getWindow().getDecorView(), text);
        });
    }

    @Test
    public void videoCardIntentOpensTheVideoWithItsEpisodesAndPlaysItsId() {
        // The type and id extras are what a video card puts in the intent.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("type", "webseriesvideo").putExtra("id", "v1");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, card).setup().get();
        awaitShown(detail, "Episode 1: Old City Breakfast");
        awaitShown(detail, "Kachoris, jalebis");
        awaitShown(detail, "More episodes");
        awaitShown(detail, "Episode 2: Kebab Lane");
        // The player shows up as text containing the video's id.
        awaitShown(detail, "YouTube video cbxOldCity01");
    }

    /** The same video as a screen of home, as a video item of a collection opens it. */
    @Test
    public void videoScreenInHomeShowsThePlayerWithItsId() {
        // The animation flag and the city are stored before home is built, so its start-up reads
        // them.
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        WhatshotVideosEntity video = new WhatshotVideosEntity();
        video.setId("v1");
        video.setEntityType("webseriesvideo");
        // The detail fragment is pushed through home's own onNewFragment, the same route a
        // collection's video item takes.
        home.onNewFragment(AppUtils.createVideoDetailFragment(video, "Story Collections"));
        awaitShown(home, "Episode 1: Old City Breakfast");
        awaitShown(home, "YouTube video cbxOldCity01");
    }

    @Test
    public void fullScreenPlayersPlayWhatTheirIntentsGive() {
        MediaType media = new MediaType("https://media.citybuzz.example/video/v1.mp4");
        VideoFullScreenActivity player = Robolectric.buildActivity(VideoFullScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFullScreenActivity.class).putExtra("media_info", media)).setup().get();
        EMVideoView video = player.findViewById(R.id.video_view);
        // The URL from the media_info extra must reach the video view unchanged.
        assertEquals(Uri.parse("https://media.citybuzz.example/video/v1.mp4"), video.getVideoUri());

        FullScreenVideoViewActivity web = Robolectric.buildActivity(FullScreenVideoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoViewActivity.class)).setup().get();
        // Started without extras, this activity still loads an HTML page embedding a Facebook
        // video-plugin iframe. It is read back from the WebView's last loadDataWithBaseURL call.
        String page = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<iframe src=\"https://www.facebook.com/plugins/video.php"));
    }

    @Test
    public void floatingPlayerShowsOverOtherAppsAndPlaysTheUrl() {
        VideoPublishService service = Robolectric.buildService(VideoPublishService.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPublishService.class)
                        .putExtra(VideoPublishService.URL, "https://media.citybuzz.example/video/v1.mp4")).create().startCommand(0, 1).get();
        // Idling lets the service finish adding its window before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        EMVideoView video = findVideo(service);
        assertTrue(video.isAttachedToWindow());
        assertEquals("https://media.citybuzz.example/video/v1.mp4", video.getVideoUri().toString());
    }

    private static EMVideoView findVideo(VideoPublishService service) {
        // Robolectric's window manager shadow records every view added through WINDOW_SERVICE. The
        // floating player is the root whose first child is the EMVideoView.
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(service.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (root instanceof ViewGroup && ((ViewGroup) root).getChildAt(0) instanceof EMVideoView) {
                return (EMVideoView) ((ViewGroup) root).getChildAt(0);
            }
        }
        // Reached when no added window has a video view as its first child.
        throw new AssertionError("no floating player window");
    }

    @Test
    public void capturedVideoIsUploadedToTheServer() throws Exception {
        recordAndExpectUpload(Uri::fromFile);
    }

    /** Camera apps commonly return the recording as a content:// Uri of the media store, not a file. */
    @Test
    public void capturedVideoReturnedAsContentUriIsUploaded() throws Exception {
        Recordings media = Robolectric.setupContentProvider(Recordings.class, "media");
        recordAndExpectUpload(recorded -> {
            media.recorded = recorded;
            // The path of this Uri is never looked at: Recordings answers every query with the one
            // recorded file.
            return Uri.parse("content://media/external/video/media/7");
        });
    }

    /**
     * Answers every query with a single row whose MediaStore DATA column is the recorded file's
     * path. recorded must be set before the app queries, which the lambda does before it returns
     * the Uri.
     */
    public static class Recordings extends ContentProvider {
        File recorded;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Video.Media.DATA});
            cursor.addRow(new Object[] {recorded.getPath()});
            return cursor;
        }

        /**
         * The remaining provider operations do nothing; the capture flow only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Records a clip through the capture screen; the camera returns it as the Uri that result gives. */
    private static void recordAndExpectUpload(Function<File, Uri> result) throws Exception {
        // Both permissions are granted up front, so the capture screen can launch the camera
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering an activity for ACTION_VIDEO_CAPTURE with the DEFAULT category gives the
        // implicit capture intent something to resolve to. Without a DEFAULT-category filter, no
        // activity would match.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter records = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        records.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, records);
        VideoCaptureActivity capture = Robolectric.buildActivity(VideoCaptureActivity.class).setup().get();

        capture.findViewById(R.id.capture_video).performClick();
        // The camera activity never runs. Its launch is only recorded, and its result is delivered
        // by hand below.
        Intent record = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());

        // A temp file with known bytes is the recording, so the upload can be compared byte for
        // byte.
        File recorded = File.createTempFile("clip", ".mp4");
        byte[] bytes = "a short recorded clip".getBytes("UTF-8");
        Files.write(recorded.toPath(), bytes);
        shadowOf(capture).receiveResult(record, Activity.RESULT_OK, new Intent().setData(result.apply(recorded)));
        // The upload is asynchronous. The first upload recorded by ApiServer is taken to be this
        // clip.
        await(() -> !ApiServer.uploads().isEmpty());
        assertArrayEquals(bytes, Files.readAllBytes(ApiServer.uploads().get(0).toPath()));
    }
}
