/*
 * Adapts three listener interfaces to a single Kotlin Function1. Success values and activity
 * results are passed through unchanged, while an earned reward invokes the function with true.
 * mode selects a branch in onSuccess, and every mode invokes the callback with the result.
 */
package ads;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards success results, activity results and earned rewards to a single callback.
 */
public final class CallbackAdapter implements OnSuccessListener, ActivityResultCallback, OnUserEarnedRewardListener {
    public final int mode;
    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        Function1 fn;
        switch (this.mode) {
            case 0:
                fn = this.callback;
                // Throws if the callback is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(obj);
                return;
            default:
                fn = this.callback;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Function1 fn = this.callback;
        // The cast throws ClassCastException if the result is not an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(result);
    }

    /**
     * i becomes the mode that onSuccess switches on.
     */
    public CallbackAdapter(Function1 rewardedAdSuccessOrFailure, int i) {
        this.mode = i;
        this.callback = rewardedAdSuccessOrFailure;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Function1 fn = this.callback;
        Intrinsics.checkNotNullParameter(fn, "$rewardedAdSuccessOrFailure");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        // The reward amount and type are not forwarded; the callback receives only Boolean.TRUE.
        fn.invoke(Boolean.TRUE);
    }
}
