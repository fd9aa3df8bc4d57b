/*
 * Abstract data binding for a scrollable character list. It holds the progress bar, recycler view,
 * root layout and scroll arrow view as final fields, plus the list fragment and main view model
 * variables, which ScrollListBinding stores without binding them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.simplespecialcharacters.view.ScrollArrowView;
import androidx.databinding.ViewDataBinding;
import characters.CharacterListFragment;
import characters.MainViewModel;

public abstract class AbstractScrollListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final ScrollArrowView scrollArrowView;
    /**
     * ScrollListBinding.setScrollListModel assigns this with no dirty bit, and
     * ScrollListBinding.executeBindings() never reads it.
     */
    public CharacterListFragment mScrollListModel;
    public MainViewModel mMainViewModel;

    public AbstractScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rootLayout,
                                        ScrollArrowView scrollArrowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scrollArrowView = scrollArrowView;
    }
}
