/*
 * Provider that returns the instance given at construction on every get, without creating or
 * copying anything.
 */
package app.inject;

import dagger.internal.Provider;

public final class InstanceFactory<T> implements Provider<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
