/*
 * Shows one button that, once camera and storage permissions are both held, opens the system video
 * recorder with a 10-second limit. The recording comes back through onActivityResult, is resolved
 * to a file path and uploaded with ApiRequestTask. Toasts report the returned URI and the upload
 * outcome.
 */
package com.jaltenix.android.ui.activities;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ActivityVideoCaptureBinding;
import com.jaltenix.android.services.ApiRequestTask;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.PermissionUtils;

public class VideoCaptureActivity extends BaseViewActivity implements PermissionUtils.PermissionCallback {

    private static final String TAG = VideoCaptureActivity.class.getSimpleName();
    /**
     * Assigned in bindLayout; setUpViews dereferences it, so it must be set before setUpViews
     * runs.
     */
    ActivityVideoCaptureBinding binding;


    @Override
    protected void readExtras() {

    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_capture);
    }

    @Override
    protected void setUpViews() {
        binding.captureVideo.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setUpScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed in launchVideoCapture; cancelled recordings and
        // other codes are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            DebugLog.logKeyValue(TAG, "" + uri);
            AppUtils.showToast(this, "" + uri);
            // The upload reads the recorded file at the path the URI resolves to.
            String path = getFilePath(uri);
            if (path != null) {
                uploadFile(path);
            }

        }
    }

    /**
     * A file URI yields its path directly; otherwise the DATA column is queried, giving null when
     * there is no cursor, no such column (-1) or no row.
     */
    private String getFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            return column != -1 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            // Closing in finally releases the cursor on every path once the query has returned
            // one.
            cursor.close();
        }
    }

    private void uploadFile(String path) {

        ApiRequestTask task = ApiRequestTask.createFileUploadRequest(new ApiRequestTask.ResultListener() {
            @Override
            public void onResult(Object result, Object tag) {
                AppUtils.showToast(VideoCaptureActivity.this, "success"); }

            @Override
            public void onError(String errorMessage, Object tag) {
                AppUtils.showToast(VideoCaptureActivity.this, ""+errorMessage );

            }
        }, 0);
        // The value sent under "uri" is the filesystem path, not the content URI.
        task.addParam("uri", path);
        task.execute();
    }

    @Override
    public void onClick(View view) {
        // Only one missing permission is requested per tap, camera first; with both missing,
        // storage is asked for on a later tap.
        if (PermissionUtils.hasCameraPermission(this) && PermissionUtils.hasStoragePermission(this)) {
            launchVideoCapture();
        } else if (!PermissionUtils.hasCameraPermission(this)) {
            PermissionUtils.requestCameraPermission(this, this);
        } else if (!PermissionUtils.hasStoragePermission(this))
            PermissionUtils.requestStoragePermission(this, this);
    }

    private void launchVideoCapture() {

        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // limit the movie duration to 10 seconds
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);

        // check it can be resolved
        if (videoIntent.resolveActivity(getPackageManager()) != null) {
            // If no app resolves the intent, the tap silently does nothing.
            startActivityForResult(videoIntent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils interprets the result and reports back through the three callbacks
        // below.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty, so a grant does not start recording; the user must tap the button again.
     */
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onRationaleNeeded() {

    }
}
