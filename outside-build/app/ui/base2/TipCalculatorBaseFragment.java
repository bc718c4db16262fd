package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.example.scientific.calculator.ui.fragments.TipCalculator;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Both onAttach overloads cast this to TipCalculator, so only TipCalculator may extend this base.
 */
public abstract class TipCalculatorBaseFragment<T extends y3.a_2> extends BaseFragment<T> implements xe.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.f fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only before any context is known. After that, callers get the wrapper,
        // not the raw context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object n() {
        // This is double-checked locking. Without the volatile field, another thread could see a
        // partly built manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.fragmentComponentManager.n();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag stops the Context and Activity overloads of onAttach from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((TipCalculatorInjector) n()).injectTipCalculator((TipCalculator) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views receive a context tied to this fragment.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and kept across reattaches.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            this.contextAvailable = se.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The check requires that a reattach target the same activity the wrapper already holds.
        c8.b_2.h(wrapper == null || dagger.hilt.android.internal.managers.f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TipCalculatorInjector) n()).injectTipCalculator((TipCalculator) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ue.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
