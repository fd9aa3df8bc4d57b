/*
 * Holds the two views of a character list item, a text view and its root constraint layout,
 * together with the presenter, character and click-handler variables that subclasses store and
 * read while binding. The view references are fixed at construction, while the variables stay
 * public and can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import characters.MainViewModel;
import com.meldatro.apps.simplespecialcharacters.data.CharacterData;
import handlers.CharacterClickHandler;

public abstract class CharacterBaseBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public final TextView textView;
    public final ConstraintLayout rootLayout;
    public MainViewModel presenter;
    public CharacterData character;
    public CharacterClickHandler clickHandler;

    /**
     * localFieldCount is passed straight to the superclass, and the item subclass passes 0.
     */
    public CharacterBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView textView, @NonNull ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.rootLayout = rootLayout;
    }
}
