/*
 * Maps the inflated image row into three slots and passes them to AbstractImageBinding: slot 0
 * becomes rightLayout, slot 1 leftLayout and slot 2 image. The dirty flag only records whether a
 * binding pass is still pending, and setVariable accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.simplespecialcharacters.R;

/**
 * Image row with no variables or bound expressions; executeBindings() only clears the flags.
 */
public class ImageBinding extends AbstractImageBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These entries cover slots 1 and 2; slot 0, which is passed as rightLayout, has no entry
        // in this map.
        sViewsWithIds.put(R.id.left_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, one for each view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order (image, leftLayout, rightLayout) rather than
        // slot order, so the indices read 2, 1, 0.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0]);
        this.rightLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so a caller cannot tell that a variable
        // was ignored.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll() and the next executeBindings(). Example: after
            // construction it is true, and after one pass it is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
