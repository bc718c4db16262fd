/*
 * Forwards native session calls to a component that becomes available later, answering with a
 * no-op session or false until then. The constructor registers a dispatcher callback that fills
 * delegate when the deferred provider delivers the component. Queries read that reference
 * atomically, while beginSession queues its work on the same provider so it runs once the
 * component exists.
 */
package nativecrash;

import androidx.annotation.NonNull;

import components.DeferredProvider;

import deferred.DeferredValue;

import java.util.concurrent.atomic.AtomicReference;

import sessions.SessionData;

import tasks.OpenSessionHandler;

public final class NativeSessionRouter implements NativeComponent {


    // No-op session used when native component not yet available
    public static final NoOpSession NO_OP = new NoOpSession();

    public final DeferredValue<NativeComponent> deferredProvider;
    /**
     * Null until the provider delivers the component; written only by the callback registered in
     * the constructor.
     */
    public final AtomicReference<NativeComponent> delegate = new AtomicReference<>(null);

    /**
     * Registration happens during construction, so the callback holds this router before the
     * constructor returns.
     */
    public NativeSessionRouter(DeferredValue<NativeComponent> deferredProvider) {
        this.deferredProvider = deferredProvider;
        ((DeferredProvider) deferredProvider).onAvailable(new CallbackDispatcher(this, 0));
    }

    @NonNull
    @Override
    public final NativeSession sessionFor(@NonNull String sessionId) {
        // The reference is read once, so the null check and the call use the same value even if it
        // is set in between.
        NativeComponent resolved = delegate.get();
        return resolved != null ? resolved.sessionFor(sessionId) : NO_OP;
    }

    @Override
    public final boolean isNativeAvailable() {
        NativeComponent resolved = delegate.get();
        // Reports false until the component has been delivered.
        return resolved != null && resolved.isNativeAvailable();
    }

    @Override
    public final boolean hasSession(@NonNull String sessionId) {
        NativeComponent resolved = delegate.get();
        return resolved != null && resolved.hasSession(sessionId);
    }

    @Override
    public final void beginSession(@NonNull String sessionId, @NonNull String generatorId,
                             long startTimeMicros, @NonNull SessionData appData) {
        // Opening is deferred rather than dropped: the handler runs when the provider delivers the
        // component, even if the caller returns long before.
        CircularRevealWidget.INSTANCE.verbose("Deferring native open session: " + sessionId);
        ((DeferredProvider) deferredProvider).onAvailable(new OpenSessionHandler(sessionId, generatorId, startTimeMicros, appData));
    }

    public static final class NoOpSession implements NativeSession {

    }
}
