package com.veltevio.sdk.access;

public interface IGPUserObsv {

    int LOGIN_SUCCESS = 0;
    int LOGOUT_SUCCESS = 1;

    /** A login passes the user's account, id and token; a logout passes nulls. */
    void onFinish(int result, String account, String userId, String token);
}
