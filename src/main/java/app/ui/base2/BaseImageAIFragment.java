/*
 * Base for the image AI fragment that ties a plain AndroidX Fragment to Hilt. It creates one
 * FragmentComponentManager on demand, wraps the fragment's context and layout inflater with it,
 * and runs Injector on the first attach. getContext relies on initContext to build the wrapper.
 * Both attach callbacks share the injected flag, so injection runs once per instance.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.ImageAIFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseImageAIFragment extends Fragment implements GeneratedComponentManager<Object> {
	public boolean hasContext;
	public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseImageAIFragment() {
	}

	/**
	 * Fragment's default onCreateView inflates this layout resource, so subclasses need not
	 * override it.
	 */
	public BaseImageAIFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	public final void initContext() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read once, together with the wrapper, from the host context current at that moment.
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final Context getContext() {
		// After detach super.getContext() is null; the wrapper is still returned only when
		// hasContext recorded the flag as true.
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

		return this.componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.initContext();
		if (!this.injected) {
			this.injected = true;
			// The component must implement Injector and this instance must be an ImageAIFragment,
			// or these casts throw ClassCastException.
			Injector injector = (Injector)this.generatedComponent();
			ImageAIFragment fragment = (ImageAIFragment)this;
			injector.inject();
		}
	}

	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
		// Rejects a re-attach to another activity, since the wrapper cached by initContext still
		// points at the first host.
		CommonUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContext();
		if (!this.injected) {
			this.injected = true;
			Injector injector = (Injector)this.generatedComponent();
			ImageAIFragment fragment = (ImageAIFragment)this;
			injector.inject();
		}

	}

	@NonNull
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// ViewModels created with the default factory pass through Hilt's wrapper around the
		// superclass factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
