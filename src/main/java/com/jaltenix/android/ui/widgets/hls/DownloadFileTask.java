/*
 * Downloads one URL over HTTP into an app-private file and measures the throughput in bytes per
 * second. Run as an AsyncTask, it reports only the speed and a success flag to an optional
 * listener on the main thread. A speed of -1 marks failure throughout.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileTask extends AsyncTask<Void, Void, Void> {

    CompletionListener mListener;
    Context mContext;
    String mUrl;
    /**
     * Bytes per second of the last download; it stays -1 unless a download finished, and
     * isSuccessFul and onPostExecute both test that.
     */
    int speed = -1;

    public DownloadFileTask(Context context, String url) {
        this(context, url, null);
    }

    public DownloadFileTask(Context context, String url, CompletionListener listener) {
        mContext = context;
        mListener = listener;
        mUrl = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The returned path or error text is dropped; only speed reaches the listener.
        downloadFile();
        return null;
    }

    /**
     * Returns the saved file name on success, otherwise an error description; speed is set only on
     * success.
     */
    public String downloadFile() {
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream fos = null;

        System.out.println("Downloading " + mUrl);
        try {

            URL url = new URL(mUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // Timing runs from after connect() to the end of the read loop.
            long startTime = System.currentTimeMillis();

            // A non-200 response returns early, writes no file and leaves speed at -1.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();

            int length = connection.getContentLength();

            input = connection.getInputStream();

            // the url is turned into a flat file name
            String path = mUrl.replace("/", "<=>").replace(":", "<+>");
            fos = mContext.openFileOutput(path, Context.MODE_PRIVATE);

            System.out.print("Downloading at " + path);

            byte data[] = new byte[4096];
            int count;
            long bytesRead = 0;
            while ((count = input.read(data)) != -1) {
                fos.write(data, 0, count);
                bytesRead += count;
            }

            long totalTime = System.currentTimeMillis() - startTime;
            // Example: 200000 bytes in 400 ms gives 500000 bytes per second.
            speed = (int) (1.0f * bytesRead * 1000f / totalTime);

            System.out.println("Speed " + speed + " Total time " + totalTime + " length " + length);
            return path;
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, returns its text and leaves
            // speed unchanged.
            return e.toString();
        } finally {
            // Close errors are ignored so the connection is still disconnected.
            try {
                if (fos != null)
                    fos.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {

            }

            if (connection != null)
                connection.disconnect();
        }
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isSuccessFul() {
        return speed != -1;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (mListener != null) {
            // Runs on the main thread after doInBackground; success uses the same test as
            // isSuccessFul.
            mListener.onCompleted(speed, speed != -1);
        }
    }

    public interface CompletionListener {
        void onCompleted(int Speed, boolean isSuccessFul);
    }
}
