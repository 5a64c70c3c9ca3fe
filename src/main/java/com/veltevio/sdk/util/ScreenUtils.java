/*
 * Reports landscape from the Application's current configuration; it throws NullPointerException
 * if ApplicationUtils has not been set.
 */
package com.veltevio.sdk.util;

import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isLandscape() {
        return ApplicationUtils.getApplication().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
