/*
 * Lets DiffUtil compare two lists of date groups by flattening each into one row per group header
 * followed by one row per history entry. Both size methods count rows the same way, and both
 * comparison methods turn flat positions back into a group and an optional entry through
 * getItemPair before comparing.
 */
package app.dialogs

import androidx.recyclerview.widget.DiffUtil
import app.history.AIHistory
import app.history.DateGroup

class CourseDiffCallback(
    private val oldList: List<DateGroup>,
    private val newList: List<DateGroup>
) : DiffUtil.Callback() {

    /**
     * Each group adds one header row plus its entries; groups holding 2 and 0 entries give 1+2+1+0
     * = 4 rows.
     */
    override fun getNewListSize(): Int {
        var total = 0
        for (group in newList) {
            total += 1 + group.items.size
        }
        return total
    }

    override fun getOldListSize(): Int {
        var total = 0
        for (group in oldList) {
            total += 1 + group.items.size
        }
        return total
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPair = getItemPair(oldItemPosition, oldList)
        val newPair = getItemPair(newItemPosition, newList)
        return when {
            // Two entries compare by full equality; any other pairing, such as a header against a
            // header, compares the dates of the two groups.
            oldPair.second != null && newPair.second != null -> oldPair.second == newPair.second
            else -> oldPair.first?.date == newPair.first?.date
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPair = getItemPair(oldItemPosition, oldList)
        val newPair = getItemPair(newItemPosition, newList)
        return when {
            oldPair.second != null && newPair.second != null -> {
                // Entries count as the same row when their ids match, so an entry whose id is
                // unchanged but whose fields differ is reported as changed content.
                val a = oldPair.second!!
                a.id == newPair.second?.id
            }
            else -> oldPair.first?.date == newPair.first?.date
        }
    }

    // Maps a flat position to its group header (second == null) or to an item inside the group
    fun getItemPair(
        position: Int,
        list: List<DateGroup>
    ): Pair<DateGroup?, AIHistory?> {
        var idx = 0
        for (group in list) {
            // For groups A(x, y) and B(z), position 0 gives (A, null), 2 gives (A, y), 3 gives (B,
            // null) and 4 gives (B, z).
            if (idx == position) return Pair(group, null)
            idx++
            for (item in group.items) {
                if (idx == position) return Pair(group, item)
                idx++
            }
        }
        // Positions past the last row give (null, null), whose dates then compare as null in the
        // callers.
        return Pair(null, null)
    }
}
