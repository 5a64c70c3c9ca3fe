/* Stand-in for the Thee channel SDK, not rebuilt. */
package com.thee.operate.api;

public interface TheeUserListener {

    void onLogout();
}
