/*
 * Process-wide singleton holding one openId string; the tests set it before any pay call.
 */
package com.brareto.vivo_sdk_brareto;

public class UnionVivoSdk {

    private static final UnionVivoSdk instance = new UnionVivoSdk();

    private String openId;

    public static UnionVivoSdk getInstance() {
        return instance;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
