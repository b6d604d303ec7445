/*
 * Robolectric tests of the vivo pay calls against two local stubs: the PaygateServer stub and the
 * VivoUnionSDK stub, whose paid answer a test sets with answerPaid. setUp starts the server,
 * builds an Activity and sets an open id. tearDown resets the paid answer and stops the server
 * unless a test already did. Replies arrive through the main-looper Handler, so each test waits
 * with await before asserting.
 */
package com.brareto.vivo_sdk_brareto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brareto.channel_base.bean.ChannelPayInfo;
import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.channel_base.play.ChannelPayManager;
import com.brareto.channel_base.utils.XmlTools;
import com.brareto.vivo_sdk_brareto.UnionVivoSdk;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import paygate.PaygateServer;

@RunWith(RobolectricTestRunner.class)
public class VivoPayManagerTest {

    private Activity activity;

    /**
     * Cleared once vivoPayFailures stops the server itself, so tearDown does not stop it a second
     * time.
     */
    private boolean serverUp;

    @Before
    public void setUp() throws Exception {
        PaygateServer.start();
        serverUp = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionVivoSdk.getInstance().setOpenId("vivo-open-id");
    }

    @After
    public void tearDown() {
        // The stub keeps this answer in a static field that outlives a test. Later tests rely on
        // it being false to get the unpaid failure.
        VivoUnionSDK.answerPaid(false);
        if (serverUp) {
            PaygateServer.stop();
        }
    }

    @Test
    public void vivoPayPaidAnswersVivoOrderNumber() throws Exception {
        VivoUnionSDK.answerPaid(true);
        Result result = new Result();
        VivoPayManager.vivoPay(activity, new UnionUserInfo(), order("60元宝"), result);
        await(result);
        assertSame(result, ChannelPayManager.getInstance().payCallback);
        // Checked by pattern, not value, because the stub server numbers every order from one
        // counter shared across tests: after PG1 the vivo order is VV2.
        assertTrue(String.valueOf(result.success), String.valueOf(result.success).matches("VV\\d+"));
        // Expects the progress dialog shown during the flow to be dismissed once the callback has
        // arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vivoPayFailures() throws Exception {
        // Server up and answerPaid false: the order is created, but the stub SDK answers unpaid,
        // giving the pay-failed message.
        assertFailure(order("60元宝"), "支付失败");
        // The stub's createOrder rejects an empty product name with its empty-name message, which
        // the test expects in the callback as is.
        assertFailure(order(""), "商品名称不能为空");
        // With the server down the connection fails, and the network-failure message is expected.
        PaygateServer.stop();
        serverUp = false;
        assertFailure(order("60元宝"), "网络异常");
    }

    @Test
    public void payOpensCheckoutForPlatformOrder() throws Exception {
        Result placed = new Result();
        // Places a platform order first, so the next call pays an order_sn the stub server knows.
        ChannelPayManager.getInstance().pay(activity, order("60元宝"), placed);
        await(placed);
        ChannelPayInfo channelPayInfo = new ChannelPayInfo();
        // success is an Object; ChannelPayManager.pay passed the reply's content JSONObject.
        channelPayInfo.setOutTradeNo(((JSONObject) placed.success).getString("order_sn"));
        channelPayInfo.setProductName("60元宝");
        channelPayInfo.setTotleChange(6);
        Result result = new Result();
        // answerPaid stays false, so the same failure as the first case of vivoPayFailures is
        // expected.
        VivoPayManager.pay(activity, channelPayInfo, result);
        await(result);
        assertEquals(20, result.errorCode);
        assertEquals("支付失败", result.msg);
    }

    @Test
    public void configTagIsReadFromAssets() {
        assertEquals("your_vivo_appid", XmlTools.getXmlTagWithKey(activity, "vivo_appid"));
        // A tag absent from the asset gives null, not an exception.
        assertNull(XmlTools.getXmlTagWithKey(activity, "oppo_appid"));
    }

    private void assertFailure(UnionPayInfo payInfo, String msg) throws InterruptedException {
        Result result = new Result();
        VivoPayManager.vivoPay(activity, new UnionUserInfo(), payInfo, result);
        await(result);
        assertEquals(20, result.errorCode);
        assertEquals(msg, result.msg);
    }

    /**
     * Shared with PayExample. A charge of 6 passes the stub server's positive-integer check.
     */
    static UnionPayInfo order(String productName) {
        UnionPayInfo payInfo = new UnionPayInfo();
        payInfo.setProductId("gold_60");
        payInfo.setProductName(productName);
        payInfo.setProductDesc("60元宝");
        payInfo.setTotleChange(6);
        payInfo.setServerId("1");
        payInfo.setRoleId("10001");
        payInfo.setRoleName("role");
        payInfo.setOutTradeNo("game-" + System.nanoTime());
        return payInfo;
    }

    /**
     * Waits up to 20000 ms, about 2000 rounds. Each round idles the main looper to run the
     * callbacks BHttpUtil posted; without that they stay queued and the wait times out.
     */
    static void await(Result result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!result.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", result.done);
    }

    /**
     * Raw UnionCallBack, so one instance fits ChannelPayManager.pay's UnionCallBack<JSONObject>
     * and the vivo calls; either callback sets done.
     */
    static class Result implements UnionCallBack {

        boolean done;

        Object success;

        int errorCode;

        String msg;

        @Override
        public void onSuccess(Object o) {
            success = o;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            this.errorCode = errorCode;
            this.msg = msg;
            done = true;
        }
    }
}
