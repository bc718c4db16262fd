/*
 * Combines Converter with Readable of V and adds no members of its own.
 */
package app.functions

interface Mapper<T, V>: Converter<T, V>, Readable<V>
