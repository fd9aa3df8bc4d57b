/*
 * Concrete binding for the main screen. It maps twelve slots, passes them to AbstractMainBinding
 * in that class's parameter order, and wires three buttons to one shared dispatcher. Each
 * OnClickListener carries a source id that _internalCallbackOnClick switches on, reading
 * mMainFragment when the click happens. mDirtyFlags, guarded by synchronized(this), gets 0x4 from
 * invalidateAll and 0x1 from setMainFragment; executeBindings clears both but attaches listeners
 * only on 0x4. The view model is stored without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import callback.OnClickListener;
import com.meldatro.apps.simplespecialcharacters.custom.toolbar.CustomToolbar;
import com.meldatro.apps.simplespecialcharacters.ui.main.main.MainFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import characters.MainViewModel;
import com.meldatro.apps.simplespecialcharacters.R;

/**
 * Three buttons forward to the bound fragment: menu via callback 1 to onSettingClicked, remove-ads via
 * 2 to onRemoveAdsClicked, pack via 3 to showPackSelectionDialog.
 */
public class MainBinding extends AbstractMainBinding implements OnClickListener.Listener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are looked up by id; slots 0 to 3 (the content layout and the three
        // buttons) are not in this map.
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
	/**
	 * The three callbacks are created once in the constructor and reused by every pass that
	 * attaches them.
	 */
	public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback2;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11, all of which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot. Slot 2 is removeAdsButton and slot 3 is packButton;
        // swapping them compiles but crosses their click handlers.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[11], (AppBarLayout) bindings[6],
                (CollapsingToolbarLayout) bindings[7], (CoordinatorLayout) bindings[4], (AppCompatButton) bindings[2],
                (ConstraintLayout) bindings[0], (AppCompatButton) bindings[3], (ImageButton) bindings[1], (TabLayout) bindings[10],
                (CustomToolbar) bindings[8], (TextView) bindings[9], (ViewPager) bindings[5]);
        // Tags are cleared only on slots 0 to 3, the four views that are not in sViewsWithIds.
        this.removeAdsButton.setTag(null);
        this.contentLayout.setTag(null);
        this.packButton.setTag(null);
        this.menuButton.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);

        // The listeners are built after the views are assigned, and invalidateAll must follow them
        // because executeBindings attaches these fields.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
	    mCallback2 = new OnClickListener(this, 2);
	    invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 remains, so the first executeBindings() attaches all three listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the fragment and id 6 the view model; a value of the wrong type throws
        // ClassCastException in the cast, and unknown ids return false.
        if (2 == variableId) {
            setMainFragment((MainFragment) variable);
        } else if (6 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so this always returns false.
        return false;
    }

    /**
     * Sets 0x1, but executeBindings() only checks 0x4. The handlers read mMainFragment at click time, so a new
     * fragment takes effect without rewiring.
     */
    public void setMainFragment(MainFragment mainFragment) {
        this.mMainFragment = mainFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores the view model with no dirty bit and no notification; executeBindings never reads it.
     */
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
    }

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
		// Ids 1, 2 and 3 come from the listeners built in the constructor; any other id does
		// nothing.
		switch (sourceId) {
			case 1: {
                // Each case copies the field to a local so the null check and the call see the
                // same fragment; with no fragment bound, the click is ignored.
                final MainFragment mainFragment = mMainFragment;
				if (mainFragment != null) {
                    mainFragment.onSettingClicked(callbackArg0);
				}
                break;
			}
			case 2: {
                final MainFragment mainFragment = mMainFragment;
				if (mainFragment != null) {
                    mainFragment.onRemoveAdsClicked(callbackArg0);
				}
                break;
			}
			case 3: {
                final MainFragment mainFragment = mMainFragment;
				if (mainFragment != null) {
                    mainFragment.showPackSelectionDialog(callbackArg0);
				}
                break;
			}
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setMainFragment before the first pass makes the flags 0x5; the pass copies 0x5,
        // resets to 0, and 0x5 & 0x4 is nonzero, so all three listeners attach. A later
        // setMainFragment leaves 0x1, and 0x1 & 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            // removeAdsButton uses id 2, packButton uses 3 and menuButton uses 1.
            this.removeAdsButton.setOnClickListener(mCallback2);
            this.packButton.setOnClickListener(mCallback3);
            this.menuButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so a pending 0x1 from setMainFragment also reports true even though
            // executeBindings will do nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
