/*
 * Declares a T-to-V function that exposes a Source, itself a T-to-V producer.
 */
package app.functions

interface Converter<T, V>: Readable<V>, (T) -> V {

    fun getSource(): Source<T, V>

    interface Source<T, V>: ProducerFunction<V>, (T) -> V
}
