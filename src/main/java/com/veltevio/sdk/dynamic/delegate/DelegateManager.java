/*
 * Holds the single bridge the SDK uses; getBridgeApi returns null until init stores M3387Api's
 * instance.
 */
package com.veltevio.sdk.dynamic.delegate;

import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.m3387.M3387Api;

public class DelegateManager {

    private static IBridgeApi sBridgeApi;

    public static void init() {
        sBridgeApi = M3387Api.getInstance();
    }

    public static IBridgeApi getBridgeApi() {
        return sBridgeApi;
    }
}
