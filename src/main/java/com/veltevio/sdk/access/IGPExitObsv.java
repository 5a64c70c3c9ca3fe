/*
 * Parameter type of IBridgeApi.exit; it declares no methods, and the tests pass null.
 */
package com.veltevio.sdk.access;

public interface IGPExitObsv {
}
