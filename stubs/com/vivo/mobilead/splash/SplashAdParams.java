// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.splash;

// The stand-in serves no real ads, so only the pos id and title are kept, for its log line.
public class SplashAdParams {
    final String posId;
    final String appTitle;

    private SplashAdParams(Builder builder) {
        posId = builder.mPosId;
        appTitle = builder.mAppTitle;
    }

    public static class Builder {
        private final String mPosId;
        private String mAppTitle = "";

        public Builder(String posId) {
            mPosId = posId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            mAppTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
