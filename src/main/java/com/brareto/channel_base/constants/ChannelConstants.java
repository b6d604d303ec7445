/*
 * Holds the fixed values for the vivo channel: its pay type, platform number, agent type and name,
 * plus the user-facing error texts and result codes reported to callers.
 */
package com.brareto.channel_base.constants;

public class ChannelConstants {

    public static final String VERSION = "1.3.0";

    public static class ChannelDefine {

        /**
         * Equals UnionCode.PayType.VIVO; VivoPayManager writes the same 39 into the order as the
         * text pay_type=39.
         */
        public static int PAY_TYPE = 39;

        public static final int PLATFORM_CHANNEL = 3;

        public static final String AGENT_TYPE = "2";

        public static final String CHANNEL_NAME = "vivo";
    }

    public static class SdkMsg {
        public static final String NET_WORK_EXCEPTION = "网络异常";

        public static final String DATA_EXCEPTION = "数据异常";
    }

    public static class SdkCode {
        public static final int CODE_OK = 1;

        public static final int CODE_FALI_LOGIN = 10;

        public static final int CODE_FALI_PAY = 20;

        public static final int CODE_FAIL_NORMAL = -1;
    }

}
