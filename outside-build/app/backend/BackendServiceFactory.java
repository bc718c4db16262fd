/*
 * Provider that builds a fresh BackendService on every get call. It pulls a context, a wall clock
 * and a monotonic clock from their own providers at that moment.
 */
package app.backend;

import android.content.Context;

import providers.Provider;

import time.Clock;

public final class BackendServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> monotonicClockProvider;
    public final Provider<Clock> wallClockProvider;

    public BackendServiceFactory(Provider<Context> contextProvider, Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public final Object get() {
        // Clocks are passed wall first, then monotonic, matching the constructor's argument order
        // rather than the field declaration order.
        return new BackendService((Context) this.contextProvider.get(), (Clock) this.wallClockProvider.get(), (Clock) this.monotonicClockProvider.get());
    }
}
