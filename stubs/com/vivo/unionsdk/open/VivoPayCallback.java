// Stand-in for vivo's payment SDK, which no registry serves: the callback of VivoUnionSDK.pay.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(String transNo, boolean isSuccess, String resultMsg);
}
