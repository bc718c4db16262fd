/*
 * Describes a readable, callable holder of V with get() and a Ref producer.
 */
package app.functions

interface ValueHolder<V>: Readable<V>, () -> V {

    fun getRef(): Ref<V>

    fun get(): V

    interface Ref<V>: ProducerFunction<V>, () -> V
}
