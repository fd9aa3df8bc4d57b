/*
 * Abstract data binding for a native ad card. It holds sixteen final view fields: the ad view,
 * media view, headline, body, advertiser, price, store info, icon, call-to-action button, progress
 * bar and the surrounding layouts. It also holds the ad model variable. The constructor only
 * assigns these; NativeAdBinding supplies each one from its bindings array and takes bodyLayout
 * from slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.databinding.ViewDataBinding;
import app.ui.AdCardView;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {

    // views
    public final AdChoicesView adChoicesView;
    public final TextView advertiser;
    public final TextView body;
    public final ImageView icon;
    public final ProgressBar progress;
    public final ConstraintLayout container;
    public final Button callToAction;
    public final LinearLayout adContainer;
    public final NativeAdView nativeAdView;
    public final MediaView mediaView;
    public final TextView headline;
    public final TextView price;
    public final RelativeLayout storeLayout;
    public final ImageView storeIcon;
    public final RelativeLayout bodyLayout;
    public final LinearLayout footerLayout;
    // variables
    public AdCardView mAdModel;

    /**
     * Several parameters share a type: four TextViews, two ImageViews, two RelativeLayouts and two
     * LinearLayouts. A reordered argument in the subclass's call therefore still compiles and puts
     * the wrong view into a field.
     */
    public AbstractNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AdChoicesView adChoicesView, TextView advertiser, TextView body, ImageView icon,
                                      ProgressBar progress, ConstraintLayout container, Button callToAction,
                                      LinearLayout adContainer, NativeAdView nativeAdView, MediaView mediaView,
                                      TextView headline, TextView price, RelativeLayout storeLayout, ImageView storeIcon,
                                      RelativeLayout bodyLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesView = adChoicesView;
        this.advertiser = advertiser;
        this.body = body;
        this.icon = icon;
        this.progress = progress;
        this.container = container;
        this.callToAction = callToAction;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.headline = headline;
        this.price = price;
        this.storeLayout = storeLayout;
        this.storeIcon = storeIcon;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
    }
}
