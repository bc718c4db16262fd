/*
 * Handles the home screen's clicks, with index choosing one of twelve actions: 0 to 10 plus a
 * default. The actions cover hiding the scrim, navigating to the currency converter or more-tools
 * destinations, and opening the history or feedback activity. They also toggle the nested drawer,
 * show a language dialog, open the package page, show a prompt dialog or open an external link.
 * Branches 1, 2, 3, 4, 6 and 9 set the calculator view model's filter to the tools string, and
 * branches 1, 3, 4 and 6 set firstLaunch to true. Branches that read the binding cast it to
 * MainDrawerBinding.
 */
package app.ui.base2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ads.AdState;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.modules.history.HistoryActivity;
import com.example.scientific.calculator.ui.activities.FeedbackActivity;
import com.example.scientific.calculator.ui.fragments.HomeFragment;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;
import app.dialogs.AppUtils;
import calc.expr.CountryCodes;
import app.ui.binding.LanguagesDialogBinding;
import app.ui.binding.MainDrawerBinding;
import kotlin.jvm.internal.Intrinsics;
import languages.LanguageAdapter;
import moreitems.MoreItemsViewModel;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; 11 and any value outside 0 to 10 fall to the external-link
     * default.
     */
    public final int index;
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Hides the scrim and stops any animation on closeIcon, touching neither navigation
            // nor the ad.
            case 0:
                BaseFragment homeFragment = this.fragment;
                int i2 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ViewBinding screenBinding = homeFragment.getBinding();
                // Kotlin's checkNotNull throws if the binding is null, for example when the click
                // arrives after the view is gone.
                Intrinsics.checkNotNull(screenBinding);
                View viewDark = ((MainDrawerBinding) screenBinding).scrim;
                Intrinsics.checkNotNullExpressionValue(viewDark, "binding.scrim");
                AppUtils.hide(viewDark);
                ViewBinding screenBinding2 = homeFragment.getBinding();
                Intrinsics.checkNotNull(screenBinding2);
                ((MainDrawerBinding) screenBinding2).closeIcon.clearAnimation();
                return;
            // Case 4 runs the same navigation and state updates without resetNativeAd.
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                int i3 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                homeFragment2.resetNativeAd();
                // Navigation happens first; filter and firstLaunch are updated only after
                // navigateTo returns.
                homeFragment2.navigateTo(R.id.action_homeActivity_to_currencyConverterNew);
                MoreItemsViewModel calculatorViewModel = homeFragment2.getCalculatorViewModel();
                String string = homeFragment2.getString(R.string.tools);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tools)");
                calculatorViewModel.filter = string;
                homeFragment2.firstLaunch = true;
                return;
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                int i4 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                ViewBinding screenBinding3 = homeFragment3.getBinding();
                Intrinsics.checkNotNull(screenBinding3);
                // History opens only while the avatar view's save-enabled flag is set; otherwise
                // the click does nothing.
                if (((MainDrawerBinding) screenBinding3).avatar.isSaveEnabled()) {
                    Activity activity3 = homeFragment3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                    activity3.startActivity(new Intent(activity3, HistoryActivity.class));
                    // Replaces the default activity transition with a fade in and fade out.
                    activity3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    MoreItemsViewModel calculatorViewModel2 = homeFragment3.getCalculatorViewModel();
                    String string2 = homeFragment3.getString(R.string.tools);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tools)");
                    calculatorViewModel2.filter = string2;
                    // Set only on the history path here; case 9 starts its activity without
                    // setting it.
                    AdState.INSTANCE.setActivityLaunched(true);
                    return;
                }
                return;
            // Case 6 reaches the same destination but resets the ad first and navigates last,
            // after filter and firstLaunch.
            case 3:
                HomeFragment homeFragment4 = this.fragment;
                int i5 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment4, "this$0");
                homeFragment4.navigateTo(R.id.action_homeActivity_to_moreToolFragment);
                homeFragment4.firstLaunch = true;
                MoreItemsViewModel calculatorViewModel3 = homeFragment4.getCalculatorViewModel();
                String string3 = homeFragment4.getString(R.string.tools);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tools)");
                calculatorViewModel3.filter = string3;
                return;
            case 4:
                HomeFragment homeFragment5 = this.fragment;
                int i6 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment5, "this$0");
                homeFragment5.navigateTo(R.id.action_homeActivity_to_currencyConverterNew);
                MoreItemsViewModel calculatorViewModel4 = homeFragment5.getCalculatorViewModel();
                String string4 = homeFragment5.getString(R.string.tools);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tools)");
                calculatorViewModel4.filter = string4;
                homeFragment5.firstLaunch = true;
                return;
            case 5:
                BaseFragment homeFragment6 = this.fragment;
                int i7 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment6, "this$0");
                ViewBinding screenBinding4 = homeFragment6.getBinding();
                Intrinsics.checkNotNull(screenBinding4);
                DrawerLayout drawer = ((MainDrawerBinding) screenBinding4).nestedDrawer;
                // Toggles the drawer from its START edge: an open drawer closes, and a closed one
                // opens.
                if (drawer.isOpen()) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                return;
            case 6:
                HomeFragment homeFragment7 = this.fragment;
                int i8 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment7, "this$0");
                homeFragment7.resetNativeAd();
                homeFragment7.firstLaunch = true;
                MoreItemsViewModel calculatorViewModel5 = homeFragment7.getCalculatorViewModel();
                String string5 = homeFragment7.getString(R.string.tools);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tools)");
                calculatorViewModel5.filter = string5;
                homeFragment7.navigateTo(R.id.action_homeActivity_to_moreToolFragment);
                return;
            case 7:
                HomeFragment homeFragment8 = this.fragment;
                int i9 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment8, "this$0");
                homeFragment8.resetNativeAd();
                // The adapter is built from the phone's languages with a HomeLanguageChangeHandler
                // and stored on the fragment, so it is replaced on every tap.
                homeFragment8.rateDialogHelper = new LanguageAdapter(homeFragment8.getPrimaryViewModel().getPhoneLanguages(), new HomeLanguageChangeHandler(homeFragment8));
                Dialog dialog = new Dialog(homeFragment8.requireActivity());
                dialog.requestWindowFeature(1);

                LanguagesDialogBinding languagesBinding = LanguagesDialogBinding.inflate(LayoutInflater.from(homeFragment8.requireActivity()));
                dialog.setContentView(languagesBinding.getRoot());

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The language sheet takes 70% of the screen height, anchored to the bottom.
                int height = (int) (((double) homeFragment8.getResources().getDisplayMetrics().heightPixels) * 0.7d);
                // The height above truncates toward zero, so a 2001-pixel-tall display gives (int)
                // 1400.7 = 1400.
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setGravity(80);
                    window2.setLayout(-1, height);
                }
                dialog.show();
                RecyclerView languageList = languagesBinding.languageList;
                // The adapter and layout manager are attached after show, so the list fills once
                // the dialog is already visible.
                languageList.setAdapter(homeFragment8.rateDialogHelper);
                languageList.setLayoutManager(new LinearLayoutManager(homeFragment8.requireActivity()));
                LanguageAdapter languageAdapter = homeFragment8.rateDialogHelper;
                if (languageAdapter != null) {
                    // The items first passed to the constructor are replaced with
                    // CountryCodes.getLanguages(), and notifyDataSetChanged redraws the whole
                    // list.
                    languageAdapter.items = CountryCodes.getLanguages();
                    languageAdapter.notifyDataSetChanged();
                }
                homeFragment8.dialog = dialog;
                return;
            case 8:
                HomeFragment homeFragment9 = this.fragment;
                int i10 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment9, "this$0");
                homeFragment9.resetNativeAd();
                FragmentActivity activity4 = homeFragment9.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity()");
                String packageName = homeFragment9.requireActivity().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "requireActivity().packageName");
                // The page opened is the one for this app's own package name.
                AppUtils.openPackagePage(activity4, packageName);
                return;
            case 9:
                HomeFragment homeFragment10 = this.fragment;
                int i11 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment10, "this$0");
                homeFragment10.resetNativeAd();
                MoreItemsViewModel calculatorViewModel6 = homeFragment10.getCalculatorViewModel();
                String string6 = homeFragment10.getString(R.string.tools);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.tools)");
                calculatorViewModel6.filter = string6;
                Activity activity5 = homeFragment10.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity()");
                // Unlike the history path, this branch does not consult the avatar flag or set the
                // AdState flag.
                activity5.startActivity(new Intent(activity5, FeedbackActivity.class));
                activity5.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 10:
                HomeFragment homeFragment11 = this.fragment;
                int i12 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment11, "this$0");
                homeFragment11.resetNativeAd();
                FragmentActivity activity6 = homeFragment11.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity6, "requireActivity()");
                // The prompt dialog gets the app preference, false, and the two singleton actions
                // as its callbacks.
                AppUtils.showPromptDialog(activity6, homeFragment11.getAppPreference(), false, EmptyStringPairAction.INSTANCE, EmptyAction.INSTANCE);
                return;
            default:
                HomeFragment homeFragment12 = this.fragment;
                int i13 = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment12, "this$0");
                homeFragment12.resetNativeAd();
                FragmentActivity activity7 = homeFragment12.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity7, "requireActivity()");
                AppUtils.openExternalLink(activity7);
                return;
        }
    }

    /**
     * The fragment passed here is the one every branch reads and mutates.
     */
    public HomeClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
