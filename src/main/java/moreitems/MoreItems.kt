/*
 * One list entry: a name, a drawable id and a header flag.
 */
package moreitems

data class MoreItems(val name: String, val icon: Int, var isTitle: Boolean = false)
