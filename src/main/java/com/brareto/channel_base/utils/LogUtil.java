/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.brareto.channel_base.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "brareto";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
