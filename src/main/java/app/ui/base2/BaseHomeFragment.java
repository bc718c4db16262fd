/*
 * Adds Hilt wiring to a ViewBinding-based home fragment. A FragmentComponentManager is created on
 * first use and supplies the component that is cast to HomeFragmentInjector, while the fragment's
 * context and inflater are wrapped so lookups resolve through it. initContext must run before
 * getContext hands out the wrapper. Both onAttach overloads call it and then inject the
 * HomeFragment, guarded by injected so this happens once.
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
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.HomeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHomeFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
	/**
	 * Holds the FragmentGetContextFix disabled flag; despite the name, it decides whether
	 * getContext still answers after the fragment loses its host.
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
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		// Reached only after componentManager is set, so every caller gets its component from the
		// same manager for this fragment.
		return this.componentManager.generatedComponent();
	}

    @Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.initContext();
		if (!this.injected) {
			this.injected = true;
			((HomeFragmentInjector)this.generatedComponent()).injectHomeFragment((HomeFragment)this);
		}
	}

	@NonNull
    @Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning keeps the inflater's settings but swaps its context, so views inflated for this
		// fragment can reach its component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initContext() {
		// Guarding on null keeps the first wrapper for the fragment's lifetime; onAttach(Activity)
		// checks any later host against it.
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

    @Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
		CommonUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContext();
		if (!this.injected) {
			this.injected = true;
			((HomeFragmentInjector)this.generatedComponent()).injectHomeFragment((HomeFragment)this);
		}
	}

	@NonNull
    @Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
