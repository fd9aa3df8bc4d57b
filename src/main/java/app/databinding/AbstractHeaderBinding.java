/*
 * Abstract data binding for the header layout. It holds the icon, title and root layout views as
 * final fields, assigned once in the constructor after ViewDataBinding's own setup; HeaderBinding
 * supplies them from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView icon;
    public final TextView title;
    public final RelativeLayout rootLayout;

    public AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView icon, TextView title, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.rootLayout = rootLayout;
    }
}
