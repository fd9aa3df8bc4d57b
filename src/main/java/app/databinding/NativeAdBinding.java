/*
 * Maps sixteen slots from the inflated ad layout and passes them to AbstractNativeAdBinding in
 * that class's parameter order. Slots 1 to 15 are looked up by id, and slot 0 becomes bodyLayout,
 * the only view whose tag is cleared. Variable id 4 stores the ad model; the dirty flags only
 * record whether a binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.AdCardView;
import com.meldatro.apps.simplespecialcharacters.R;

/**
 * Native ad layout with no bound expressions. The model is stored, and executeBindings() sets no view.
 */
public class NativeAdBinding extends AbstractNativeAdBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id-mapped slots run from 1 to 15; slot 0, which becomes bodyLayout, has no entry.
        sViewsWithIds.put(R.id.native_ad_view, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
        sViewsWithIds.put(R.id.store_layout, 3);
        sViewsWithIds.put(R.id.store_icon, 4);
        sViewsWithIds.put(R.id.native_ad_content, 5);
        sViewsWithIds.put(R.id.ad_headline, 6);
        sViewsWithIds.put(R.id.advertiser, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.native_ad_media_view, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.ad_choices_view, 11);
        sViewsWithIds.put(R.id.native_ad_container, 12);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 13);
        sViewsWithIds.put(R.id.body, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, indices 0 to 15, each cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so the indices run out of sequence (11, 7,
        // 14, 10, ...). A slot paired with the wrong cast throws ClassCastException, but swapping
        // two slots of the same type, such as two of the four TextViews, compiles and runs with
        // the views crossed.
        super(bindingComponent, root, 0, (AdChoicesView) bindings[11], (TextView) bindings[7],
                (TextView) bindings[14], (ImageView) bindings[10], (ProgressBar) bindings[15],
                (ConstraintLayout) bindings[5], (Button) bindings[13], (LinearLayout) bindings[12],
                (NativeAdView) bindings[1], (MediaView) bindings[9], (TextView) bindings[6],
                (TextView) bindings[8], (RelativeLayout) bindings[3], (ImageView) bindings[4],
                (RelativeLayout) bindings[0], (LinearLayout) bindings[2]);
        // Only bodyLayout, from slot 0, has its tag cleared; the id-mapped views are not touched
        // here.
        this.bodyLayout.setTag(null);

        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the ad model; a value that is not an AdCardView throws ClassCastException, and
        // other ids return false without storing anything.
        if (4 == variableId) {
            setAdModel((AdCardView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set, and executeBindings() clears it without binding anything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no change is observed and this always
        // returns false.
        return false;
    }

    public void setAdModel(AdCardView adModel) {
        // No dirty bit is set, so changing the model leaves hasPendingBindings() unchanged.
        this.mAdModel = adModel;
    }

	@Override
	public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is what makes hasPendingBindings() return false afterwards.
            mDirtyFlags = 0;
        }


    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Example: after construction the flags are 0x2, so this is true; after
                // executeBindings() they are 0 and this is false, and setAdModel does not change
                // that.
                return true;
            }
        }
        return false;
    }


}
