/*
 * Receives queryCertInfo's result; notifyQueryCerInfoDefaultSuccess always passes 0.
 */
package com.veltevio.sdk.access;

public interface IGPQueryCertInfoObsv {

    void onQueryCertInfoFinish(int resultCode);
}
