/*
 * Prepares the SDK while the application context is attached, before its components start. It
 * records the application and starts activity supervision, then, in the main process only, loads
 * the native library, calls NativeUtil.javaInit and copies the CP app id and key from manifest
 * metadata into Config. Reflection.unseal and DelegateManager.init then run in every process,
 * except when metadata is missing in the main process, where the early return skips them.
 */
package com.veltevio.sdk.main;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.bridge.ActivityLifeCycleHelper;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.target30.Reflection;
import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.NativeUtil;
import com.qdazzle.x3dgame.ShareApplication;

import java.util.List;

public class ThirdSdkApplication extends ShareApplication {

    private static boolean sHasBypass = false;
    /**
     * Static guard so the main-process setup runs at most once per process, even if
     * attachBaseContext is entered again.
     */
    private static boolean isInit =false;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ApplicationUtils.setApplication(this);
        ActivityLifeCycleHelper.startSupervision();
        if(isUIProcess(base)&&!isInit){
            Log.d("ThirdSdkApplication","ThirdSdkApplication attachBaseContext isUIProcess():true");
            // Set before the library loads, so a failed load is not retried on a later call.
            isInit=true;
            System.loadLibrary("apk-protect");
            NativeUtil.javaInit(base);
                     /* 初始化各个参数 */
            Bundle mbundle = ManifestUtils.getManifestMetaData();
            if(mbundle == null){
                LogTool.e("IBridgeApi","GP metaData is *NULL*!");
                return;
            }
            // The id is stored as an int in the metadata and turned into its decimal string, so
            // 1001 becomes "1001"; a missing key gives "0".
            Config.CP_APP_ID = String.valueOf(mbundle.getInt("gp_cp_appid"));
            Config.CP_APP_KEY = mbundle.getString("gp_cp_appkey");
        }
        Reflection.unseal(this.getApplicationContext());
        DelegateManager.init();
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    public  boolean isUIProcess(Context context) {

        String runningAppProcessName = "";
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // If no entry matches the current pid, the name stays empty and the process is treated as
        // not the UI process.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                runningAppProcessName = info.processName;
                break;
            }
        }
        Log.d("lkx_debug","ThirdSdkApplication isUIProcess runningAppProcessName:"+runningAppProcessName+",packageName:"+context.getPackageName());
        // Only the process named exactly after the package passes, so a secondary process such as
        // "pkg:push" does not.
        return TextUtils.equals(runningAppProcessName, context.getPackageName());
    }

}
