/*
 * Base for keyed extras kept in an insertion-ordered map and read through a typed get.
 */
package app.viewmodel

abstract class ViewModelExtras {

    @JvmField
    val values: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    interface Key<T>

    object Empty : ViewModelExtras() {

        // Ignores values and returns null for every key.
        override fun <T> get(key: Key<T>): T? = null

    }

    abstract operator fun <T> get(key: Key<T>): T?

}
