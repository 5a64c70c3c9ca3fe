/*
 * A thin wrapper that sends error messages to Android's log.
 */
package com.veltevio.sdk.util;

import android.util.Log;

public class LogTool {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
