/*
 * Provider that builds a fresh Processor on every get call from the context and BackendService its
 * two providers return.
 */
package app.backend;

import android.content.Context;

import providers.Provider;

public final class ProcessorFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<BackendService> storeProvider;

    public ProcessorFactory(Provider<Context> contextProvider, Provider<BackendService> storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Each call asks both providers again, so nothing is cached here.
        return new Processor((Context) this.contextProvider.get(), (BackendService) this.storeProvider.get());
    }
}
