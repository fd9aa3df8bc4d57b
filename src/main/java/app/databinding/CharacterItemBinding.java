/*
 * Binds one character row by showing the character's text in the text view and sending clicks on
 * the root layout to the click handler. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings() then takes and clears the flags under the object lock and
 * applies only the parts whose bits are set. The single listener is attached on the pass after
 * invalidateAll() sets 0x8, and it reads the handler when a click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.OnClickListener;
import characters.MainViewModel;
import com.meldatro.apps.simplespecialcharacters.data.CharacterData;
import handlers.CharacterClickHandler;

public class CharacterItemBinding extends CharacterBaseBinding implements OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    public final android.view.View.OnClickListener mCallback7;

    public CharacterItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings fills 2 slots from the layout: slot 0 is the root layout
        // and slot 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public CharacterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only 0x8, so the first pass sets the text and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3, 5 and 6 select character, clickHandler and presenter. Any other id
        // returns false, which tells the caller the variable was not taken.
        if (3 == variableId) {
            setCharacter((CharacterData) variable);
        }
        else if (5 == variableId) {
            setClickHandler((CharacterClickHandler) variable);
        }
        else if (6 == variableId) {
            setPresenter((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    public void setCharacter(@Nullable CharacterData character) {
        this.character = character;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * The 0x2 bit has no branch in executeBindings(), because the handler is read when a click happens.
     */
    public void setClickHandler(@Nullable CharacterClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit and no rebind, since executeBindings() never reads presenter.
     */
    public void setPresenter(@Nullable MainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ------------------------- Click call back

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler != null
        CharacterClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onItemClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String characterText = null;
        com.meldatro.apps.simplespecialcharacters.data.CharacterData character = this.character;

        // The mask 0x9 joins the character bit and the invalidate-all bit. After setCharacter the
        // flags are 0x1, and 0x1 & 0x9 = 1, so the text is refreshed. A null character leaves
        // characterText null, and that null is passed to setText.
        if ((dirtyFlags & 0x9L) != 0) {
            if (character != null) {
                // read character.text
                characterText = character.getText();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, characterText);
        }
        // This depends only on the invalidate-all bit, so setCharacter or setClickHandler alone
        // never reattaches the listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback7);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): character
        flag 1 (0x2L): clickHandler
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
