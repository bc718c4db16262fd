/*
 * When the context becomes available, gets the generated component from the activity's component
 * manager and injects the activity as a GpaCalculator. The shared injected flag is set first, so
 * later callbacks skip the injection.
 */
package app.ui.base2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.scientific.calculator.ui.fragments.GpaCalculator;

public final class GpaCalculatorInjector2 implements OnContextAvailableListener {
    public final BindingActivity fragment;

    public GpaCalculatorInjector2(BindingActivity someFragment) {
        this.fragment = someFragment;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BindingActivity fragment = this.fragment;
        if (!fragment.injected) {
            fragment.injected = true;
            Object component = fragment.getComponentManager().generatedComponent();
            ((GpaCalculatorInjector) component).inject((GpaCalculator) fragment);
        }
    }
}
