/*
 * Extras that can be written through set, seeded from another extras instance.
 */
package app.viewmodel

class MutableExtras(initialExtras: ViewModelExtras = Empty): ViewModelExtras() {

    init {
        // Copies the entries at construction, so later changes to initialExtras are not seen here.
        values += initialExtras.values
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = values[key] as T?

    operator fun <T> set(key: Key<T>, value: T) {
        values[key] = value
    }

}
