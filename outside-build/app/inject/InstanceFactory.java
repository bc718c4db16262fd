package app.inject;

/**
 * Every get returns the object given to the constructor, including null.
 */
public final class InstanceFactory<T> implements ze.a_2<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
