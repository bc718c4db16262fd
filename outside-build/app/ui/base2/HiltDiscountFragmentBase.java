package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.DiscountCalculator;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltDiscountFragmentBase<B extends y3.a_2> extends BaseFragment<B> implements xe.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object n() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((DiscountCalculatorInjector) n())
                    .inject((DiscountCalculator) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = se.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        c8.b_2.h(contextWrapper == null || dagger.hilt.android.internal.managers.f.b(contextWrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((DiscountCalculatorInjector) n())
                    .inject((DiscountCalculator) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
