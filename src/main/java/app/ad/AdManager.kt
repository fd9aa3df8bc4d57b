package app.ad

import com.google.android.gms.ads.nativead.NativeAd

object AdManager {
    /**
     * The native ad loaded last, which ad cards reuse for five minutes.
     */
    var adMobNativeAd: NativeAd? = null
}
