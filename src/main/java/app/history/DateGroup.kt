/*
 * Pairs a date label with the history entries shown under it.
 */
package app.history

data class DateGroup(
    val date: String,
    val items: List<AIHistory>
)
