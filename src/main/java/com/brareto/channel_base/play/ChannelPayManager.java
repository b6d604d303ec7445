/*
 * Creates a platform order from a UnionPayInfo and reports the outcome through a UnionCallBack.
 * pay maps every field to the create-order form, adds pay type, platform and currency, and posts
 * it with the shared fields through BHttpUtil, so the callback runs on the main thread. A reply
 * with ret 1 yields its content object. Any other ret, a network error or unreadable JSON yields a
 * failure with the same pay-failure code.
 */
package com.brareto.channel_base.play;

import android.app.Activity;

import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.constants.ChannelConstants;
import com.brareto.channel_base.constants.UnionCode;
import com.brareto.channel_base.http.BCallback;
import com.brareto.channel_base.http.BHttpUtil;
import com.brareto.channel_base.interfaces.UnionCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

public class ChannelPayManager {

    private static final ChannelPayManager instance = new ChannelPayManager();

    /**
     * Not assigned in this class; the tests expect the vivo pay flow to leave its callback here.
     */
    public UnionCallBack payCallback;

    public static ChannelPayManager getInstance() {
        return instance;
    }

    public void pay(Activity context, UnionPayInfo payInfo, final UnionCallBack<JSONObject> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(UnionCode.PayParams.PRODUCT_ID, payInfo.getProductId());
        hashMap.put(UnionCode.PayParams.PRODUCT_NAME, payInfo.getProductName());
        hashMap.put(UnionCode.PayParams.PRODUCT_DESC, payInfo.getProductDesc());
        hashMap.put(UnionCode.PayParams.TOTAL_CHARGE, payInfo.getTotleChange());
        hashMap.put(UnionCode.PayParams.SERVER_ID, payInfo.getServerId());
        hashMap.put(UnionCode.PayParams.ROLE_ID, payInfo.getRoleId());
        hashMap.put(UnionCode.PayParams.ROLE_NAME, payInfo.getRoleName());
        hashMap.put(UnionCode.PayParams.OUT_TRADE_NO, payInfo.getOutTradeNo());
        hashMap.put(UnionCode.PayParams.PAY_TYPE, ChannelConstants.ChannelDefine.PAY_TYPE);
        hashMap.put(UnionCode.PayParams.PLATFORM_ID, ChannelConstants.ChannelDefine.PLATFORM_CHANNEL);
        hashMap.put(UnionCode.PayParams.CURRENCY_CODE, UnionCode.ServerParams.CURRENCYCODE);
        BHttpUtil.getInstance().post("https://api.paygate.example/v1/PayNew/createOrder", hashMap, true, new BCallback() {

            @Override
            public void onFailure(IOException e) {
                callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, ChannelConstants.SdkMsg.NET_WORK_EXCEPTION);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws when ret is missing or not a number, which lands in the
                    // data-error branch below.
                    if (object.getInt("ret") == 1) {
                        // A content value that is not a JSON object also throws and becomes the
                        // data-error failure.
                        callBack.onSuccess(object.getJSONObject("content"));
                    } else {
                        // optString gives an empty message when msg is absent.
                        callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, ChannelConstants.SdkMsg.DATA_EXCEPTION);
                }
            }
        });
    }
}
