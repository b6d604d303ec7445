// Stand-in for vivo's payment SDK, which no registry serves: the order handed to VivoUnionSDK.pay.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    private String transNo;

    public String getTransNo() {
        return transNo;
    }

    public static class Builder {

        private final VivoPayInfo info = new VivoPayInfo();

        /**
         * This stub drops the argument, as every setter but setTransNo does; vivo's builder keeps
         * them.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setProductName(String productName) {
            return this;
        }

        public Builder setProductDes(String productDes) {
            return this;
        }

        public Builder setProductPrice(String productPrice) {
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            return this;
        }

        public Builder setUid(String uid) {
            return this;
        }

        public Builder setTransNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}
