/*
 * Creates progress dialogs in the app's dialog style that the back key can't cancel; they are
 * returned unshown, so callers must call show() and later dismiss them.
 */
package com.jaltenix.android.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.phdmobi.timescity.R;

public class DialogFactory {

  public static ProgressDialog createProgressDialog(Context context, String message) {
    ProgressDialog progressDialog = new ProgressDialog(context, R.style.WhatshotDialogStyle);
    progressDialog.setCancelable(false);
    progressDialog.setMessage(message);
    return progressDialog;
  }

  public static ProgressDialog createLoadingDialog(Context context) {
    return createProgressDialog(context, "Loading...");
  }

}
