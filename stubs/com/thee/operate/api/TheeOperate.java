/* Stand-in for the Thee channel SDK, not rebuilt: billing answers unpaid. */
package com.thee.operate.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class TheeOperate {

    private static TheeUser sUser;
    private static TheeUserListener sUserListener;

    public interface OnQuitGameListener {

        void onQuitGame(boolean quit);
    }

    public static void init(Activity activity, TheeOptions options, TheeListener listener) {
        if (TextUtils.isEmpty(options.gameId)) {
            listener.onResult(false, -1, "no game id");
            return;
        }
        listener.onResult(true, 0, "ok");
    }

    public static void setUserListener(TheeUserListener listener) {
        sUserListener = listener;
    }

    public static boolean isLogin() {
        return sUser != null;
    }

    public static TheeUser getUser() {
        return sUser;
    }

    public static void login(Activity activity, TheeDataListener<TheeUser> listener) {
        if (activity == null) {
            listener.onResult(false, -1, "no activity", null);
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        sUser = new TheeUser("guest_" + id.substring(0, 8), id);
        listener.onResult(true, 0, "ok", sUser);
    }

    public static void logout() {
        sUser = null;
        if (sUserListener != null) {
            sUserListener.onLogout();
        }
    }

    public static void recharge(Activity activity, TheeOrder order, TheeListener listener) {
        Log.d("TheeOperate", "recharge " + order);
        listener.onResult(false, -2, "unpaid");
    }

    public static void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Yes", (dialog, which) -> listener.onQuitGame(true))
                .setNegativeButton("No", (dialog, which) -> listener.onQuitGame(false))
                .show();
    }

    public static void destroy(Activity activity) {
        sUser = null;
        sUserListener = null;
    }
}
