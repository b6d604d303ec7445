/*
 * Gathers the numeric pay type codes and the request key names shared by the channel modules.
 * PayType maps each payment route to an integer code. ServerParams names the keys for device,
 * login and payment fields sent to the server. PayParams repeats the payment subset of those keys
 * in a separate class with the same string values, so an order map built with either class uses
 * identical field names.
 */
package com.brareto.channel_base.constants;

public class UnionCode {

    /**
     * Integer code per payment route; VIVO (39) matches ChannelConstants.ChannelDefine.PAY_TYPE,
     * so the vivo module and the shared constants agree on the value.
     */
    public static final class PayType {
        /**
         * BASE (0) is the lowest code; the other routes use distinct values between 9 and 39.
         */
        public static final int BASE = 0;
        public static final int WEB_WX = 19;

        public static final int ALIPAY_WEB = 9;

        public static final int ALIPAY = 14;

        public static final int XIAOMI = 38;  //小米

        public static final int VIVO = 39; //vivo

        public static final int OPPO = 35;

        public static final int HUAWEI = 36;
    }


    /**
     * Key names, not values, for request maps: each constant's string is the field name the server
     * receives, so renaming a constant is harmless but changing its string changes the field that
     * is sent.
     */
    public static final class ServerParams {
        public static final String OS_TYPE = "os_type";

        public static final String UNION_CHANNEL = "union_channel";

        public static final String SDK_VERSION = "sdk_version";

        /**
         * Same key string as PayParams.AGENT_TYPE, so either class can be used when filling the
         * agent type.
         */
        public static final String AGENT_TYPE = "agent_type";

        public static final String SIGN = "sign";

        public static final String TIME = "time";

        public static final String ACTION_TYPE = "action_type";

        //登录
        public static final String ACCESS_TOKEN = "access_token";

        public static final String UNION_APP_ID = "union_app_id";

        public static final String DEVICE_ID = "device_id";

        /**
         * PayParams.ASYNC_CALLBACK_URL carries the same string, so both classes name the same
         * callback field.
         */
        public static final String ASYNC_CALLBACK_URL = "async_callback_url";
        public static final String APP_NAME = "application_name";
        public static final String APPLICATION_VERSION = "application_version";

        //登录参数
        public static final String UNION_EXTEND = "union_extend";

        /**
         * EXTEND and UNION_EXTEND are different keys with different strings, so the two cannot be
         * swapped without changing which field is sent.
         */
        public static final String EXTEND = "extend";

        //支付参数
        //商品名称
        public static final String PRODUCT_NAME = "product_name";
        //产品id 也就是 product_id
        public static final String PRODUCT_ID = "product_id";
        //总金额
        public static final String TOTAL_CHARGE = "total_charge";
        //服务器id
        public static final String SERVER_ID = "server_id";
        //服务器名称
        public static final String SERVER_NAME = "server_name";
        //角色等级
        public static final String ROLE_LEVEL = "role_level";
        //角色id
        public static final String ROLE_ID = "role_id";
        //角色名称
        public static final String ROLE_NAME = "role_name";
        //角色在线时间
        public static final String ROLE_ONLINE_TIME = "role_online_time";
        /**
         * Payment keys before and after this one share their strings with PayParams, except that
         * PayParams has no counterpart for this key or for the device keys below.
         */
        public static final String APP_DATA = "app_data";
        //app_data内部参数
        public static final String EXTRA_DATA = "extra_data";
        //现金比例
        public static final String RATE = "rate";
        //SDK版本
        public static final String SDK_VER = "sdk_ver";
        //手机品牌
        public static final String BRAND = "brand";
        //手机型号
        public static final String MODEL = "model";
        //系统版本
        public static final String OS_VER = "os_ver";
        //系统版本
        public static final String SYSTEM_VERSION = "system_version";
        //电池容量
        public static final String BATTERY_LEVEL = "battery_level";
        //网络类型
        public static final String NET_TYPE = "net_type";
        //标记用
        public static final String FROM = "from";
        //订单号
        public static final String ORDER = "order";
        //平台id
        public static final String PLATFORM_ID = "platform_id";
        //sdk订单号
        public static final String OUT_TRADE_NO = "out_trade_no";
        //商品描述
        public static final String PRODUCT_DESC = "product_desc";
        //商品数量
        public static final String PRODUCT_AMOUNT = "product_amount";
        //货币类型
        public static final String CURRENCY_CODE = "currency_code";
        //人民币
        public static final String CURRENCYCODE = "CNY";
        //支付类型
        public static final String PAY_TYPE = "pay_type";

        /**
         * Device-description keys from here down sit with BRAND, MODEL and OS_VER; each is only a
         * key, and the value always comes from whoever fills the map.
         */
        public static final String USER_AGETN = "user_agent";
        //包名
        public static final String PACKAGE_NAME = "package_name";
        //屏幕宽度
        public static final String SCREEN_WIDTH = "screen_width";
        //屏幕高度
        public static final String SCREEN_HEIGHT = "screen_height";
        //屏幕尺寸
        public static final String SCREEN_SIZE = "screen_size";
        //wifi名字
        public static final String WIFI_NAME = "wifi_name";
        //手机蓝牙mac地址
        public static final String BLUETOOTH = "bluetooth";
        //手机mac地址
        public static final String MAC = "mac";
        //手机imei号
        public static final String IMEI = "imei";
        //手机imsi号
        public static final String IMSI = "imsi";
        //设备的名称
        public static final String DEVICE_NAME = "device_name";
        //Android ID
        public static final String ANDROID_ID = "android_id";
        //广告id
        public static final String ANDROID_ADV_ID = "android_adv_id";
        //获取设备的唯一标志
        public static final String ANDROID_IMEI = "android_imei";
        //屏幕亮度
        public static final String SCREEN_BRIGHTNESS = "screen_brightness";

    }

    /**
     * Payment-only keys: every string here except user_id also appears in ServerParams, for
     * example both PRODUCT_ID constants are product_id.
     */
    public static final class PayParams {
        public static final String SERVER_ID = "server_id";

        public static final String PRODUCT_NAME = "product_name";

        public static final String PRODUCT_ID = "product_id";

        public static final String TOTAL_CHARGE = "total_charge";

        /**
         * user_id is the only key in this class with no ServerParams counterpart.
         */
        public static final String USER_ID = "user_id";

        public static final String ROLE_ID = "role_id";

        public static final String ROLE_NAME = "role_name";

        public static final String AGENT_TYPE = "agent_type";

        public static final String ASYNC_CALLBACK_URL = "async_callback_url";

        public static final String PLATFORM_ID = "platform_id";

        public static final String OUT_TRADE_NO = "out_trade_no";

        public static final String PRODUCT_DESC = "product_desc";

        public static final String PRODUCT_AMOUNT = "product_amount";

        public static final String CURRENCY_CODE = "currency_code";

        public static final String PAY_TYPE = "pay_type";

        public static final String RATE = "rate";
    }

}
