/*
 * Carries one purchase from the game to IBridgeApi.buy, where getPayMoneyInYuan turns an
 * mItemPrice of 650 into 6.5.
 */
package com.veltevio.sdk.access;

public class GPSDKGamePayment {

    /** The price in fen. */
    public int mItemPrice;
    public String mSerialNumber;
    public String mItemName;
    public String mServerId;
    public String mServerName;
    public String mPlayerId;
    public String mPlayerNickName;
}
