/*
 * Abstract data binding for the image row. It keeps the image view and its left and right layouts
 * as final fields set in the constructor; ImageBinding passes them in from its bindings array,
 * with rightLayout taken from slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView image;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;

    public AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView image, RelativeLayout leftLayout, RelativeLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
