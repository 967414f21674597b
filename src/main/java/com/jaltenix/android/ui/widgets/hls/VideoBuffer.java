/*
 * Keeps a UI-side list of frames that a worker thread delivers, and maps a flat selected position
 * onto a media item and a frame inside it. setMedia creates the worker and start launches it. The
 * worker's THREAD_PREPARED message triggers the first download request. Each NEW_FRAME_ADDED
 * message appends one frame and notifies the listener. Later downloads are requested only when the
 * selected position comes near the end of the buffered frames.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.widgets.hls.HlsData.TimeFrame;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;

public class VideoBuffer {

    private static final String             TAG                            = VideoBuffer.class.getSimpleName();

    public interface BufferUpdateListener {

        public void onBufferUpdate(int mediaIndex, int frameIndex);

    }
    /**
     * Flat index across all media: one position per non-video item, and the playlist's frames plus
     * one thumbnail position per video; it is the same index that getFrame uses.
     */
    int                                     mCurrentSelectedPosition;

    /**
     * Results of onFrameChanged; frame 0 of a video is its thumbnail image and frames from 1 on
     * are its segments.
     */
    int                                     mCurrentPlayingMedia;
    int                                     mCurrentPlayingFrame;

    ArrayList<HlsData.TimeFrame>            mFrames       = new ArrayList<HlsData.TimeFrame>();
    ArrayList<MediaType>                    mMedia        = new ArrayList<MediaType>();
    BufferUpdateListener                    mListener;

    VideoBufferHandlerThread                mVideoBufferThread;

    /**
     * How close the selection must come to the end of mFrames before more downloading is
     * requested.
     */
    int                                     MAX_BUFFER_SIZE = 2;
    /**
     * A Handler built without a Looper argument binds to the constructing thread's Looper, so
     * VideoBuffer must be created on a thread that has one; worker messages run there, so mFrames
     * only changes on that thread.
     */
    Handler                                 mVideoThreadMessageHandler = new Handler() {
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    switch (msg.what) {
                                                    case VideoBufferHandlerThread.NEW_FRAME_ADDED:
                                                        handleNewFrame((HlsData.TimeFrame) msg.obj);
                                                        break;
                                                    case VideoBufferHandlerThread.THREAD_PREPARED:
                                                        startBuffering();
                                                        break;
                                                    }
                                                }
                                            };

    Context                                 mContext;

    public VideoBuffer(Context context) {
        mContext = context;
    }

    /**
     * The listener is called without a null check, so setBufferedUpdateListener must run before
     * start; it receives the playing media and frame, not the index of the added frame.
     */
    private void handleNewFrame(TimeFrame newFrame) {
        mFrames.add(newFrame);

        mListener.onBufferUpdate(mCurrentPlayingMedia, mCurrentPlayingFrame);
    }

    private void log(String string) {
        System.out.println(string + " Current playing media " + mCurrentPlayingMedia);
        System.out.println(string + " Current playing frame  " + mCurrentPlayingFrame);
        System.out.println(string + " Current selected position " + mCurrentSelectedPosition);
    }

    private void startBuffering() {
        mVideoBufferThread.bufferMore();
    }

    /**
     * Example: with 10 frames and MAX_BUFFER_SIZE 2, positions 0 to 7 return early, and position 8
     * or above posts a download request to the worker.
     */
    public void bufferMore() {
        if (mCurrentSelectedPosition < mFrames.size() - MAX_BUFFER_SIZE)
            return;
        mVideoBufferThread.bufferMore();
    }

    public int getCount() {
        return mFrames.size();
    }

    public int getCurrentPlayingFrame() {
        return mCurrentPlayingFrame;
    }

    public int getCurrentPlayingMedia() {
        return mCurrentPlayingMedia;
    }

    /**
     * Counts the positions the playing media occupies: 1 when no playlist is stored under its URL,
     * otherwise the playlist's frames plus the thumbnail.
     */
    public int getCurrentTotalFrames() {
        MediaType media = mMedia.get(mCurrentPlayingMedia);
        HlsData data = VideoBufferHandlerThread.getHls(media.getUrl());
        if (data == null)
            return 1;
        else
            return data.getTotalFrames() + 1;

    }

    /**
     * Positions that are not yet buffered give null instead of throwing.
     */
    public TimeFrame getFrame(int position) {

        if (position < mFrames.size())
            return mFrames.get(position);
        return null;
    }

    public int getMediaSize() {
        return mMedia.size();
    }

    /**
     * Walks the media in order, adding up the positions each one occupies. Example: media [image,
     * video with 3 frames] and position 2: the image fails 0 >= 2, so thisFrame becomes 1; the
     * video passes 3 + 1 >= 2, giving media 1, frame 1. A video whose playlist is not loaded takes
     * every remaining position. A position past all media leaves the previous values unchanged.
     */
    public void onFrameChanged(int position) {

        mCurrentSelectedPosition = position;

        int thisFrame = 0;

        for (int i = 0; i < mMedia.size(); i++) {
            if (mMedia.get(i).isVideo()) {
                String url = mMedia.get(i).getUrl();
                HlsData old = VideoBufferHandlerThread.getHls(url);

                if (old == null || old.getTotalFrames() + thisFrame >= mCurrentSelectedPosition) {
                    mCurrentPlayingMedia = i;
                    mCurrentPlayingFrame = mCurrentSelectedPosition - thisFrame;
                    break;
                } else
                    thisFrame = (old.getTotalFrames() + 1) + thisFrame;
            } else {

                if (thisFrame >= mCurrentSelectedPosition) {
                    mCurrentPlayingMedia = i;
                    mCurrentPlayingFrame = mCurrentSelectedPosition - thisFrame;
                    break;
                }
                thisFrame++;
            }
        }

        log("onFramesChanged ");

        // Strictly greater: with 10 frames, position 9 requests more from here but position 8 does
        // not.
        if (mCurrentSelectedPosition > mFrames.size() - MAX_BUFFER_SIZE)
            bufferMore();
    }

    public void setBufferedUpdateListener(BufferUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Appends rather than replaces, and builds a new worker on each call, so it must precede start
     * and stopThread.
     */
    public void setMedia(ArrayList<MediaType> media) {
        mMedia.addAll(media);
        mVideoBufferThread = new VideoBufferHandlerThread(mContext, mVideoThreadMessageHandler);
        mVideoBufferThread.setMedia(media);
    }

    /**
     * A Thread can be started only once, so a second start on the same worker throws
     * IllegalThreadStateException; playing media and frame are not reset here.
     */
    public void start() {

        if (mMedia.size() == 0)
            DebugLog.logKeyValue(TAG, "No media");
        else {

            mFrames.clear();
            mCurrentSelectedPosition = 0;

            mVideoBufferThread.start();
        }
    }

    public void stopThread() {
        mVideoBufferThread.stopListening();
    }

}
