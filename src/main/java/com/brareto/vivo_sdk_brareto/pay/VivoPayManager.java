/*
 * Runs a vivo payment in two server round trips followed by the vivo SDK. vivoPay shows a progress
 * dialog and places a platform order through ChannelPayManager. On success it copies the returned
 * order_sn and callback_url plus the product fields into a ChannelPayInfo and calls pay. pay posts
 * that order_sn to the pay gateway, and a ret of 1 yields an accessKey and orderNumber used as the
 * signature and transaction number for VivoUnionSDK.pay. The same UnionCallBack receives the vivo
 * result, and the failures it reports carry CODE_FALI_PAY (20).
 */
package com.brareto.vivo_sdk_brareto.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.brareto.channel_base.bean.ChannelPayInfo;
import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.constants.ChannelConstants;
import com.brareto.channel_base.http.BCallback;
import com.brareto.channel_base.http.BHttpUtil;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.channel_base.play.ChannelPayManager;
import com.brareto.channel_base.utils.LogUtil;
import com.brareto.channel_base.utils.UiUtil;
import com.brareto.channel_base.utils.XmlTools;
import com.brareto.vivo_sdk_brareto.UnionVivoSdk;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vivo渠道支付管理：先在平台下单，再向服务端换取vivo订单信息后调起vivo支付
 */

public class VivoPayManager {

    /**
     * Expects getOutTradeNo() to hold the platform order number, sent as order_sn; the uid is
     * taken from UnionVivoSdk's open id when the gateway response arrives.
     */
    public static void pay(final Activity context, final ChannelPayInfo channelPayInfo, final UnionCallBack callBack) {
        // Read once from the app's XML config under vivo_appid before the request, then captured
        // by the response callback.
        String appid = XmlTools.getXmlTagWithKey(context, "vivo_appid");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_sn", channelPayInfo.getOutTradeNo());
        BHttpUtil.getInstance().post("https://api.paygate.example/v1/PayNew/vivoOrder", hashMap, true, new BCallback() {

            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String msg = object.optString("msg");
                    // getInt throws when ret is missing or not numeric, which lands in the catch
                    // below and reports DATA_EXCEPTION.
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject content = object.getJSONObject("content");
                        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
                        // The price is the total turned into text by string concatenation (a total
                        // of 6 becomes "6"); accessKey becomes the vivo signature and orderNumber
                        // the transaction number.
                        builder.setAppId(appid)
                                .setProductName(channelPayInfo.getProductName())
                                .setProductDes(channelPayInfo.getProductDesc())
                                .setProductPrice(channelPayInfo.getTotleChange() + "")
                                .setVivoSignature(content.getString("accessKey"))
                                .setAppId(appid)
                                .setUid(UnionVivoSdk.getInstance().getOpenId())
                                .setTransNo(content.getString("orderNumber"));
                        VivoPayInfo vivoPayInfo = builder.build();

                        LogUtil.d("vivo请求参数 = " + content.getString("orderNumber") + " 大蓝单号 = " + channelPayInfo.getOutTradeNo());
                        // Opens the vivo payment flow; its outcome arrives later in
                        // onVivoPayResult, apart from this HTTP callback.
                        VivoUnionSDK.pay(context, vivoPayInfo, new VivoPayCallback() {

                            @Override
                            public void onVivoPayResult(final String transNo, boolean isSuccess, String resultMsg) {
                                if (isSuccess) {
                                    LogUtil.d("vivo支付成功");
                                    // On success the caller receives vivo's transNo, not the
                                    // platform order_sn.
                                    callBack.onSuccess(transNo);
                                } else {
                                    LogUtil.d("vivo支付失败");
                                    // TextUtils.isEmpty covers both null and empty, so the caller
                                    // gets the fallback text whenever vivo sends no message.
                                    callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, TextUtils.isEmpty(resultMsg) ? "支付失败" : resultMsg);
                                }
                            }
                        });
                    } else {
                        String content = object.getString("content");
                        LogUtil.d("content>>>" + content + " 返回 json = " + object.toString());
                    }

                } catch (JSONException e) {
                    // Any JSON error in this handler, including a missing content, accessKey or
                    // orderNumber, becomes a pay failure with DATA_EXCEPTION.
                    e.printStackTrace();
                    callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, ChannelConstants.SdkMsg.DATA_EXCEPTION);
                }
            }
        });
    }


    public static void vivoPay(final Activity context, final UnionUserInfo unionUserInfo, final UnionPayInfo payInfo, final UnionCallBack callBack) {
        // The dialog stays up until ChannelPayManager answers; both branches below hide it.
        UiUtil.showProgressDialog(context);
        // Stores the caller's callback on the shared ChannelPayManager instance before the order
        // call starts.
        ChannelPayManager.getInstance().payCallback = callBack;
        ChannelPayManager.getInstance().pay(context, payInfo, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                UiUtil.hideProgressDialog();
                // optString yields an empty string for an absent key, so a missing order_sn or
                // callback_url is passed on as empty instead of failing here.
                String order_sn = jsonObject.optString("order_sn");
                String callback_url = jsonObject.optString("callback_url");

                ChannelPayInfo channelPayInfo = new ChannelPayInfo();
                // Amount holds the literal text pay_type=39, 39 being the vivo pay type code.
                channelPayInfo.setAmount("pay_type=39");
                channelPayInfo.setCallBackUrl(callback_url);
                channelPayInfo.setOutTradeNo(order_sn);
                channelPayInfo.setProductDesc(payInfo.getProductDesc());
                channelPayInfo.setProductName(payInfo.getProductName());
                channelPayInfo.setTotleChange(payInfo.getTotleChange());
                // Hands the original callback on, so the vivo outcome reaches the first caller.
                pay(context, channelPayInfo, callBack);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                UiUtil.hideProgressDialog();
                LogUtil.d("pay onFailure:下单失败");
                // The platform's errorCode is dropped; the caller sees CODE_FALI_PAY together with
                // the platform's message.
                callBack.onFailure(ChannelConstants.SdkCode.CODE_FALI_PAY, msg);
            }
        });
    }

    private static VivoPayInfo createVivoPayInfo(Activity context, ChannelPayInfo channelPayInfo) {
        return null;
    }
}
