/*
 * Concrete binding for the web view screen. It maps seven slots, passes them to
 * AbstractBaseBinding, and wires the close button to one OnClickListener with source id 1 that
 * calls onClickClose on the bound activity. mDirtyFlags, guarded by synchronized(this), gets 0x4
 * from invalidateAll and 0x1 from setActivity; executeBindings clears both but attaches the
 * listener only on 0x4. The web view state (id 6) is stored without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.OnClickListener;
import com.meldatro.apps.simplespecialcharacters.custom.toolbar.CustomToolbar;
import com.meldatro.apps.simplespecialcharacters.ui.webview.WebViewActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import webview.WebViewState;
import com.meldatro.apps.simplespecialcharacters.R;

public class WebViewActivityBinding extends AbstractBaseBinding implements OnClickListener.Listener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 are looked up by id; slots 0 and 1 are not listed and are the only views
        // whose tags are cleared.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    public final View.OnClickListener mCallback;
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View parent) {
        // Seven slots, indices 0 to 6, all cast in the next constructor.
        this(bindingComponent, parent, mapBindings(bindingComponent, parent, 7, null, sViewsWithIds));
    }

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View parent, Object[] bindings) {
        // Slot 1 is cast to ImageButton and slot 0 to ConstraintLayout; a view of another type in
        // any slot throws ClassCastException here.
        super(bindingComponent, parent, 0  
                , (ImageButton) bindings[1]
                , (ProgressBar) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (CustomToolbar) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (WebView) bindings[6]
        );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(parent);

        // Created once; invalidateAll() has to come after it because executeBindings() attaches
        // mCallback.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 remains, so the first executeBindings() attaches the close listener and later passes skip
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity and id 6 the web view state; a value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else if (6 == variableId) {
            setWebViewState((WebViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(WebViewActivity activity) {
        // _internalCallbackOnClick reads this field at click time, so replacing the activity needs
        // no reattach.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setWebViewState(WebViewState webViewState) {
        // Sets no dirty bit and sends no notification, so setting the state schedules no rebind,
        // and executeBindings never reads it.
        this.webViewState = webViewState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A local copy keeps the null check and the call on one reference; with no activity bound,
        // the click is ignored. sourceId goes unchecked because there is only one callback.
        WebViewActivity activity = this.activity;
        if (activity != null) {
            activity.onClickClose(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setActivity before the first pass makes the flags 0x5; the pass resets them to
        // 0, and 0x5 & 0x4 attaches the listener. A later setActivity alone leaves 0x1, and 0x1 &
        // 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so the 0x1 from setActivity reports pending even though the pass
            // will do nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
