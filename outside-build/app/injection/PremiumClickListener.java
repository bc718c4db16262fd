package app.injection;

import app.analytics.AnalyticsLogger;
import app.billing.BillingViewModel;
import app.dialogs.AppUtils;
import app.utils.ContextUtils;

import af.f0_2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import bf.n_2;

import com.example.scientific.calculator.ui.activities.PremiumActivity;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import java.util.ArrayList;
import java.util.List;

import nf.l_2;

import zf.e0_2;

/**
 * An actionId of 0 goes back; any other value starts the subscription purchase.
 */
public final class PremiumClickListener implements View.OnClickListener {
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
                e0_2.f(premiumActivity, "this$0");
                premiumActivity.onBackPressed();
                return;
            }
            default: {
                PremiumActivity premiumActivity2 = this.activity;
                int i2 = PremiumActivity.stateCode;
                e0_2.f(premiumActivity2, "this$0");
                AnalyticsLogger.logEvent("subscription_purchase_click");
                // Checks run in this order: already premium, network available, billing connected,
                // product details loaded. Each failure shows its own message and stops there.
                if (!ContextUtils.isPremium(premiumActivity2)) {
                    l_2<? super String, f0_2> function1 = AppUtils.errorCallback;
                    if (ContextUtils.isNetworkAvailable(premiumActivity2)) {
                        // Only an explicit TRUE counts as connected; a null or false value shows
                        // failed_to_connect.
                        if (e0_2.a(premiumActivity2.getBillingViewModel().isConnected.d(), Boolean.TRUE)) {
                            i5.h_2 productDetails = premiumActivity2.premiumHelper;
                            if (productDetails != null) {
                                List offerDetailsList = productDetails.h;
                                i5.h_2.e_2 offerDetails;
                                String token;
                                // A missing offer list, first offer or token falls back to an
                                // empty token, which the check below rejects with an
                                // IllegalArgumentException.
                                if (offerDetailsList == null || (offerDetails = (i5.h_2.e_2) offerDetailsList.get(0)) == null || (token = offerDetails.a) == null) {
                                    token = "";
                                }
                                BillingViewModel billingViewModel = premiumActivity2.getBillingViewModel();
                                i5.h_2 details = premiumActivity2.premiumHelper;
                                e0_2.c(details);
                                Log.e("TAG--", "token: " + token);
                                i5.f.a_2 flowParamsBuilder = new i5.f.a_2();
                                i5.f.b_2.a_2 productParamsBuilder = new i5.f.b_2.a_2();
                                productParamsBuilder.b(details);
                                if (TextUtils.isEmpty(token)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productParamsBuilder.b = token;
                                // The flow parameters carry exactly one product, built from these
                                // details and the first offer's token.
                                List list = n_2.b(productParamsBuilder.a());
                                flowParamsBuilder.a = new ArrayList<>(list);
                                billingViewModel.launchBillingFlow(premiumActivity2, flowParamsBuilder.a());
                            } else {
                                AppUtils.showMessage(premiumActivity2, "failed_to_connect1");
                            }
                        } else {
                            AppUtils.showMessage(premiumActivity2, "failed_to_connect");
                        }
                    } else {
                        AppUtils.showMessage(premiumActivity2, "no_internet_connection");
                    }
                } else {
                    String string = premiumActivity2.getString(R.string.already_purchased);
                    e0_2.e(string, "getString(R.string.already_purchased)");
                    AppUtils.showMessage(premiumActivity2, string);
                }
                return;
            }
        }
    }
}
