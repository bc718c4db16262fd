/*
 * Joins Producer with Kotlin's Function marker type and adds no members.
 */
package app.functions

interface ProducerFunction<R>: Producer<R>, Function<R>
