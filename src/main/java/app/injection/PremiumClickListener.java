/*
 * Handles two PremiumActivity buttons, chosen by actionId: 0 acts as back and any other value
 * starts a subscription purchase. The purchase path checks, in order, premium status, network,
 * billing connection and loaded product details, and shows a toast at the first check that fails.
 * When all checks pass, it builds BillingFlowParams from the first subscription offer and hands
 * them to the BillingViewModel.
 */
package app.injection;

import ads.AdsExtensionsKt;
import analytics.Analytics;
import app.billing.BillingViewModel;
import app.dialogs.AppUtils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.example.scientific.calculator.ui.activities.PremiumActivity;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * 0 selects back navigation; every other value, not only 1, selects the purchase flow.
     */
    public final int actionId;
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity premiumActivity, int i) {
        this.actionId = i;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                PremiumActivity premiumActivity = this.activity;
                int i = PremiumActivity.stateCode;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.onBackPressed();
                return;
            }
            default: {
                PremiumActivity premiumActivity2 = this.activity;
                int i2 = PremiumActivity.stateCode;
                Intrinsics.checkNotNullParameter(premiumActivity2, "this$0");
                // The click is logged before any check, so it is counted even when no purchase can
                // start.
                Analytics.logEvent("subscription_purchase_click");
                if (!AdsExtensionsKt.isPremiumUser(premiumActivity2)) {
                    Function1<? super String, Unit> function1 = AppUtils.stringCallback;
                    if (AdsExtensionsKt.isNetworkAvailable(premiumActivity2)) {
                        // isConnected() may hold null or false; comparing with TRUE treats both as
                        // not connected.
                        if (Intrinsics.areEqual(premiumActivity2.getBillingViewModel().isConnected().getValue(), Boolean.TRUE)) {
                            ProductDetails productDetails = premiumActivity2.premiumHelper;
                            if (productDetails != null) {
                                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                                ProductDetails.SubscriptionOfferDetails offerDetails;
                                String token;
                                // Falls back to an empty token when there is no offer list, the
                                // first offer is null or that offer has no token.
                                if (offerDetailsList == null || (offerDetails = offerDetailsList.get(0)) == null || (token = offerDetails.getOfferToken()) == null) {
                                    token = "";
                                }
                                BillingViewModel billingViewModel = premiumActivity2.getBillingViewModel();
                                ProductDetails details = premiumActivity2.premiumHelper;
                                // Re-reads the field checked above; checkNotNull throws if it has
                                // since become null.
                                Intrinsics.checkNotNull(details);
                                Log.e("TAG--", "token: " + token);
                                BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                productParamsBuilder.setProductDetails(details);
                                // An empty token, including the fallback above, throws
                                // IllegalArgumentException here, so a purchase needs an offer that
                                // carries a token.
                                if (TextUtils.isEmpty(token)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productParamsBuilder.setOfferToken(token);
                                List<BillingFlowParams.ProductDetailsParams> list = Collections.singletonList(productParamsBuilder.build());
                                // The list is copied into an ArrayList holding the single product
                                // entry.
                                flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(list));
                                billingViewModel.launchBillingFlowWithParams(premiumActivity2, flowParamsBuilder.build());
                            } else {
                                // Shown when product details have not loaded; the text goes in as
                                // a literal string, not a resource id.
                                AppUtils.showToast(premiumActivity2, "failed_to_connect1");
                            }
                        } else {
                            AppUtils.showToast(premiumActivity2, "failed_to_connect");
                        }
                    } else {
                        AppUtils.showToast(premiumActivity2, "no_internet_connection");
                    }
                } else {
                    // Premium users get the localized already-purchased message and no billing
                    // call.
                    String string = premiumActivity2.getString(R.string.already_purchased);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_purchased)");
                    AppUtils.showToast(premiumActivity2, string);
                }
                return;
            }
        }
    }
}
