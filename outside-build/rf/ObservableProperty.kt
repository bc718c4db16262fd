/*
 * Holds one value behind property-delegate operators. Reads return the stored value. A write first
 * asks beforeChange, which may veto it, then stores the value and passes the old and new values to
 * afterChange.
 */
package rf

import app.functions.i_2

abstract class ObservableProperty<V>(private var value: V) : ValueWriter<Any?, V>{

    open operator fun getValue(thisRef: Any?, property: i_2<*>): V = value

    override fun setValue(thisRef: Any?, property: i_2<*>, value: V) {
        val oldValue = this.value
        // A false result leaves the stored value untouched and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(
        property: i_2<*>,
        oldValue: V,
        newValue: V
    ):Boolean {
        return true
    }
    open fun afterChange(
        property: i_2<*>,
        oldValue: V,
        newValue: V
    ) {
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
