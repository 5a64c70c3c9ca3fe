/* Stand-in for the Thee channel SDK, not rebuilt. */
package com.thee.operate.api;

public class TheeUser {

    private final String account;
    private final String token;

    TheeUser(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
