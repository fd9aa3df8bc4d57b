/*
 * Maps layout ids to binding classes, and root tags to layout ids, for DataBindingUtil.
 * getDataBinder compares the layout id against each known layout in turn and builds the matching
 * binding. getLayoutId goes the other way: it matches a root tag against NAMES and returns the
 * LAYOUTS entry at the same index. The two arrays are parallel, so they must keep the same length
 * and order.
 */
package androidx.databinding;

import android.view.View;

import com.meldatro.apps.simplespecialcharacters.R;

import app.databinding.ButtonPanelBinding;
import app.databinding.CharacterItemBinding;
import app.databinding.HashtagBinding;
import app.databinding.HeaderBinding;
import app.databinding.ImageBinding;
import app.databinding.InputBinding;
import app.databinding.MainBinding;
import app.databinding.NativeAdBinding;
import app.databinding.ScrollListBinding;
import app.databinding.WebViewActivityBinding;

/**
 * Hand-written in place of the mapper that the data binding compiler generates: DataBindingUtil
 * creates it and asks it for the binding of each layout. Each layout's root is tagged
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Entry i names the layout whose id is LAYOUTS[i]. Reordering one array without the other
     * makes getLayoutId return another layout's id.
     */
    private static final String[] NAMES = {"form", "main", "abstract_hashtag", "abstract_native_ad",
            "fragment_character_list", "character_item", "web_view_activity", "header", "image", "input"};
    private static final int[] LAYOUTS = {R.layout.form, R.layout.main, R.layout.abstract_hashtag,
            R.layout.abstract_native_ad, R.layout.fragment_character_list, R.layout.character_item,
            R.layout.web_view_activity, R.layout.header, R.layout.image, R.layout.input};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The form layout gets ButtonPanelBinding, not a class named after it. Any id outside
        // these ten layouts falls through to null.
        if (layoutId == R.layout.form) return new ButtonPanelBinding(component, view);
        if (layoutId == R.layout.main) return new MainBinding(component, view);
        if (layoutId == R.layout.abstract_hashtag) return new HashtagBinding(component, view);
        if (layoutId == R.layout.abstract_native_ad) return new NativeAdBinding(component, view);
        if (layoutId == R.layout.fragment_character_list) return new ScrollListBinding(component, view);
        if (layoutId == R.layout.character_item) return new CharacterItemBinding(component, view);
        if (layoutId == R.layout.web_view_activity) return new WebViewActivityBinding(component, view);
        if (layoutId == R.layout.header) return new HeaderBinding(component, view);
        if (layoutId == R.layout.image) return new ImageBinding(component, view);
        if (layoutId == R.layout.input) return new InputBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            // For example, the tag "layout/main_0" matches NAMES[1] and returns R.layout.main. A
            // tag with no match, or a null tag, ends the loop and gives 0.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable ids are mapped, so every id converts to null.
        return null;
    }
}
