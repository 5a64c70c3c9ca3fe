/*
 * Receives buy's result code; in AppTest an unpaid order reports 1000.
 */
package com.veltevio.sdk.access;

public interface IGPPayObsv {

    void onPayFinish(int payResultCode);
}
