/*
 * Generic marker interface over T that declares no methods at all.
 */
package app.event;

public interface Transformer<T> {
}
