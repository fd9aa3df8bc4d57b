/*
 * Abstract data binding for a text input row. It holds the root constraint layout, edit text,
 * clear button and text input layout as final fields, each assigned once after the superclass
 * constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInputBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText editText;
    public final ImageButton clearButton;
    public final TextInputLayout inputLayout;

    /**
     * InputBinding fills these parameters from slots 0, 3, 1 and 2 of its bindings array, so
     * parameter order here differs from slot order.
     */
    public AbstractInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, AppCompatEditText editText,
                                   ImageButton clearButton, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.clearButton = clearButton;
        this.inputLayout = inputLayout;
    }
}
