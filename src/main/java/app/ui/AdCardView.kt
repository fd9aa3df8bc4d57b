/*
 * A RelativeLayout that shows one AdMob native ad. Construction inflates the ad layout, maps its
 * child views onto the NativeAdView, and then either binds the ad held in AdManager.adMobNativeAd
 * or requests a new one. The shared ad and a request time kept in preferences let every instance
 * reuse one ad for five minutes. A successful load stores the ad and the time, binds the ad and
 * notifies dataCallbackEvent, while a failed load hides the body layout. bindNativeAd fills the
 * text views, loads the icon through Glide when the context is a live Activity, and attaches the
 * ad to the NativeAdView last.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ad.AdManager
import callback.DataCallback
import app.databinding.AbstractNativeAdBinding
import logging.Logger
import helper.ObjectUtils
import com.meldatro.apps.simplespecialcharacters.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import common.utils.AppUtils
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * JvmOverloads generates the (Context), (Context, AttributeSet) and three-argument constructors
 * from the default values.
 */
open class AdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var binding: AbstractNativeAdBinding? = null
        private set
    /**
     * Called with null only after a freshly loaded ad is bound. It is still null during
     * construction, so it has to be set before the request completes for it to be told.
     */
    var dataCallbackEvent: DataCallback? = null


    /**
     * Order matters: the binding must exist before registerAdViews reads its views, and the views
     * must be registered before any ad is bound.
     */
    fun inflateLayout(context: Context) {
        binding = DataBindingUtil.inflate<AbstractNativeAdBinding?>(
            LayoutInflater.from(context),
            R.layout.abstract_native_ad,
            this,
            true
        )
        // hand this view to the layout as binding variable 4
        binding?.setVariable(4, this)
        registerAdViews()
        loadNativeAd(context)
    }

    fun loadNativeAd(context: Context) {
        // reuse the cached ad if it was requested within the last five minutes
        val isNeedRequest = !(AdManager.adMobNativeAd != null
                && AppUtils.getPreferenceLong(context, "ADMOB_NATIVE_AD_REQUEST_TIME", 0L).let {
                    // A stored time of 0 means no request time was ever saved, so a new request is
                    // made. Otherwise, with the time saved at T and now at T + 200000 ms, the gap
                    // is within 300000 ms and the cached ad is reused.
                    it != 0L && System.currentTimeMillis() - it <= 1000L * 60 * 5
                })

        val nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(1)
            .build()

        // The loader is built on every call but used only when a request is needed.
        val adLoader: AdLoader = AdLoader.Builder(
            context,
            AppUtils.getStringResource(context, "admob_native_ad_unitId")
        )
            .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    Logger.debug("AdLoader onUnifiedNativeAdLoaded")
                    // Stored on the shared AdManager field so other instances can reuse it until
                    // the five-minute window ends.
                    AdManager.adMobNativeAd = nativeAd

                    bindNativeAd(nativeAd)
                    dataCallbackEvent?.onDataCallback(null)

                    // The time is written only on success, so a failed request does not start the
                    // reuse window.
                    AppUtils.setPreferenceLong(
                        context,
                        "ADMOB_NATIVE_AD_REQUEST_TIME",
                        System.currentTimeMillis()
                    )
                }
            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Logger.error("AdLoader onAdFailedToLoad errorCode: " + loadAdError.code)
                    // Hides the body layout so an empty ad area is not shown.
                    binding?.bodyLayout?.visibility = View.GONE
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()
        if (isNeedRequest) {
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // isNeedRequest is false only when the shared ad was non-null at the check, which the
            // !! relies on. This path binds without calling dataCallbackEvent.
            bindNativeAd(AdManager.adMobNativeAd!!)
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // Without a NativeAdView there is nowhere to attach the ad, so the whole body is hidden
        // and nothing else is bound.
        if (ObjectUtils.isNull(binding?.nativeAdView)) {
            binding?.bodyLayout?.visibility = View.GONE
            return
        } else {
            binding?.bodyLayout?.visibility = View.VISIBLE
        }

        // Replaces the loading progress with the ad content.
        binding?.progress?.visibility = View.GONE
        binding?.nativeAdView?.visibility = View.VISIBLE
        binding?.headline?.text = nativeAd.headline

        if (null == nativeAd.body) {
            // INVISIBLE rather than GONE keeps the body's space in the layout.
            binding?.body?.visibility = View.INVISIBLE
        } else {
            binding?.body?.visibility = View.VISIBLE
            binding?.body?.text = nativeAd.body
        }

        if (null == nativeAd.callToAction) {

            binding?.callToAction?.text = ""
        } else {
            binding?.callToAction?.text =
                nativeAd.callToAction
        }
        // Icons are loaded only for a live Activity context; otherwise the icon view is left as it
        // was.
        if (context is Activity) {
            val activity = context as Activity

            if (!activity.isDestroyed && !activity.isFinishing) {
                if (context != null) {
                    // Cancels any earlier Glide request on the icon view before starting a new
                    // one.
                    Glide.with(context).clear(binding?.storeIcon!!)
                }

                val thumbnailRequest: RequestBuilder<Drawable> =
                    Glide.with(context).asDrawable().sizeMultiplier(0.4f)
                if (nativeAd.icon != null && nativeAd.icon?.uri != null) {
                    Logger.debug("nativeAd uri : " + nativeAd.icon?.uri?.toString())
                    Glide.with(context).load(nativeAd.icon?.uri?.toString())
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .transform(CenterCrop())
                        .thumbnail(thumbnailRequest)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(
                            binding?.storeIcon!!
                        )
                } else {
                    // With no icon URI the default drawable is loaded, so the view does not keep
                    // an icon from an earlier ad.
                    Glide.with(context).load(R.drawable.image_default)
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .transform(CenterCrop())
                        .thumbnail(thumbnailRequest)
                        .into(
                            binding?.storeIcon!!
                        )
                }
            }
        }

        if (nativeAd.advertiser == null) {
            binding?.advertiser?.text = "Sponsored"
        } else {
            binding?.advertiser?.text = nativeAd.advertiser
        }
        // The view registered as storeView always reads AD, whatever the ad's store value is.
        binding?.price?.text = "AD"
        // Comes last so the registered views already hold the ad's text and icon when the ad is
        // attached.
        binding?.nativeAdView?.setNativeAd(nativeAd)
    }

    /**
     * Tells the NativeAdView which child shows each asset: storeView is the price view, imageView
     * is the view named icon, and iconView is storeIcon. If binding or nativeAdView is null,
     * nothing is registered.
     */
    fun registerAdViews() {
        binding?.nativeAdView?.mediaView = binding?.mediaView
        binding?.nativeAdView?.headlineView = binding?.headline
        binding?.nativeAdView?.callToActionView = binding?.callToAction
        binding?.nativeAdView?.bodyView = binding?.body
        binding?.nativeAdView?.iconView = binding?.storeIcon
        binding?.nativeAdView?.advertiserView = binding?.advertiser
        binding?.nativeAdView?.adChoicesView = binding?.adChoicesView
        binding?.nativeAdView?.storeView = binding?.price
        binding?.nativeAdView?.imageView = binding?.icon
    }

    /**
     * Runs after the property initializers above, so binding starts as null before inflateLayout
     * sets it, and the ad request starts during construction.
     */
    init {
        inflateLayout(context)
    }
}
