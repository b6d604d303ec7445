/*
 * Runs one vivoPay purchase under Robolectric against the local PaygateServer stub and prints the
 * result instead of asserting. It borrows order, Result and await from VivoPayManagerTest. It
 * stops the server in finally, even when the call or the wait fails.
 */
package com.brareto.vivo_sdk_brareto.pay;

import android.app.Activity;

import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.vivo_sdk_brareto.UnionVivoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paygate.PaygateServer;

@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void payOneOrder() throws Exception {
        PaygateServer.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UnionVivoSdk.getInstance().setOpenId("vivo-open-id");
            VivoPayManagerTest.Result result = new VivoPayManagerTest.Result();
            VivoPayManager.vivoPay(activity, new UnionUserInfo(), VivoPayManagerTest.order("60元宝"), result);
            VivoPayManagerTest.await(result);
            // msg stays null only after onSuccess, so this picks the paid line.
            System.out.println(result.msg == null ? "vivoPay paid, vivo order " + result.success
                    : "vivoPay failed, code " + result.errorCode + ": " + result.msg);
        } finally {
            PaygateServer.stop();
        }
    }
}
