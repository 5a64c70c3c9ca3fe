/*
 * Receives openCertWindow's result; the base bridge's default helper always passes 0.
 */
package com.veltevio.sdk.access;

public interface IGPOpenCertWindowObsv {

    void onOpenCertWindowFinish(int resultCode);
}
