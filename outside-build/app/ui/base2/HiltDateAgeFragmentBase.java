package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.DateAgeCalculator;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for DateAgeCalculator only: both onAttach methods cast this to it, so any other subclass
 * throws ClassCastException.
 */
public abstract class HiltDateAgeFragmentBase<B extends y3.a_2> extends BaseFragment<B> implements xe.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper ready, return null rather than wrap a null context. Once
        // contextReady is set, the wrapper is returned even after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object n() {
        // volatile lets the unlocked read see a complete instance. The re-check under the lock
        // stops two threads each building a manager.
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
        // The wrapper is created before injection so getContext() already returns it during
        // injection.
        ensureContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((DateAgeCalculatorListener) n())
                    .injectDateAgeCalculator((DateAgeCalculator) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Created only once; later attaches keep it, so onAttach(Activity) insists on the same
            // activity.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = se.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to another activity fails this condition, because the kept wrapper still
        // wraps the first one.
        c8.b_2.h(contextWrapper == null || dagger.hilt.android.internal.managers.f.b(contextWrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
        // Shares the flag with onAttach(Context); whichever attach runs first injects, the other
        // skips.
        if (!injected) {
            injected = true;
            ((DateAgeCalculatorListener) n())
                    .injectDateAgeCalculator((DateAgeCalculator) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
