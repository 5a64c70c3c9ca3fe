/*
 * Forwards the lifecycle events of every activity in the app to whatever bridge DelegateManager
 * returns at the moment each event fires. startSupervision needs ApplicationUtils.setApplication
 * to have run, because it registers on that Application. Events that arrive while no bridge is set
 * are dropped, not queued. Create and save-state events are not forwarded. The resume and destroy
 * events are what let IBridgeApi track its current activity.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.util.ApplicationUtils;

import java.util.function.Consumer;

/** Hands each activity's lifecycle to the channel bridge, once DelegateManager holds one. */
public class ActivityLifeCycleHelper implements Application.ActivityLifecycleCallbacks {

    public static void startSupervision() {
        // Each call registers a new helper, so calling this twice would forward every event twice.
        ApplicationUtils.getApplication().registerActivityLifecycleCallbacks(new ActivityLifeCycleHelper());
    }

    /**
     * The bridge is looked up on every event rather than cached, so a bridge set after
     * registration starts receiving events from then on.
     */
    private static void toBridge(Consumer<IBridgeApi> call) {
        IBridgeApi bridge = DelegateManager.getBridgeApi();
        if (bridge != null) {
            call.accept(bridge);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        toBridge(bridge -> bridge.onStart(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        toBridge(bridge -> bridge.onResume(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        toBridge(bridge -> bridge.onPause(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        toBridge(bridge -> bridge.onStop(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destroyed activity is passed along so that IBridgeApi clears its stored activity
        // only when it is that same one.
        toBridge(bridge -> bridge.onDestroy(activity));
    }
}
