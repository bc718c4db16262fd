/*
 * Describes an enabled flag, a target identity and a list of items.
 */
package app.functions

interface Descriptor {
    fun isEnabled(): Boolean
    fun getTarget(): Identifiable
    fun getItems(): List<Item>
}
