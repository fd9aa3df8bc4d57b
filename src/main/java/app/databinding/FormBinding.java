package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.SpecialCharacterView;

/**
 * Base for the form layout: five buttons, a text field with its layout, two containers and the
 * form model variable.
 */
public abstract class FormBinding extends ViewDataBinding {
	
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final RelativeLayout actionLayout;
    public final LinearLayout contentLayout;
    public final AppCompatButton fifthButton;
    public SpecialCharacterView mFormModel;

    /**
     * Parameter order must match any subclass's super call. The five AppCompatButton parameters
     * share a type, so a swap compiles but assigns the wrong buttons.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatButton firstButton, AppCompatButton secondButton, TextInputEditText input,
                          TextInputLayout inputLayout, AppCompatButton thirdButton, AppCompatButton fourthButton,
                          RelativeLayout actionLayout, LinearLayout contentLayout, AppCompatButton fifthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.fifthButton = fifthButton;
    }
}
