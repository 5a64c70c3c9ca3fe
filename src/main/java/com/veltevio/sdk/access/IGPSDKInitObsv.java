/*
 * Receives initSdk's result; in AppTest a success gives 0 and a failure gives 1.
 */
package com.veltevio.sdk.access;

public interface IGPSDKInitObsv {

    void onInitFinish(int initResult);
}
