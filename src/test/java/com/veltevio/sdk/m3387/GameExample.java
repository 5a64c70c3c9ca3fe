/*
 * Walks through the bridge in the order a game uses it: init with an activity, login, upload the
 * player level, buy, then exit and confirm the quit dialog. Each callback prints its result
 * instead of asserting, so the output shows the codes. The upload comes before buy so that the
 * order carries level 10.
 */
package com.veltevio.sdk.m3387;

import android.app.Activity;
import android.content.DialogInterface;

import com.veltevio.sdk.access.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The game's part, started by mvn test -Dtest=GameExample; prints each result. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        M3387Api api = M3387Api.getInstance();
        api.initSdk(activity, "", "", code -> System.out.println("init: " + code));
        api.login(activity, (result, account, id, token) -> System.out.println("login: " + account));
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        info.mGameLevel = "10";
        api.uploadPlayerInfo(info, code -> System.out.println("upload: " + code));
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemPrice = 600;
        // 600 is sent as 6.0 yuan; the order comes back unpaid, so the pay line shows a failure
        // code.
        api.buy(payment, code -> System.out.println("pay: " + code));
        api.exit(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the Yes click run, so isFinishing reports true after the
        // exit.
        ShadowLooper.idleMainLooper();
        System.out.println("exit: " + activity.isFinishing());
    }
}
