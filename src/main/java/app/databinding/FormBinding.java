/*
 * Abstract data binding for the character form. It holds nine final view fields: five buttons, the
 * text input and its layout, and two containing layouts, plus the form model variable. The
 * constructor stores the views only after the superclass setup has run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.SpecialCharacterView;

public abstract class FormBinding extends ViewDataBinding {
	
    public final AppCompatButton bottomButton;
    public final AppCompatButton centerButton;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final AppCompatButton copyButton;
    public final AppCompatButton copyAndFinishButton;
    public final RelativeLayout actionLayout;
    public final LinearLayout contentLayout;
    public final AppCompatButton topButton;
    /**
     * Unlike the view fields this is not final, so it can be replaced after construction.
     */
    public SpecialCharacterView mFormModel;

    /**
     * Five parameters share the AppCompatButton type, so a subclass call with two of them swapped
     * compiles but wires the wrong button into each field.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatButton bottomButton, AppCompatButton centerButton, TextInputEditText input,
                          TextInputLayout inputLayout, AppCompatButton copyButton, AppCompatButton copyAndFinishButton,
                          RelativeLayout actionLayout, LinearLayout contentLayout, AppCompatButton topButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.centerButton = centerButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.copyButton = copyButton;
        this.copyAndFinishButton = copyAndFinishButton;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.topButton = topButton;
    }
}
