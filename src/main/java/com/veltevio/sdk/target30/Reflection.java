/*
 * Reaches VMRuntime only through reflection on Class's own forName and getDeclaredMethod, then
 * calls setHiddenApiExemptions with the prefix "L", which every class type descriptor begins with.
 * Any Throwable is logged and swallowed, so callers carry on with the restriction still in place.
 */
package com.veltevio.sdk.target30;

import android.content.Context;

import com.veltevio.sdk.util.LogTool;

import java.lang.reflect.Method;

/** Lifts the hidden-API restriction for the SDK's own reflection (apps targeting 30 and up). */
public class Reflection {

    public static void unseal(Context context) {
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            // A null parameter-type array selects the no-argument getRuntime; it is static, so it
            // is invoked with a null receiver.
            Object runtime = ((Method) getMethod.invoke(vmRuntime, "getRuntime", null)).invoke(null);
            Method exempt = (Method) getMethod.invoke(vmRuntime, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            exempt.invoke(runtime, (Object) new String[]{"L"});
        } catch (Throwable e) {
            LogTool.e("Reflection", "unseal failed: " + e);
        }
    }
}
