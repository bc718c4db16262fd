/*
 * Shows AI history as one flat list built from date groups, where each group gives one header row
 * followed by one row per history entry. getItemCount and resolveItem walk historyGroups in the
 * same order, so a flat position maps back to a group header or to a single entry. getItemViewType
 * and onBindViewHolder both rely on that mapping. Entry rows load their image from a local file
 * path and report taps through the constructor callback.
 */
package adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.history.AIHistory
import app.history.DateGroup
import java.io.File

class AiHistoryAdapter(
    private val onHistoryClick: (AIHistory) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var historyGroups: List<DateGroup> = emptyList()
        set(value) {
            field = value
        }

    /**
     * Walks the groups in order, counting each header and then its items, until the counter
     * reaches position. With group A holding 2 items and group B holding 1, position 0 is A's
     * header, 1 and 2 are A's items, 3 is B's header and 4 is B's item. A null item means a header
     * row.
     */
    fun resolveItem(position: Int): Pair<DateGroup?, AIHistory?> {
        var currentPosition = 0
        for (group in historyGroups) {
            if (currentPosition == position) {
                return group to null // Header
            }
            currentPosition++
            for (item in group.items) {
                if (currentPosition == position) {
                    return group to item // Item
                }
                currentPosition++
            }
        }
        // Reached only for positions past the last row. Both values are null, so getItemViewType
        // treats the row as a header and the header gets a null date.
        return null to null // Fallback for invalid position
    }

    companion object {
        const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        val (_, item) = resolveItem(position)
        return if (item == null) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_date_header, parent, false)
            DateHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history, parent, false)
            HistoryViewHolder(view)

        }
    }


    /**
     * Must agree with resolveItem's walk, one header per group plus its items: groups of 2 and 1
     * give 5 rows. An empty group still adds a header row.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (group in historyGroups) {
            count += 1 // Header
            count += group.items.size // Items
        }
        return count
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, item) = resolveItem(position)
        if (item == null) {
            // Bind Header
            holder as DateHeaderViewHolder
            holder.dateText.text = group?.date
        } else {
            // Bind Item
            holder as HistoryViewHolder
            val itemDate = item
            // Load the image file using Glide, without animation

            Log.d("AIHistoryAdapter", "onBindViewHolder: ${itemDate.imagePath}")
            Glide.with(holder.contentImage.context)
                .load(File(itemDate.imagePath))
                .dontAnimate()
                .into(holder.contentImage)

            holder.itemView.setOnClickListener { onHistoryClick(itemDate) }
        }
    }



    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView = itemView.findViewById(R.id.contentTextView)
    }

    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.dateTextView)
    }
}
