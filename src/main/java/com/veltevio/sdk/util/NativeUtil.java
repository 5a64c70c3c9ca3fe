/*
 * Declares the native entry javaInit; its native library must be loaded before the first call.
 */
package com.veltevio.sdk.util;

import android.content.Context;

public class NativeUtil {

    public static native void javaInit(Context context);
}
