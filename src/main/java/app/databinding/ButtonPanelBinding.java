package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.SpecialCharacterView;
import callback.OnClickListener;
import com.meldatro.apps.simplespecialcharacters.R;

public class ButtonPanelBinding extends FormBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots in the bindings array. Slots 7 to 9 hold these views, so the array
     * needs 10 entries (0..9).
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Button_panel_ShowKeyboard, 7);
        sViewsWithIds.put(R.id.Button_panel_EditTextLayout, 8);
        sViewsWithIds.put(R.id.Button_panel_EditText, 9);
    }
    // views
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback1;

    public ButtonPanelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length. It must exceed the highest slot index read below, which
        // is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ButtonPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order. Slot 0 is the root
        // RelativeLayout, and slot 1 is kept back for closeButton below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.bottomButton.setTag(null);
        this.centerButton.setTag(null);
        this.copyButton.setTag(null);
        this.copyAndFinishButton.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.actionLayout.setTag(null);
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the invalidate-all bit, so the first executeBindings()
        // pass attaches every click listener.
        invalidateAll();
    }

    /**
     * Variable id 4 is the only one accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setHandler((SpecialCharacterView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so a pending handler bit is dropped here; executeBindings() has no branch for
            // that bit anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler is read at click time, so setting it, even to null, needs no listener rebind.
     * The 0x1 bit has no branch in executeBindings().
     */
    public void setHandler(@Nullable SpecialCharacterView handler) {
        this.mFormModel = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so every change notification is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ------------------------- Click call back

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case values are the listener ids: 4, 3 and 2 reposition the layout (bottomButton,
        // centerButton, topButton), 5 copies (copyButton), 6 copies and finishes (copyAndFinishButton), 1 closes
        // (closeButton).
        switch(sourceId) {
        case 4: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            // The handler is read once into a local so the check and the call see the same object.
            // A null handler makes the click a no-op.
            if (handler != null) {
                handler.updateLayoutPosition(callbackArg_0);
            }
            break;
        }
        case 3: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            if (handler != null) {
                handler.updateLayoutPosition(callbackArg_0);
            }
            break;
        }
        case 6: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            if (handler != null) {
                handler.onCopyAndFinishClick(callbackArg_0);
            }
            break;
        }
        case 1: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            if (handler != null) {
                handler.onCloseClick(callbackArg_0);
            }
            break;
        }
        case 5: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            if (handler != null) {
                handler.onCopyClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // handler != null
            SpecialCharacterView handler = this.mFormModel;
            if (handler != null) {
                handler.updateLayoutPosition(callbackArg_0);
            }
            break;
        }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then applied outside it. Bits set during
        // the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on full invalidation. A handler change alone leaves them
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomButton.setOnClickListener(mCallback4);
            this.centerButton.setOnClickListener(mCallback3);
            this.copyButton.setOnClickListener(mCallback5);
            this.copyAndFinishButton.setOnClickListener(mCallback6);
            this.closeButton.setOnClickListener(mCallback1);
            this.topButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
