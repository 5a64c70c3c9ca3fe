/*
 * Receives uploadPlayerInfo's result, which the base IBridgeApi reports as 0 at once.
 */
package com.veltevio.sdk.access;

public interface IGPUploadPlayerInfoObsv {

    void onUploadFinish(int resultCode);
}
