/*
 * Wraps a provider so its first result is cached and returned by every later get, using a
 * double-checked read of the volatile instance and locking this provider only while the value is
 * first made.
 */
package app.inject;

import dagger.internal.Provider;

import java.util.Objects;

public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * Sentinel distinct from any delegate result, so even a null result is cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Objects.requireNonNull(delegate);
        // An already wrapped provider is returned as is, avoiding a second cache; a null delegate
        // throws NullPointerException.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider<T>(delegate);
    }

    public static Object checkNotRecursive(Object previous, Object newObject) {
        // The same object or UNINITIALIZED is accepted as the prior value. Any other value means
        // delegate.get re-entered this provider and produced a second result.
        boolean isNotUnresolved = previous != UNINITIALIZED;
        if (isNotUnresolved && previous != newObject) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + previous
                    + " & "
                    + newObject
                    + ". This is likely due to a circular dependency.");
        }
        return newObject;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Since synchronized is reentrant, a delegate that calls get on this provider
                    // may already have stored a value, which is compared with result.
                    checkNotRecursive(instance, result);
                    instance = result;
                    // Dropped once the value is stored so the delegate can be collected; later
                    // calls never reach it.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
