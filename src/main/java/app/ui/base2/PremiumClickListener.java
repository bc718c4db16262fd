/*
 * Handles the premium screen's two buttons. Index 0 logs an analytics event and then runs four
 * guards in order: already premium, no network, billing not connected and no selected product.
 * Each guard shows a toast and stops; only when all pass is the billing flow launched for
 * selectedProduct. Any other index leaves the screen, choosing between navigateUp and a back-stack
 * pop by the image view model's imagePath.
 */
package app.ui.base2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;

import ads.AdsExtensionsKt;
import analytics.Analytics;
import app.billing.BillingViewModel;
import com.example.scientific.calculator.ui.fragments.PremiumFragment;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;
import app.dialogs.AppUtils;
import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final int index;
    public final PremiumFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PremiumFragment fragment = this.fragment;
                int i2 = PremiumFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logged before any check, so every tap is counted, including those that end in a
                // toast.
                Analytics.logEvent("Upgrade_now_button");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // A premium user gets the already_purchased toast and never reaches billing.
                if (AdsExtensionsKt.isPremiumUser(activity)) {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String string = fragment.getString(R.string.already_purchased);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_purchased)");
                    AppUtils.showToast(requireContext, string);
                    return;
                }
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Function1<? super String, Unit> function1 = AppUtils.stringCallback;
                // The network check comes before the billing connection check, so an offline user
                // never sees the connection toast.
                if (!AdsExtensionsKt.isNetworkAvailable(requireActivity)) {
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    AppUtils.showToast(requireContext2, "no_internet_connection");
                    return;
                }

                BillingViewModel billingViewModel = fragment.getBillingViewModel();
                // areEqual against Boolean.TRUE means both a null and a false connection value
                // count as not connected.
                if (!Intrinsics.areEqual(billingViewModel.isConnected().getValue(), Boolean.TRUE)) {
                    Context requireContext3 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    AppUtils.showToast(requireContext3, "failed_to_connect");
                    return;
                }
                // With no product selected, billing is not started and the failed_to_connect1
                // toast is shown instead.
                if (fragment.selectedProduct != null) {
                    BillingViewModel billingViewModel2 = fragment.getBillingViewModel();
                    ProductDetails productOffer = fragment.selectedProduct;
                    // The field is read again here, after the null check above.
                    Intrinsics.checkNotNull(productOffer);
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    billingViewModel2.launchBillingFlow(productOffer, requireActivity2);
                    return;
                }
                Context requireContext4 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                AppUtils.showToast(requireContext4, "failed_to_connect1");
                return;
            default:
                PremiumFragment fragment2 = this.fragment;
                int i3 = PremiumFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // If imagePath equals "Home", navigateUp() is called on the navigation controller.
                // Otherwise the stack pops down to imageAIFragment, which stays because inclusive
                // is false.
                if (Intrinsics.areEqual(fragment2.getImageViewModel().getImagePath(), "Home")) {
                    NavHostFragment.findNavController(fragment2).navigateUp();
                    return;
                } else {
                    NavHostFragment.findNavController(fragment2).popBackStack(R.id.imageAIFragment, false);
                    return;
                }
        }
    }

    /**
     * The fragment passed here supplies the view models, activity and navigation controller for
     * both branches.
     */
    public PremiumClickListener(PremiumFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
