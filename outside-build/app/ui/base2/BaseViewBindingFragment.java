package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.scientific.calculator.ui.fragments.TaxCalculator;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Both onAttach overloads cast this to TaxCalculator, so only TaxCalculator may extend this base.
 */
public abstract class BaseViewBindingFragment<T extends y3.a_2> extends BaseFragment<T> implements xe.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.f fragmentComponentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseViewBindingFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Null is returned only while no context has been seen. After a wrapper exists and
        // contextAvailable is true, the wrapper is still returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public final Object n() {
        // This is double-checked locking on componentLock. The volatile field makes the created
        // manager visible to other threads.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return fragmentComponentManager.n();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads may run for one attach, and the injected flag keeps injection to
        // a single call.
        if (!injected) {
            injected = true;
            ((TaxCalculatorInjector) this.n()).inject((TaxCalculator) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound wrapper, so views inflated here see a
        // context tied to this fragment.
        return result.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(result, this)
        );
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused on every later attach.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            contextAvailable = se.a_2.a(super.getContext());
        }
    }

    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A repeated attach must reach the same activity that the existing wrapper holds. The
        // message states that retained Hilt fragments are not allowed.
        c8.b_2.h(
                wrapper == null
                        || dagger.hilt.android.internal.managers.f.b(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TaxCalculatorInjector) this.n()).inject((TaxCalculator) this);
        }
    }

    @Override
    @NonNull
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.b(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

}
