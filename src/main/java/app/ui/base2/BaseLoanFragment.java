/*
 * Hilt wiring for the loan calculator fragment built on BaseFragment. The context, layout inflater
 * and default ViewModel factory all go through a FragmentComponentManager made on first need. On
 * attach, initContext caches the context wrapper, and the component is cast to
 * LoanCalculatorInjector to inject the LoanCalculator once.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import com.example.scientific.calculator.ui.fragments.LoanCalculator;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseLoanFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {

	/**
	 * Holds FragmentGetContextFix's disabled flag; this flag, not the field name, decides whether
	 * getContext answers after detach.
	 */
	public boolean hasContext;
    public ContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		this.initContext();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Only one thread creates the manager; the volatile field publishes it to the others
		// without further locking.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContext();
		// Both attach overloads reach this point for one attach, since onAttach(Context) forwards
		// to onAttach(Activity); the flag keeps injection to the first.
		if (!injected) {
			injected = true;
			((LoanCalculatorInjector) generatedComponent()).injectLoanCalculator((LoanCalculator) this);
		}
	}

	@NonNull
    @Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initContext() {
		// The wrapper is built from the host context at first use and is never replaced
		// afterwards.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Hilt's Preconditions.checkState throws IllegalStateException when a re-attach brings an
		// activity other than the one the cached wrapper was made for.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		if (!injected) {
			injected = true;
			((LoanCalculatorInjector) generatedComponent()).injectLoanCalculator((LoanCalculator) this);
		}
	}

	@Override
	@NonNull
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
