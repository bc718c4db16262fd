package app.ui.base2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.AdsExtensionsKt;
import analytics.EventLogger;
import app.billing.BillingViewModel;
import com.example.scientific.calculator.ui.fragments.PremiumFragment;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;
import app.dialogs.AppUtils;
import functions.SingleArgFunction;
import helpers.ProductOffer;
import image.viewmodel.ImageViewModel;
import lang.UnitResult;
import runtime.Checks;

/**
 * Index 0 handles the upgrade button. Any other index navigates back.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int index;
    public final PremiumFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PremiumFragment fragment = this.fragment;
                int i2 = PremiumFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment, "this$0");
                EventLogger.logEvent("Upgrade_now_button");
                FragmentActivity activity = fragment.requireActivity();
                Checks.checkNotNullExpressionValue(activity, "requireActivity()");
                // A premium user gets the already-purchased message, and no billing flow starts.
                if (AdsExtensionsKt.isPremiumUser(activity)) {
                    Context requireContext = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String string = fragment.getString(R.string.already_purchased);
                    Checks.checkNotNullExpressionValue(string, "getString(R.string.already_purchased)");
                    AppUtils.showMessage(requireContext, string);
                    return;
                }
                FragmentActivity requireActivity = fragment.requireActivity();
                Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SingleArgFunction<? super String, UnitResult> function1 = AppUtils.messageListener;
                // The checks run in order: network, then billing connection, then selected
                // product. Each failure shows a message and stops there.
                if (!AdsExtensionsKt.isNetworkAvailable(requireActivity)) {
                    Context requireContext2 = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    AppUtils.showMessage(requireContext2, "no_internet_connection");
                    return;
                }

                BillingViewModel billingViewModel = fragment.getBillingViewModel();
                // isConnected must hold exactly TRUE. A null value counts as not connected.
                if (!Checks.areEqual(billingViewModel.isConnected.getValue(), Boolean.TRUE)) {
                    Context requireContext3 = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    AppUtils.showMessage(requireContext3, "failed_to_connect");
                    return;
                }
                // With no selected product, "failed_to_connect1" is shown instead of launching
                // billing.
                if (fragment.selectedProduct != null) {
                    BillingViewModel billingViewModel2 = fragment.getBillingViewModel();
                    ProductOffer productOffer = fragment.selectedProduct;
                    Checks.checkNotNull(productOffer);
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Checks.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    billingViewModel2.launchBillingFlow(productOffer, requireActivity2);
                    return;
                }
                Context requireContext4 = fragment.requireContext();
                Checks.checkNotNullExpressionValue(requireContext4, "requireContext()");
                AppUtils.showMessage(requireContext4, "failed_to_connect1");
                return;
            default:
                PremiumFragment fragment2 = this.fragment;
                int i3 = PremiumFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(fragment2, "this$0");
                // If imagePath equals "Home", m() is called on the navigation controller.
                // Otherwise the stack pops down to imageAIFragment, which stays because inclusive
                // is false.
                if (Checks.areEqual(((ImageViewModel) fragment2.viewModel.getValue()).imagePath, "Home")) {
                    androidx.navigation.fragment.a_2.a(fragment2).m();
                    return;
                } else {
                    androidx.navigation.fragment.a_2.a(fragment2).popBackStack(R.id.imageAIFragment, false);
                    return;
                }
        }
    }

    public PremiumClickListener(PremiumFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
