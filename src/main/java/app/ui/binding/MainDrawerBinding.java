/*
 * Inflates fragment_home and gathers twenty-three views and nested bindings of the home drawer
 * into final fields. inflate creates the tree, attaches it when asked, and passes the root to
 * bind. bind first builds a FooterBinding from the footer container, then resolves every other id
 * under the root through KeypadBinding.find and feeds the results straight into the constructor in
 * parameter order. Nested layouts such as appBar, contentMain, bottomSheet, toolbarGroup and tabs
 * are wrapped by their own binding classes' bind methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Holds the drawer layout's views and the bindings of layouts inside it. bind looks them up in
 * fragment_home, whose root drawer is both rootView and nestedDrawer.
 */
public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final DrawerLayout nestedDrawer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AdShimmerBinding contentMain;

  @NonNull
  public final SettingsBinding bottomSheet;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final KeypadBinding2 toolbarGroup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final KeypadBinding tabs;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View scrim;

  /**
   * Many parameters share a type (five ImageViews, two Guidelines, two DrawerLayouts), so position
   * alone links each argument to its field and a swapped pair still compiles.
   */
  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull View divider, @NonNull ImageView menuIcon, @NonNull LinearLayout menuContainer,
      @NonNull DrawerLayout nestedDrawer, @NonNull TextView title, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull ImageView avatar, @NonNull ImageView closeIcon,
      @NonNull TextView subtitle, @NonNull AdShimmerBinding contentMain,
      @NonNull SettingsBinding bottomSheet, @NonNull NavigationView navigationView,
      @NonNull KeypadBinding2 toolbarGroup, @NonNull ImageView logo,
      @NonNull ConstraintLayout mainLayout, @NonNull FooterBinding footer,
      @NonNull KeypadBinding tabs,
      @NonNull ImageView backIcon, @NonNull LinearLayout bottomBar, @NonNull View scrim) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.menuIcon = menuIcon;
    this.menuContainer = menuContainer;
    this.nestedDrawer = nestedDrawer;
    this.title = title;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.subtitle = subtitle;
    this.contentMain = contentMain;
    this.bottomSheet = bottomSheet;
    this.navigationView = navigationView;
    this.toolbarGroup = toolbarGroup;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.footer = footer;
    this.tabs = tabs;
    this.backIcon = backIcon;
    this.bottomBar = bottomBar;
    this.scrim = scrim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent with attachToParent true skips the addView instead of failing, so the returned
    // binding's root may be unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already in parent when the lookups happen.
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // The footer's two children are searched inside display rather than rootView, so btnReset and
    // resultTxt1 must sit under the footer view; the footer binding is built before the root cast
    // below.
    ConstraintLayout display = KeypadBinding.find(rootView, R.id.footer);
    FooterBinding footer = new FooterBinding(display, KeypadBinding.find(display, R.id.btnReset),
        KeypadBinding.find(display, R.id.resultTxt1));
    // The cast requires the layout root to be a DrawerLayout; a different root type throws
    // ClassCastException here, after the footer has been bound.
    DrawerLayout drawer = (DrawerLayout) rootView;
    // find's result type is taken from the parameter it feeds, so each id's view must match that
    // parameter's type. Every argument is positional, so the order must follow the constructor's
    // exactly.
    return new MainDrawerBinding(drawer, AppBarBinding.bind(KeypadBinding.find(rootView, R.id.appBar)),
        KeypadBinding.find(rootView, R.id.divider), KeypadBinding.find(rootView, R.id.menuIcon),
        KeypadBinding.find(rootView, R.id.menuContainer), drawer,
        KeypadBinding.find(rootView, R.id.title), KeypadBinding.find(rootView, R.id.startGuide),
        KeypadBinding.find(rootView, R.id.endGuide), KeypadBinding.find(rootView, R.id.avatar),
        KeypadBinding.find(rootView, R.id.closeIcon), KeypadBinding.find(rootView, R.id.subtitle),
        AdShimmerBinding.bind(KeypadBinding.find(rootView, R.id.contentMain)),
        SettingsBinding.bind(KeypadBinding.find(rootView, R.id.bottomSheet)),
        KeypadBinding.find(rootView, R.id.navigationView),
        KeypadBinding2.bind(KeypadBinding.find(rootView, R.id.toolbarGroup)),
        KeypadBinding.find(rootView, R.id.logo), KeypadBinding.find(rootView, R.id.mainLayout),
        footer, KeypadBinding.bind(KeypadBinding.find(rootView, R.id.tabs)),
        KeypadBinding.find(rootView, R.id.backIcon), KeypadBinding.find(rootView, R.id.bottomBar),
        KeypadBinding.find(rootView, R.id.scrim));
  }
}
