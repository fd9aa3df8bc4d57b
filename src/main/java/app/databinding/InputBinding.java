/*
 * Maps the inflated input row into four slots and hands them to AbstractInputBinding in that
 * class's parameter order. Variable id 4 is accepted, but its value only reaches
 * BindingHelper.check and is never stored. The dirty flags simply record whether a binding pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import helper.BindingHelper;
import app.ui.InputModel;
import com.meldatro.apps.simplespecialcharacters.R;

/**
 * Input layout with no bound expressions; executeBindings() only clears the flags.
 */
public class InputBinding extends AbstractInputBinding {

	// view ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 3 are looked up by id; slot 0 is passed as rootLayout and is the only view
		// whose tag is cleared.
		sViewsWithIds.put(R.id.clear_button, 1);
		sViewsWithIds.put(R.id.input_layout, 2);
		sViewsWithIds.put(R.id.edit_text, 3);
	}

	/**
	 * Every bit is set until the constructor's invalidateAll() sets the value to 0x2.
	 */
	public long mDirtyFlags = -1L;

	public InputBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots, matching the indices 0 to 3 that the next constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	public InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the superclass order (root, edit text, clear button, input layout), so the
		// slot indices read 0, 3, 1, 2.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3], (ImageButton) bindings[1], (TextInputLayout) bindings[2]);
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 4 returns true and any other id returns false.
		if (4 == variableId) {
			// The value is passed to BindingHelper.check and then dropped.
			BindingHelper.check(variable);
			// Always passes null, and setInputModel's body is empty, so no model state changes.
			setInputModel(null);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setInputModel(InputModel inputModel) {
		// not used by this layout's bindings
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
		// The super call registers 0 local fields, so nothing is observed and this always returns
		// false.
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
			// True only from invalidateAll() until the next executeBindings(), since no setter
			// sets a bit.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
