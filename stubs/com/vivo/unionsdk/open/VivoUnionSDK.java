// Billing stand-in for vivo's payment SDK, which no registry serves: no checkout is shown, and
// every order answers unpaid unless a test's own call to answerPaid(true) says otherwise.
package com.vivo.unionsdk.open;

import android.app.Activity;

public class VivoUnionSDK {

    private static boolean paid;

    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        callback.onVivoPayResult(payInfo.getTransNo(), paid, null);
    }
}
