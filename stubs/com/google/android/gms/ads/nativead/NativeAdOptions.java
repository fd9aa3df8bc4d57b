// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): native ad options. No ad is
// ever shown, so the options are taken and not kept.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
