/* Stand-in for the Thee channel SDK, not rebuilt. */
package com.thee.operate.api;

public interface TheeListener {

    void onResult(boolean success, int code, String msg);
}
