package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ad.AdManager
import app.callback.DataCallback
import app.databinding.AbstractNativeAdBinding
import app.log.Logger
import app.util.ObjectUtils
import com.meldatro.apps.simplespecialcharacters.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.nativead.NativeAd
import common.utils.AppUtils
import d0.f_2
import o2.n_2

open class AdCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var binding: AbstractNativeAdBinding? = null
        private set
    var dataCallbackEvent: DataCallback? = null


    fun inflateLayout(context: Context) {
        binding = f_2.d<AbstractNativeAdBinding?>(
            LayoutInflater.from(context),
            R.layout.abstract_native_ad,
            this,
            true
        )
        // hand this view to the layout as binding variable 4
        binding?.C(4, this)
        registerAdViews()
        loadNativeAd(context)
    }

    fun loadNativeAd(context: Context) {
        // reuse the cached ad if it was requested within the last five minutes
        val isNeedRequest = !(AdManager.adMobNativeAd != null
                && AppUtils.getPreferenceLong(context, "ADMOB_NATIVE_AD_REQUEST_TIME", 0L).let {
                    // A stored time of 0 forces a request. 1000 * 60 * 5 = 300000 ms, so a stamp
                    // 299999 ms old reuses the cached ad and one 300001 ms old requests a new one.
                    it != 0L && System.currentTimeMillis() - it <= 1000L * 60 * 5
                })

        val adRequest: j3.a_2 = j3.a_2.a_3()
            .c(1)
            .a()

        // The loader is built in both cases, but only the request branch below uses it.
        val adLoader: S2.f_2 = S2.f_2.a_2(
            context,
            AppUtils.getStringResource(context, "admob_native_ad_unitId")
        )
            .b(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    Logger.debug("AdLoader onUnifiedNativeAdLoaded")
                    // The ad is cached before binding, and the time is stamped after the callback,
                    // so views created in the next five minutes reuse this ad.
                    AdManager.adMobNativeAd = nativeAd

                    bindNativeAd(nativeAd)
                    // This fires only on a fresh load, never when the cached ad is reused.
                    dataCallbackEvent?.onDataCallback(null)

                    AppUtils.setPreferenceLong(
                        context,
                        "ADMOB_NATIVE_AD_REQUEST_TIME",
                        System.currentTimeMillis()
                    )
                }
            })
            .c(object : S2.d_2() {
                override fun f(loadAdError: S2.m_2) {
                    Logger.error("AdLoader onAdFailedToLoad errorCode: " + loadAdError.c())
                    // On failure, only the body layout is hidden.
                    binding?.bodyLayout?.visibility = View.GONE
                }

                override fun r() {
                    super.r()
                }

                override fun n() {
                    super.n()
                }

                override fun Q0() {
                    super.Q0()
                }

                override fun i() {
                    super.i()
                }

                override fun e() {
                    super.e()
                }
            })
            .d(adRequest)
            .a()
        if (isNeedRequest) {
            adLoader.a(S2.g_2.a_2().g())
        } else {
            // This is reached only when the cached ad was non-null at the check above.
            val nativeAd: NativeAd = AdManager.adMobNativeAd!!
            bindNativeAd(nativeAd)
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // Without the ad container, the whole body is hidden and nothing is bound.
        if (ObjectUtils.isNull(binding?.nativeAdView)) {
            binding?.bodyLayout?.visibility = View.GONE
            return
        } else {
            binding?.bodyLayout?.visibility = View.VISIBLE
        }

        binding?.progress?.visibility = View.GONE
        binding?.nativeAdView?.visibility = View.VISIBLE
        binding?.advertiser?.text = nativeAd.d()

        if (null == nativeAd.b()) {
            // INVISIBLE rather than GONE keeps the body's space in the layout.
            binding?.body?.visibility = View.INVISIBLE
        } else {
            binding?.body?.visibility = View.VISIBLE
            binding?.body?.text = nativeAd.b()
        }

        if (null == nativeAd.c()) {

            binding?.callToAction?.text = ""
        } else {
            binding?.callToAction?.text =
                nativeAd.c()
        }
        // Glide refuses loads for a destroyed activity, so the icon is left untouched unless the
        // activity is still alive.
        if (context is Activity) {
            val activity = context as Activity

            if (!activity.isDestroyed && !activity.isFinishing) {
                if (context != null) {
                    // Any earlier request on the icon is cleared first so a stale image is not
                    // shown.
                    Glide.with(context).clear(binding?.storeIcon!!)
                }

                // The thumbnail loads the same image at 40% of its size.
                val thumbnailRequest: RequestBuilder<Drawable> =
                    Glide.with(context).m().sizeMultiplier(0.4f)
                if (nativeAd.e() != null && nativeAd.e()?.a() != null) {
                    Logger.debug("nativeAd uri : " + nativeAd.e()?.a()?.toString())
                    Glide.with(context).load(nativeAd.e()?.a()?.toString())
                        .b0(R.drawable.image_default)
                        .i(R.drawable.image_default)
                        .m0(n_2())
                        .thumbnail(thumbnailRequest)
                        .g(h2.j_2.b)
                        .into(
                            binding?.storeIcon!!
                        )
                } else {
                    Glide.with(context).load(R.drawable.image_default)
                        .b0(R.drawable.image_default)
                        .i(R.drawable.image_default)
                        .m0(n_2())
                        .thumbnail(thumbnailRequest)
                        .into(
                            binding?.storeIcon!!
                        )
                }
            }
        }

        if (nativeAd.a() == null) {
            binding?.headline?.text = "Sponsored"
        } else {
            binding?.headline?.text = nativeAd.a()
        }
        binding?.price?.text = "AD"
        binding?.nativeAdView?.setNativeAd(nativeAd)
    }

    fun registerAdViews() {
        binding?.nativeAdView?.mediaView = binding?.mediaView
        binding?.nativeAdView?.headlineView = binding?.advertiser
        binding?.nativeAdView?.callToActionView = binding?.callToAction
        binding?.nativeAdView?.bodyView = binding?.body
        binding?.nativeAdView?.iconView = binding?.storeIcon
        binding?.nativeAdView?.advertiserView = binding?.headline
        binding?.nativeAdView?.adChoicesView = binding?.adChoicesView
        binding?.nativeAdView?.storeView = binding?.price
        binding?.nativeAdView?.imageView = binding?.icon
    }

    /**
     * This stays after the property declarations because initializers run in source order. Placed
     * earlier, binding's own "= null" initializer would wipe the inflated binding.
     */
    init {
        inflateLayout(context)
    }
}
