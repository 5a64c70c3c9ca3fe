/*
 * Holds player data for IBridgeApi.uploadPlayerInfo, which keeps the last one it was given.
 */
package com.veltevio.sdk.access;

public class GPSDKPlayerInfo {

    public String mGameLevel;
}
