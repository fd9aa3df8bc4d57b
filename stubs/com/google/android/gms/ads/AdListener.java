// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdLoaded() {}
}
