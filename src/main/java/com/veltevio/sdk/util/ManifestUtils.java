/*
 * Reads the meta-data Bundle of this app's own manifest application entry, through the Application
 * stored in ApplicationUtils.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {

    public static Bundle getManifestMetaData() {
        Application app = ApplicationUtils.getApplication();
        try {
            return app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A null result covers two cases: a package that cannot be found, and an application
            // that declares no meta-data, since metaData is null then as well.
            return null;
        }
    }
}
