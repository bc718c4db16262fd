package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.util2.CommonUtils;
import com.example.scientific.calculator.ui.fragments.LoadingFragment;
import components.GeneratedComponent;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import factories.HiltViewModelFactories;

/**
 * Fragment base for LoadingFragment. It hands out a wrapped context and inflater and injects
 * itself once, on first attach.
 */
public abstract class BaseLoadingFragment
        extends Fragment
        implements GeneratedComponent {

    public boolean hasContext;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;



    public BaseLoadingFragment() {
        super();
    }

    public BaseLoadingFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Idempotent: only the first call creates the wrapper. Later calls from getContext and both
     * onAttach overloads change nothing.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager
                .FragmentContextWrapper(super.getContext(), this);
            hasContext = ContextUtils.hasContext(super.getContext());
        }
    }

    /**
     * Final, so subclasses always see the wrapper rather than the host context. Before attach,
     * with nothing recorded, this is null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * The manager is created lazily with double-checked locking. The volatile field keeps a
     * half-built manager from being read outside the lock.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ContextInjector injector = (ContextInjector) generatedComponent();
            LoadingFragment fragment = (LoadingFragment) this;
            injector.injectLoadingFragment();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Builds a fresh wrapper around the inflater rather than reusing contextWrapper, so
        // inflated views get this fragment through the inflater's context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new ViewComponentManager
                        .FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager
                .FragmentContextWrapper wrapper = contextWrapper;
        // Compares the new activity with the one held by the wrapper from a previous attach. A
        // fragment kept across activity recreation fails here.
        CommonUtils.checkState(
                wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            ContextInjector injector = (ContextInjector) generatedComponent();
            LoadingFragment fragment = (LoadingFragment) this;
            injector.injectLoadingFragment();
        }
    }

    /**
     * Wraps the default factory so view models requested from this fragment can come from the
     * injection graph.
     */
    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories
                .wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
