/*
 * Holds the Application for the whole process; getApplication returns null until setApplication
 * runs, and ActivityLifeCycleHelper, ManifestUtils and ScreenUtils need it set.
 */
package com.veltevio.sdk.util;

import android.app.Application;

public class ApplicationUtils {

    private static Application sApplication;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
