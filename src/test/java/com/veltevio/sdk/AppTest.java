/*
 * Runs the M3387Api bridge inside the application that Robolectric builds from the manifest. It
 * covers startup configuration, main-process detection, init, login and logout, activity tracking,
 * payment, certification and exit. Callback results are collected in results and compared in the
 * order they arrived. Robolectric shadows supply the package manager, activity manager, log,
 * dialogs and process kill. Tests that depend on the login state first call TheeOperate.logout,
 * because its user is held in a static field.
 */
package com.veltevio.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import com.thee.operate.api.*;
import com.veltevio.sdk.access.*;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.m3387.M3387Api;
import com.veltevio.sdk.main.ThirdSdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.*;
import java.util.*;

/** The bridge and its start in the app that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Robolectric has already created and attached this application from the manifest before each
     * test, so its startup code has run.
     */
    private final ThirdSdkApplication app = (ThirdSdkApplication) RuntimeEnvironment.getApplication();
    private final M3387Api api = M3387Api.getInstance();
    private final List<Object> results = new ArrayList<>();
    /**
     * Formats each login callback as result:account:userId:token, with nulls printed as null; a
     * logout therefore reads 1:null:null:null.
     */
    private final IGPUserObsv userObsv = (result, account, userId, token) ->
            results.add(result + ":" + account + ":" + userId + ":" + token);

    private static ActivityController<Activity> resumed() {
        // setup runs create, start and resume, so the lifecycle helper hands the activity to the
        // bridge.
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /** What the package manager gives for the rest of the test. */
    private ApplicationInfo appInfo() {
        // Changes made to this object show up in later meta-data reads, as the metaData and
        // gpc_app_id tests rely on.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    }

    @Test
    public void startsFromManifest() {
        // Read after the native init, so that init was reached.
        assertEquals("1001", Config.CP_APP_ID);
        assertEquals("sample_app_key", Config.CP_APP_KEY);
    }

    private boolean isUIProcess(String suffix, int pid) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(app.getPackageName() + suffix, pid, null);
        // setProcesses replaces the whole list, so isUIProcess sees only this one entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        return app.isUIProcess(app);
    }

    @Test
    public void mainProcessIsTheOneNamedAfterPackage() {
        // Pid 0 is the current process here, so each false case differs from the true one only in
        // its name suffix or its pid.
        assertTrue(isUIProcess("", 0));
        assertFalse(isUIProcess(":remote", 0));
        assertFalse(isUIProcess("", 1));
    }

    @Test
    public void missingMetaDataIsLoggedAndSkipsTheRest() throws Exception {
        appInfo().metaData = null;
        Field isInit = ThirdSdkApplication.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        // isInit is static and already true from the app's startup; setting it to false lets the
        // new instance's attachBaseContext run its startup path again.
        isInit.set(null, false);
        new ThirdSdkApplication().attachBaseContext(app.getBaseContext());
        assertEquals("GP metaData is *NULL*!", ShadowLog.getLogsForTag("IBridgeApi").get(0).msg);
    }

    @Test
    public void initSucceedsWithGameIdAndFailsWithout() throws Exception {
        // The singleton, configured from the manifest, is expected to report 0.
        api.initSdk(app, "", "", results::add);
        appInfo().metaData.putString("gpc_app_id", "gpc_");
        // The constructor is not public, so reflection is needed to get a fresh instance that
        // reads the edited meta-data; with gpc_app_id set to "gpc_" it is expected to report 1.
        Constructor<M3387Api> constructor = M3387Api.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        constructor.newInstance().initSdk(app, "", "", results::add);
        assertEquals(List.of(0, 1), results);
    }

    @Test
    public void loginReLoginAndLogout() {
        TheeOperate.logout();
        // Init with a resumed activity, so that getActivity gives login a non-null activity.
        api.initSdk(resumed().get(), "", "", code -> { });
        api.login(api.getActivity(), userObsv);
        api.reLogin(app, userObsv);
        TheeUser user = TheeOperate.getUser();
        // Expects an empty userId (the "::") while the account and token come from the Thee user,
        // and expects login and reLogin to give the same line.
        String login = IGPUserObsv.LOGIN_SUCCESS + ":" + user.getAccount() + "::" + user.getToken();
        // The bridge's logout is expected to log the Thee user out and report LOGOUT_SUCCESS to
        // the observer kept from login.
        api.logout();
        assertFalse(TheeOperate.isLogin());
        assertEquals(List.of(login, login, IGPUserObsv.LOGOUT_SUCCESS + ":null:null:null"), results);
    }

    @Test
    public void bridgeHasTheActivityLastResumedUntilDestroyed() {
        ActivityController<Activity> first = resumed();
        ActivityController<Activity> second = resumed();
        // Destroying the older activity leaves the newer one current; an Application is not an
        // Activity, so getInitActivity falls back to that newer one.
        first.destroy();
        assertSame(second.get(), api.getInitActivity(app));
        second.destroy();
        assertNull(api.getActivity());
        // Without an activity, Thee's login fails and exit does nothing.
        TheeOperate.logout();
        // Passing second.get() does not help: login is expected to fail, which shows the bridge
        // uses its own stored activity, now null.
        api.login(second.get(), userObsv);
        api.exit(null);
        assertEquals(List.of(IGPUserObsv.LOGIN_FAILED + ":null:null:null"), results);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void payUsesUploadedLevelAndIsAnsweredUnpaid() {
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        info.mGameLevel = "12";
        api.uploadPlayerInfo(info, results::add);
        GPSDKGamePayment payment = new GPSDKGamePayment();
        // 650 is expected to appear in the Thee order as amount=6.5.
        payment.mItemPrice = 650;
        api.buy(payment, results::add);
        // Upload reports 0; TheeOperate.recharge here always answers unpaid, and the bridge is
        // expected to report that as 1000.
        assertEquals(List.of(0, 1000), results);
        String order = ShadowLog.getLogsForTag("TheeOperate").get(0).msg;
        assertTrue(order, order.contains("amount=6.5,") && order.contains("roleLevel=12"));
    }

    @Test
    public void certificationAnswersDefaults() {
        // Both are expected to report 0, the value that the base class's default helpers pass.
        api.queryCertInfo(results::add);
        api.openCertWindow(results::add);
        assertEquals(List.of(0, 0), results);
    }

    private void answerExit(int button) {
        api.exit(null);
        // Clicking needs the dialog that exit showed, so there must be a resumed activity; idling
        // the main looper lets anything the click posted run before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exitQuitsOnlyOnYes() {
        Activity activity = resumed().get();
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        // No must leave the activity running and the process alive; Yes must both finish the
        // activity and kill the process.
        assertFalse(activity.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        answerExit(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }
}
