/*
 * Abstract data binding for the main screen. It holds twelve final view fields, among them the
 * coordinator, app bar, collapsing toolbar, tab layout, view pager and three buttons, plus two
 * mutable variables for the fragment and the view model. The constructor only stores what it is
 * given. MainBinding fills these fields from its bindings array and attaches click listeners to
 * the buttons; its executeBindings() reads neither variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.meldatro.apps.simplespecialcharacters.custom.toolbar.CustomToolbar;
import com.meldatro.apps.simplespecialcharacters.ui.main.main.MainFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;
import characters.MainViewModel;

public abstract class AbstractMainBinding extends ViewDataBinding {
	
    public final RelativeLayout container;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final AppCompatButton removeAdsButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton packButton;
    public final ImageButton menuButton;
    public final TabLayout tabLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;
    /**
     * MainBinding's click callbacks read this when a click happens; while it is null, clicks on
     * the three buttons do nothing.
     */
    public MainFragment mMainFragment;
    /**
     * MainBinding.setMainViewModel stores this without setting a dirty bit, so assigning it
     * schedules no rebind.
     */
    public MainViewModel mMainViewModel;

    /**
     * Parameter order must match the subclass's super call. removeAdsButton and packButton share a
     * type, so swapping them compiles without error.
     */
    public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout container, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
                                  AppCompatButton removeAdsButton, ConstraintLayout contentLayout, AppCompatButton packButton, ImageButton menuButton,
                                  TabLayout tabLayout, CustomToolbar toolbar, TextView titleText, ViewPager viewPager) {
        // The superclass setup has to finish before any view field is assigned, because Java
        // requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.removeAdsButton = removeAdsButton;
        this.contentLayout = contentLayout;
        this.packButton = packButton;
        this.menuButton = menuButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
