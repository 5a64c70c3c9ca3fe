/* Stand-in for the Thee channel SDK, not rebuilt. */
package com.thee.operate.api;

public class TheeOrder {

    private final StringBuilder text;

    public TheeOrder(float amount, String orderId, String productName) {
        text = new StringBuilder("amount=" + amount + ", orderId=" + orderId + ", productName=" + productName);
    }

    public TheeOrder serverId(String serverId) {
        return with("serverId", serverId);
    }

    public TheeOrder serverName(String serverName) {
        return with("serverName", serverName);
    }

    public TheeOrder roleId(String roleId) {
        return with("roleId", roleId);
    }

    public TheeOrder roleName(String roleName) {
        return with("roleName", roleName);
    }

    public TheeOrder roleLevel(String roleLevel) {
        return with("roleLevel", roleLevel);
    }

    private TheeOrder with(String name, String value) {
        text.append(", ").append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return "TheeOrder{" + text + "}";
    }
}
