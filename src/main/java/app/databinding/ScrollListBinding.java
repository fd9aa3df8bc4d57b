/*
 * Concrete binding for the character list. It maps four slots, passes them to
 * AbstractScrollListBinding, and on the first binding pass hands the scroll arrow and recycler
 * view to ScrollUtils.bindScrollArrow. The fragment (id 2) and view model (id 6) variables are
 * only stored: they set no dirty bit and executeBindings does not read them. mDirtyFlags, guarded
 * by synchronized(this), holds 0x4 from invalidateAll until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.simplespecialcharacters.view.ScrollArrowView;
import common.utils.ScrollUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import characters.CharacterListFragment;
import characters.MainViewModel;
import com.meldatro.apps.simplespecialcharacters.R;

public class ScrollListBinding extends AbstractScrollListBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are looked up by id; slot 0 (root layout) and slot 1 (scroll arrow) are
        // not listed.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ScrollListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ScrollListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order (progress bar, recycler, root, arrow), so the slot
        // indices read 3, 2, 0, 1.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (RecyclerView) bindings[2],
                (RelativeLayout) bindings[0], (ScrollArrowView) bindings[1]);
        // Tags are cleared only on the two views that are not in sViewsWithIds.
        this.rootLayout.setTag(null);
        this.scrollArrowView.setTag(null);
        setRootTag(root);
        // Must run after recyclerView and scrollArrowView are set, because the pass it schedules
        // passes both to ScrollUtils.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the fragment and id 6 the view model; a value of the wrong type throws
        // ClassCastException in the cast, and other ids return false.
        if (2 == variableId) {
            setScrollListModel((CharacterListFragment) variable);
        } else if (6 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 remains, so the first executeBindings() binds the arrow and later passes skip it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setScrollListModel(CharacterListFragment scrollListModel) {
        // Sets no dirty bit and sends no notification, so setting the fragment schedules no
        // rebind.
        this.mScrollListModel = scrollListModel;
    }

    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set during the rest of executeBindings() stay pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a new binding has 0x4, so the first pass binds the arrow and resets the flags
        // to 0; a later pass sees 0 and binds nothing unless invalidateAll() runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            ScrollUtils.bindScrollArrow(this.scrollArrowView, this.recyclerView);
        }
    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from invalidateAll() until the next executeBindings(), since neither
            // setter sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
