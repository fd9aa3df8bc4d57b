/*
 * Concrete binding for the hashtag row. It maps three views, clears the tags of the container and
 * close button, and routes close-button clicks through one OnClickListener with source id 1 back
 * into _internalCallbackOnClick. mDirtyFlags, guarded by synchronized(this), tracks pending work:
 * invalidateAll sets 0x2, setHashtagModel adds 0x1, and executeBindings clears every bit but acts
 * only on 0x2, attaching the listener. The callback reads mHashtagModel at click time, so a new
 * model needs no rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import callback.OnClickListener;
import com.greenfrvr.hashtagview.HashtagView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.SpecialCharacterPackView;
import com.meldatro.apps.simplespecialcharacters.R;

/**
 * Hashtag row whose close button forwards clicks to the bound pack model's onCloseClick.
 */
public class HashtagBinding extends AbstractHashtagBinding implements OnClickListener.Listener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hashtag_view, 2);
    }

    public final LinearLayout container;
    public final AppCompatImageButton closeButton;
	public final View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces the value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public HashtagBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the container and 1 the close button; 2, the hashtag view, is in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public HashtagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass call must come first, so the hashtag view is cast from slot 2 inline; any
        // other view type in that slot throws ClassCastException here.
        super(bindingComponent, root, 0, (HashtagView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);

        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this layout
        // has a single callback.
        mCallback = new OnClickListener(this, 1);
        // Runs last, after closeButton and mCallback are assigned, because the pass it schedules
        // attaches mCallback to closeButton.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setHashtagModel is dropped; the
            // 0x2 bit is what makes executeBindings attach the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted, and any other id returns false so the caller knows nothing was
        // set; a value of the wrong type throws ClassCastException in the cast.
        if (4 == variableId) {
            setHashtagModel((SpecialCharacterPackView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no observed change ever marks this binding
        // dirty.
        return false;
    }

    public void setHashtagModel(SpecialCharacterPackView hashtagModel) {
        this.mHashtagModel = hashtagModel;
        synchronized (this) {
            // executeBindings ignores 0x1; its only effect is that hasPendingBindings returns true
            // until the next pass. Example: set before the first pass, the flags go from 0x2 to
            // 0x3, and that pass still attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
		// The field is read once into a local so the null check and the call use the same
		// reference; with no model bound, the click is dropped.
		final SpecialCharacterPackView hashtagModel = mHashtagModel;
        if (hashtagModel != null) {
            hashtagModel.onCloseClick(callbackArg0);
		}
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set during the rest of executeBindings() stay pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a pass that follows only a setHashtagModel call (flags
        // 0x1) attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 0x1 that executeBindings will ignore.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
