package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for CurrencyConverterNew only: both onAttach methods cast this to that subclass, so any
 * other subclass throws ClassCastException.
 */
public abstract class HiltFragmentBase<B extends y3.a_2> extends BaseFragment<B> implements xe.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper ready, report no context rather than wrapping null. Once
        // contextReady is set, the wrapper is returned even if the host context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object n() {
        // componentManager is volatile so the unlocked read sees a fully built instance. The
        // second check inside the lock stops two threads each creating one.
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
        // ensureContext runs first so getContext() already returns the wrapper while injection
        // runs.
        ensureContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((CurrencyConverterBinder) n())
                    .bindConverter((CurrencyConverterNew) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, not the bare inflater
        // context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Built once and reused on later attaches, which is why onAttach(Activity) requires
            // the same activity.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = se.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this condition, since the cached wrapper
        // still wraps the first one.
        c8.b_2.h(contextWrapper == null || dagger.hilt.android.internal.managers.f.b(contextWrapper)
                == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
        // onAttach(Context) shares this flag, so whichever attach runs first injects and the other
        // skips.
        if (!injected) {
            injected = true;
            ((CurrencyConverterBinder) n())
                    .bindConverter((CurrencyConverterNew) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
