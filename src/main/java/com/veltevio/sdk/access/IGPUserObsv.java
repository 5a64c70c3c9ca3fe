/*
 * Reports the outcome of a bridge's login or logout, using one of the three result constants
 * below.
 */
package com.veltevio.sdk.access;

public interface IGPUserObsv {

    int LOGIN_SUCCESS = 0;
    int LOGOUT_SUCCESS = 1;
    int LOGIN_FAILED = 2;

    /** A login passes the user's account, id and token; a logout or failure passes nulls. */
    void onFinish(int result, String account, String userId, String token);
}
