/*
 * Defers two-argument calls, such as ad failure reports, asset loading, payload, result and
 * message handling, or web view handling, by storing both values as Objects and casting them when
 * run chooses a branch by mode. Eighteen branches route to static handlers; mode 17 and any
 * unlisted value go to WebViewController.handleWebView.
 */
package app.tasks;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.inmobi.media.b2_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.q3_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.tb_2;
import com.inmobi.media.v7_2;
import com.inmobi.media.w0_2$c;
import com.inmobi.media.z1_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.b_2;
import com.vungle.ads.c_2$b;

import java.io.Serializable;

import ads.core.AdCallback;
import ads.core.AdError;
import ads.core.FullscreenAd;
import ads.core.FullscreenAd.AdEventForwarder;

import content.ContentStore;

import display.AdPresenter;

import events.PayloadHandler;

import loader.AssetLoader;
import loader.AssetRequest;

import messages.MessageHandler;

import model.Outcome;

import results.ResultHandler;

import web.WebViewController;

// Forwards two captured arguments to the static handler selected by mode.
public final class MultiDispatchRunnable implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;

    public MultiDispatchRunnable(Object obj, Object obj2, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // The locals are swapped relative to the fields: obj is second and obj2 is first, and
        // every branch passes obj2, that is first, as the leading argument.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                n6_2.a((n6_2) obj2, (b2_2) obj);
                return;
            case 1:
                q3_2.a((WindowInsets) obj2, (Context) obj);
                return;
            case 2:
                rb_2.a((rb_2) obj2, (tb_2) obj);
                return;
            case 3:
                s0_2.a((s0_2) obj2, (ApplicationExitInfo) obj);
                return;
            case 4:
                v7_2.a((z1_2) obj2, (v7_2) obj);
                return;
            case 5:
                w0_2$c.a((Context) obj2, (w0_2$c) obj);
                return;
            case 6:
                // Here first must be the SdkInitializationListener and second the String.
                InMobiSdk.c((SdkInitializationListener) obj2, (String) obj);
                return;
            case 7:
                // Modes 7 to 10 all carry an AdError in second but expect different types in
                // first, so the mode must match the object actually stored there.
                b_2.a((b_2) obj2, (AdError) obj);
                return;
            case 8:
                AdEventForwarder.dispatchAdFailure((FullscreenAd) obj2, (AdError) obj);
                return;
            case 9:
                c_2$b.b((com.vungle.ads.c_2) obj2, (AdError) obj);
                return;
            case 10:
                AdPresenter.reportFailure((AdCallback) obj2, (AdError) obj);
                return;
            case 11:
                AdPresenter.deliverTo((AdPresenter) obj2, (AdCallback) obj);
                return;
            case 12:
                AssetLoader.load((AssetLoader) obj2, (AssetRequest) obj);
                return;
            case 13:
                ContentStore.applyKey((ContentStore) obj2, (String) obj);
                return;
            case 14:
                PayloadHandler.handlePayload((PayloadHandler) obj2, (Serializable) obj);
                return;
            case 15:
                ResultHandler.handleResult((ResultHandler) obj2, (Outcome) obj);
                return;
            case 16:
                MessageHandler.handleMessage((MessageHandler) obj2, (String) obj);
                return;
            default:
                // Mode 17 and any unlisted value, negatives included, arrive here with a
                // WebViewController in first and a WebView in second.
                WebViewController.handleWebView((WebViewController) obj2, (WebView) obj);
                return;
        }
    }
}
