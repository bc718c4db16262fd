package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.LoanCalculator;
import components.GeneratedComponent;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import factories.HiltViewModelFactories;

/**
 * Base for LoanCalculator with wrapped context and inflater. Members are injected once, whichever
 * onAttach overload runs first.
 */
public abstract class BaseLoanFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponent {

	public boolean hasContext;
    public FragmentContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Null only when there is no host context and initContext never recorded one. Otherwise the
	 * wrapper is returned.
	 */
	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		this.initContext();
		return this.contextWrapper;
	}

	/**
	 * Double-checked locking. The volatile field makes the first unlocked read safe, and the lock
	 * allows only one manager.
	 */
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * initContext runs before injection, so the wrapper exists by the time dependencies are
	 * supplied.
	 */
	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContext();
		if (!injected) {
			injected = true;
			((LoanCalculatorInjector) generatedComponent()).injectLoanCalculator((LoanCalculator) this);
		}
	}

	@NonNull
    @Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
	}

	/**
	 * The first call fixes the wrapper. Later calls keep it, which the activity check in
	 * onAttach(Activity) depends on.
	 */
	public final void initContext() {
		if (contextWrapper == null) {
			contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			hasContext = ContextUtils.hasContext(super.getContext());
		}
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper wrapper = contextWrapper;
		// A different activity from the one the existing wrapper holds fails this check. The first
		// attach passes because no wrapper exists yet.
		CommonUtils.checkState(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		if (!injected) {
			injected = true;
			((LoanCalculatorInjector) generatedComponent()).injectLoanCalculator((LoanCalculator) this);
		}
	}

	@Override
	@NonNull
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return HiltViewModelFactories.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
