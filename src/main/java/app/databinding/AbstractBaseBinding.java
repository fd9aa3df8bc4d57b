package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.simplespecialcharacters.custom.toolbar.CustomToolbar;
import com.meldatro.apps.simplespecialcharacters.ui.webview.WebViewActivity;
import webview.WebViewState;

/**
 * Base for the web view screen: the close button, the toolbar with its title, the web view and its
 * progress bar, plus the activity and web view state variables set by the subclass.
 */
public abstract class AbstractBaseBinding extends ViewDataBinding {

    // views
    public final ImageButton closeButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final LinearLayout topLayout;
    public final WebView webView;
    // variables
    public WebViewActivity activity;
    public WebViewState webViewState;

    public AbstractBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton closeButton, ProgressBar progressBar, ConstraintLayout rootLayout,
                               CustomToolbar toolbar, TextView titleText, LinearLayout topLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
