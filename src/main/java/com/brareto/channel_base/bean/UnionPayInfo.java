/*
 * Mutable carrier of a game's purchase request: product id, name and description, an integer
 * charge, the buyer's server and role, and the game's own trade number. ChannelPayManager.pay
 * copies each field into the create-order form under its own key. A field left null is therefore
 * sent as the text "null".
 */
package com.brareto.channel_base.bean;

public class UnionPayInfo {

    private String productId;

    private String productName;

    private String productDesc;

    /**
     * Sent as its decimal text, so 6 goes out as "6".
     */
    private int totleChange;

    private String serverId;

    private String roleId;

    private String roleName;

    /**
     * The caller's own order number; the tests make it unique with nanoTime.
     */
    private String outTradeNo;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getTotleChange() {
        return totleChange;
    }

    public void setTotleChange(int totleChange) {
        this.totleChange = totleChange;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
