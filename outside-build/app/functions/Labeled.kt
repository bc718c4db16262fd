/*
 * Adds a string label to something both Named and Identifiable.
 */
package app.functions

interface Labeled<T>: Named, Identifiable {
    fun label(): String
}
