/*
 * Keeps at most one progress dialog in a static field. Showing first dismisses any current dialog,
 * and hiding dismisses it if visible and then clears the field.
 */
package com.brareto.channel_base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class UiUtil {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
