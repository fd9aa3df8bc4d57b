package app.databinding;

import android.view.View;

import com.greenfrvr.hashtagview.HashtagView;
import androidx.databinding.ViewDataBinding;
import app.ui.SpecialCharacterPackView;

/**
 * Base for the hashtag row: the tag view and the pack model variable. The container and the close
 * button are held by the subclass.
 */
public abstract class AbstractHashtagBinding extends ViewDataBinding {

    // views
    public final HashtagView hashtagView;
    // variables
    public SpecialCharacterPackView mHashtagModel;

    public AbstractHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     HashtagView hashtagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashtagView = hashtagView;
    }
}
