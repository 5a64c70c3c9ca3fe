/*
 * Bridges the generic SDK facade onto the TheeOperate channel SDK through a lazily created
 * singleton. The constructor reads the game id from manifest metadata, initSdk passes it to
 * TheeOperate and registers a logout listener, and later calls turn TheeOperate results into the
 * base class notify helpers. login and buy keep their observers in fields, and handleLoginSuccess
 * reads userObsv rather than taking it as a parameter, so login must set that field before any
 * success path runs. Certificate queries never reach TheeOperate and report the default result.
 */
package com.veltevio.sdk.m3387;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.ScreenUtils;
import com.thee.operate.api.TheeDataListener;
import com.thee.operate.api.TheeListener;
import com.thee.operate.api.TheeOperate;
import com.thee.operate.api.TheeOptions;
import com.thee.operate.api.TheeOrder;
import com.thee.operate.api.TheeUser;
import com.thee.operate.api.TheeUserListener;

public class M3387Api extends IBridgeApi {

    private static final String TAG = M3387Api.class.getSimpleName();
    private IGPUserObsv userObsv;
    private IGPPayObsv payObsv;
    private IGPExitObsv exitObsv;
    private IGPQueryCertInfoObsv queryCertInfoObsv;
    private static M3387Api sInstance;
    /**
     * Channel game id, taken from the manifest value "gpc_app_id" with the "gpc_" marker removed;
     * it stays null when there is no metadata.
     */
    private String cGameId;
    private String uid = "";

    private M3387Api() {
        Bundle metaData = ManifestUtils.getManifestMetaData();
        if (metaData != null) {
            gp_pid = metaData.getInt("gp_pid");
            // Every "gpc_" occurrence is removed, so "gpc_1234" becomes "1234".
            cGameId = metaData.getString("gpc_app_id").replace("gpc_", "");
        }
    }

    /**
     * Double-checked locking lets concurrent first callers share one instance, so the metadata is
     * read once, during that first construction.
     */
    public static M3387Api getInstance() {
        if (sInstance == null) {
            synchronized (M3387Api.class) {
                if (sInstance == null) {
                    sInstance = new M3387Api();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, final IGPSDKInitObsv obsv) {
        // 1 = portrait, 0 = landscape
        int orientation = (!ScreenUtils.isLandscape()) ? 1 : 0;

        // cGameId must already be set by the constructor; if the metadata was missing, null is
        // passed as the game id.
        TheeOptions theeOptions = new TheeOptions.Builder(getInitActivity(context))
                .setGameId(cGameId)
                .setOrientation(orientation)
                .build();

        TheeOperate.init(getInitActivity(context), theeOptions, new TheeListener() {
            @Override
            public void onResult(boolean success, int code, String msg) {
                Log.d(TAG, "init onResult success="+success+",code="+code);
                // TheeOperate's boolean result is mapped to the bridge's codes: 0 for success and
                // 1 for failure.
                if (success){
                    notifyGuopanInitObsv(obsv, 0);
                }else{
                    notifyGuopanInitObsv(obsv,1);
                }
            }
        });

        // Registered on every initSdk call so that a logout started inside the channel's own UI is
        // reported through notifySDKLogoutSuccess.
        TheeOperate.setUserListener(new TheeUserListener() {
            @Override
            public void onLogout() {
                Log.d(TAG, "onLogout");
                notifySDKLogoutSuccess();
            }
        });
    }


    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        // Stored before either branch because handleLoginSuccess reads this field, not the
        // parameter.
        this.userObsv = obsv;
        // While the channel session is still alive, the login UI is skipped and the cached user is
        // reported at once; the login UI is shown on getActivity(), not on the activity passed in.
        if (!TheeOperate.isLogin()) {
            TheeOperate.login(getActivity(), new TheeDataListener<TheeUser>() {
                @Override
                public void onResult(boolean success, int code, String msg, TheeUser theeUser) {
                    if (success){
                        Log.d(TAG, "登陆成功");
                        handleLoginSuccess(theeUser);
                    }else {
                        Log.d(TAG, "登陆失败：code=" + code + ",msg=" + msg);
                        // A failure passes null for every user field.
                        obsv.onFinish(IGPUserObsv.LOGIN_FAILED, null, null, null);
                    }
                }
            });
        } else {
            Log.d(TAG, "已登录直接获取用户信息");
            TheeUser theeUser = TheeOperate.getUser();
            handleLoginSuccess(theeUser);
        }
    }

    private void handleLoginSuccess(TheeUser theeUser){
        // The account goes first and the token third, with an empty string between them.
        put3rdUserInfoInMap_simulateLogin(theeUser.getAccount(), "", theeUser.getToken(), userObsv);
    }

    @Override
    public void reLogin(Context context, IGPUserObsv obsv) {
        // Only the base state is cleared, not the TheeOperate session, so if the channel still
        // reports a login, login takes the already-logged-in branch and returns the same user.
        super.logout();
        login(getInitActivity(context),obsv);
    }

    @Override
    public void logout() {
        // Base state is cleared first, then the channel session is ended.
        super.logout();
        TheeOperate.logout();
    }

    @Override
    public void buy(GPSDKGamePayment gpsdkGamePayment, final IGPPayObsv obsv) {
        payObsv = obsv;
                // The order amount comes from getPayMoneyInYuan and the order id from
                // mSerialNumber; the role level is read from the inherited mGPSDKPlayerInfo, which
                // must be non-null by the time buy is called.
                TheeOperate.recharge(getActivity(),
                new TheeOrder(getPayMoneyInYuan(gpsdkGamePayment),gpsdkGamePayment.mSerialNumber, gpsdkGamePayment.mItemName)
                        .serverId(gpsdkGamePayment.mServerId)
                        .serverName(gpsdkGamePayment.mServerName)
                        .roleId(gpsdkGamePayment.mPlayerId)
                        .roleName(gpsdkGamePayment.mPlayerNickName)
                        .roleLevel(mGPSDKPlayerInfo.mGameLevel), new TheeListener(){
            @Override
            public void onResult(boolean success, int code, String msg) {
                Log.d(TAG, "success:" + success + "code:" + code);
                // Every failure, whatever its code, is reported as 1000, and success as 0.
                if (success){
                    notifyGuopanPayObsv(obsv, 0);
                }else {
                    notifyGuopanPayObsv(obsv, 1000);
                }
            }
        });
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo uploadPlayerInfo, IGPUploadPlayerInfoObsv obsv) {
        super.uploadPlayerInfo(uploadPlayerInfo, obsv);
    }

    @Override
    public void exit(IGPExitObsv exitObsv) {
        this.exitObsv = exitObsv;
        final Activity activity = getActivity();
        // With no current activity the call returns without asking the channel or notifying
        // exitObsv.
        if (activity == null) {
            return;
        }
        TheeOperate.shouldQuitGame(activity, new TheeOperate.OnQuitGameListener() {
            @Override
            public void onQuitGame(boolean quit) {
                // A confirmed quit shuts down the channel SDK, finishes the activity and kills the
                // process; a declined quit does nothing, and the observer is never called.
                if (quit){
                    TheeOperate.destroy(activity);
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        this.queryCertInfoObsv = obsv;
        // Answered locally with the default success result; TheeOperate is not consulted.
        notifyQueryCerInfoDefaultSuccess(obsv);
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        notifyDefaultOpenCertWindowObsv(obsv);
    }

    /**
     * These lifecycle hooks only forward to the base class; TheeOperate receives no lifecycle
     * events from here.
     */
    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);

    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
    }

}
