// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the frame that holds a native
// ad's views; it keeps which view shows which asset, and the ad shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stores each asset view and the shown ad in plain fields.
 */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView, callToActionView, bodyView, iconView, advertiserView, storeView, imageView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public AdChoicesView getAdChoicesView() { return adChoicesView; }
    public void setAdChoicesView(AdChoicesView view) { adChoicesView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getImageView() { return imageView; }
    public void setImageView(View view) { imageView = view; }
    public NativeAd getNativeAd() { return nativeAd; }
    /**
     * Only stores the ad here, unlike the SDK, which registers it for impression and click
     * tracking.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
