/*
 * Runs a Looper-based worker that handles one download step per DOWNLOAD_NEXT_FRAME message and
 * posts each resulting frame to the UI handler as NEW_FRAME_ADDED. The buffering media and
 * buffering frame act as a cursor: frame 0 means the current video's playlist has yet to be
 * handled, frames 1 up to the total name its segments, and each non-video item becomes a single
 * image frame. Parsed playlists live in a static map keyed by media URL, which VideoBuffer also
 * reads through getHls. Segments come from app files when cached and are downloaded otherwise, and
 * the measured speed steers which bandwidth variant the next segment uses.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.widgets.hls.HlsData.FileType;
import com.jaltenix.android.ui.widgets.hls.HlsData.TimeFrame;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoBufferHandlerThread extends Thread {

    public static final int            NEW_FRAME_ADDED     = 1;
    public static final int            NO_INTERNET         = 2;

    public static final int            DOWNLOAD_NEXT_FRAME = 3;
    public static final int            THREAD_PREPARED     = 4;

    public static final int            STOP_THREAD         = 5;

    int                                mCurrentBufferingMedia;
    int                                mCurrentBufferingFrame;

    /**
     * Static, so playlists parsed by one worker are reused by later workers and can be read from
     * the UI thread; writes lock the class, which is the same monitor the static synchronized
     * getHls uses.
     */
    static HashMap<String, HlsData>    mHlsMap             = new HashMap<String, HlsData>();
    ArrayList<MediaType>               mMedia              = new ArrayList<MediaType>();

    Handler                            mCurrentThreadHandler;
    Handler                            mUiHandler;

    Context                            mContext;

    /**
     * Set from the last successful segment download; it starts at 0.
     */
    int                                mCurrentSpeed;

    public VideoBufferHandlerThread(Context context, Handler uiHandler) {

        mContext = context;
        mUiHandler = uiHandler;

    }

    private Message createMessage(TimeFrame newFrame) {
        Message mesg = Message.obtain();
        mesg.what = NEW_FRAME_ADDED;
        mesg.obj = newFrame;

        return mesg;

    }

    /**
     * Posts an image frame for each non-video item from the cursor up to the next video. For that
     * video it posts the thumbnail and then fetches the first segment in the same call; the cursor
     * frame is raised to 1 first, so downloadTsFile asks for segment index 0.
     */
    private void downloadHlsFile() {

        MediaType media = null;

        int index = mCurrentBufferingMedia;
        while (index < mMedia.size()) {
            // index and mCurrentBufferingMedia advance together, so reading at the cursor gives
            // the same item.
            media = mMedia.get(mCurrentBufferingMedia);
            if (media.isVideo())
                break;
            TimeFrame image = new TimeFrame(0, media.getImageUrl(), null);
            image.setImage(true);

            mUiHandler.sendMessage(createMessage(image));

            index++;
            mCurrentBufferingMedia++;
        }

        if (mCurrentBufferingMedia >= mMedia.size())
            System.out.println("All medias downloaded");
        else if (media == null)
            System.out.println("Current media is null");
        else {

            TimeFrame image = new TimeFrame(0, media.getImageUrl(), null);
            image.setImage(true);

            // A playlist already in the map skips HlsReader entirely.
            HlsData old = getHls(media.getUrl());

            if (old != null) {
                mUiHandler.sendMessage(createMessage(image));
                mCurrentBufferingFrame++;
                downloadTsFile();
            } else {

                HlsReader reader = new HlsReader(mMedia.get(mCurrentBufferingMedia));

                HlsData newData = reader.getHlsData();

                if (newData != null) {
                    synchronized (VideoBufferHandlerThread.class) {
                        mHlsMap.put(media.getUrl(), newData);
                    }
                    mUiHandler.sendMessage(createMessage(image));
                    mCurrentBufferingFrame++;
                    downloadTsFile();

                } else {
                    // After a failed read it waits 2 s and queues a new request instead of
                    // recursing, so a STOP_THREAD queued meanwhile runs first; the cursor stays at
                    // frame 0, so the read is retried.
                    waitForSomeTime();
                    bufferMore();
                }
            }
        }
    }

    private void downloadNextFrame() {

        if (mCurrentBufferingMedia >= mMedia.size()) {
            System.out.println("All media has been downloaded");
            return;
        }

        if (mCurrentBufferingFrame == 0)
            downloadHlsFile();
        else
            downloadTsFile();
    }

    /**
     * The segment index is the cursor frame minus 1. Example with 3 total frames: cursor frames 1,
     * 2 and 3 fetch segments 0, 1 and 2; after the third, 4 > 3 resets the frame to 0 and moves to
     * the next media.
     */
    private void downloadTsFile() {
        MediaType media = mMedia.get(mCurrentBufferingMedia);

        HlsData data = getHls(media.getUrl());

        // With no stored playlist, resetting to frame 0 sends downloadNextFrame through the
        // playlist step.
        if (data == null) {
            mCurrentBufferingFrame = 0;
            downloadNextFrame();
            return;
        }

        TimeFrame newFrame = getToBeDownloadedFrame(data, mCurrentBufferingFrame - 1);

        try {
            // openFileInput serves only as an existence check: a missing file throws
            // FileNotFoundException and moves control to the download branch, and a found stream
            // is closed at once.
            FileInputStream cached = mContext.openFileInput(TimeFrame.getCacheSavedPath(newFrame.getUrl()));
            try {
                cached.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            newFrame.setCachePath(mContext.getFilesDir() + "/" + TimeFrame.getCacheSavedPath(newFrame.getUrl()));
            System.out.print("File found in cache " + newFrame.getCachePath());
            mCurrentBufferingFrame++;
            if (mCurrentBufferingFrame > data.getTotalFrames()) {
                mCurrentBufferingFrame = 0;
                mCurrentBufferingMedia++;
            }

            mUiHandler.sendMessage(createMessage(newFrame));

        } catch (FileNotFoundException e) {

            DownloadFileTask task = new DownloadFileTask(mContext, newFrame.getUrl());
            task.downloadFile();

            // On a failed download it waits 2 s and retries the same frame within this call, since
            // the cursor has not advanced.
            if (!task.isSuccessFul()) {
                waitForSomeTime();
                downloadNextFrame();
            } else {

                newFrame.setCachePath(mContext.getFilesDir() + "/"
                        + TimeFrame.getCacheSavedPath(newFrame.getUrl()));
                mCurrentSpeed = task.getSpeed() * 1000;

                mCurrentBufferingFrame++;

                if (mCurrentBufferingFrame > data.getTotalFrames()) {
                    mCurrentBufferingFrame = 0;
                    mCurrentBufferingMedia++;
                }

                mUiHandler.sendMessage(createMessage(newFrame));
            }
        }
    }

    /**
     * -1 means no limit; because the field starts at 0, only variants with bandwidth 0 or lower
     * fit until a download completes, so the first variant is taken as the fallback.
     */
    private int getCurrentSpeed() {
        return mCurrentSpeed != -1 ? mCurrentSpeed : Integer.MAX_VALUE;
    }

    public static synchronized HlsData getHls(String mediaUrl) {
        return mHlsMap.get(mediaUrl);
    }

    /**
     * Picks the frame of the highest bandwidth variant that fits the current
     * speed, falling back to the first variant.
     */
    private TimeFrame getToBeDownloadedFrame(HlsData data, int frameIndex) {

        TimeFrame newFrame = null;

        long speed = getCurrentSpeed();
        long newSpeed = -1;

        for (int i = 0; i < data.getFiles().size(); i++) {
            FileType file = data.getFiles().get(i);
            // The first variant is always taken; a later one that fits the speed replaces it if it
            // has a higher bandwidth or the current pick does not fit. Example: bandwidths 800,
            // 400, 1200 at speed 1000 give 800. Every variant's frame list must reach the
            // requested index.
            if (file.getBandWidth() <= speed || newFrame == null) {

                if (newFrame == null || newSpeed < file.getBandWidth() || newSpeed > speed) {
                    newSpeed = file.getBandWidth();
                    ArrayList<TimeFrame> timeFrames = data.getIndexMap().get(file.getFileName());
                    newFrame = timeFrames.get(frameIndex);
                }

            }
        }

        return newFrame;
    }

    private void waitForSomeTime() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the worker's own queue. Before run creates the handler, the request is dropped with
     * only a log line, which is why VideoBuffer waits for THREAD_PREPARED.
     */
    public void bufferMore() {

        if (mCurrentThreadHandler != null) {
            System.out.println("Buffer more ");
            mCurrentThreadHandler.sendEmptyMessage(DOWNLOAD_NEXT_FRAME);
        } else {
            System.out.println("Thread not prepared yet");
        }
    }

    @Override
    public void run() {

        // Looper.prepare must come before the Handler is created so the handler binds to this
        // thread's queue.
        Looper.prepare();
        mCurrentThreadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DOWNLOAD_NEXT_FRAME)
                    downloadNextFrame();
                else if (msg.what == STOP_THREAD)
                    Looper.myLooper().quit();
            }
        };
        // Sent only after the handler exists, so requests triggered by this message are not
        // dropped.
        mUiHandler.sendEmptyMessage(THREAD_PREPARED);

        Looper.loop();
    }

    public void setMedia(ArrayList<MediaType> mediaList) {
        mMedia.addAll(mediaList);
    }

    /**
     * STOP_THREAD is queued behind earlier requests, and quitting then ends the loop without
     * processing later messages; it does nothing before the thread is prepared.
     */
    public void stopListening() {
        if (mCurrentThreadHandler != null) {
            System.out.println("Stoping thread");
            mCurrentThreadHandler.sendEmptyMessage(STOP_THREAD);
        }
    }
}
