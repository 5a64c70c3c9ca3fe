/*
 * Holds the state and default behaviour shared by channel bridges: abstract entry points for init,
 * login, payment, exit and certification, plus protected helpers that subclasses call to report
 * results. Every helper calls its observer at once, on the caller's thread, and a null observer
 * throws NullPointerException. The current activity is tracked through onResume and onDestroy,
 * which ActivityLifeCycleHelper drives. The login data stays in mUserInfo until logout clears it.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltevio.sdk.access.*;

import java.util.HashMap;
import java.util.Map;

/** The base of a channel bridge; result code 0 is success. */
public abstract class IBridgeApi {

    protected int gp_pid;
    protected GPSDKPlayerInfo mGPSDKPlayerInfo;
    /**
     * Filled under the keys account, userId and token by put3rdUserInfoInMap_simulateLogin.
     */
    protected final Map<String, String> mUserInfo = new HashMap<>();
    /**
     * The last login observer, kept so that notifySDKLogoutSuccess can report a later logout to
     * it.
     */
    private IGPUserObsv mUserObsv;
    private Activity mActivity;

    public abstract void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv);

    public abstract void login(Activity activity, IGPUserObsv obsv);

    public abstract void reLogin(Context context, IGPUserObsv obsv);

    public abstract void buy(GPSDKGamePayment gpsdkGamePayment, IGPPayObsv obsv);

    public abstract void exit(IGPExitObsv exitObsv);

    public abstract void queryCertInfo(IGPQueryCertInfoObsv obsv);

    public abstract void openCertWindow(IGPOpenCertWindowObsv obsv);

    /**
     * Only clears the stored user data and tells no observer; a subclass that must report a logout
     * calls notifySDKLogoutSuccess itself.
     */
    public void logout() {
        mUserInfo.clear();
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        // The info is stored before the observer runs, so it is kept even if a null obsv throws.
        mGPSDKPlayerInfo = playerInfo;
        obsv.onUploadFinish(0);
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
        mActivity = activity;
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        // Compared by identity: if A resumes, then B resumes, then A is destroyed, B stays as the
        // current activity.
        if (mActivity == activity) {
            mActivity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    /** The activity last resumed and not destroyed since. */
    public Activity getActivity() {
        return mActivity;
    }

    public Activity getInitActivity(Context context) {
        // An Application context falls back to the last resumed activity, which is null once that
        // activity has been destroyed.
        return context instanceof Activity ? (Activity) context : getActivity();
    }

    protected void notifyGuopanInitObsv(IGPSDKInitObsv obsv, int code) {
        obsv.onInitFinish(code);
    }

    protected void put3rdUserInfoInMap_simulateLogin(String account, String userId, String token,
            IGPUserObsv obsv) {
        mUserInfo.put("account", account);
        mUserInfo.put("userId", userId);
        mUserInfo.put("token", token);
        // The observer is remembered before success is reported, so a logout reported later
        // reaches the same observer.
        mUserObsv = obsv;
        obsv.onFinish(IGPUserObsv.LOGIN_SUCCESS, account, userId, token);
    }

    protected void notifySDKLogoutSuccess() {
        if (mUserObsv != null) {
            mUserObsv.onFinish(IGPUserObsv.LOGOUT_SUCCESS, null, null, null);
        }
    }

    protected float getPayMoneyInYuan(GPSDKGamePayment payment) {
        // Float division keeps the fraction: 650 gives 6.5, where integer division would give 6.
        return payment.mItemPrice / 100f;
    }

    protected void notifyGuopanPayObsv(IGPPayObsv obsv, int code) {
        obsv.onPayFinish(code);
    }

    protected void notifyQueryCerInfoDefaultSuccess(IGPQueryCertInfoObsv obsv) {
        obsv.onQueryCertInfoFinish(0);
    }

    protected void notifyDefaultOpenCertWindowObsv(IGPOpenCertWindowObsv obsv) {
        obsv.onOpenCertWindowFinish(0);
    }
}
