/*
 * Adapts a fixed list of history items for a RecyclerView. Each row shows the item's expression
 * and result, and its date header is hidden when isPrevSame marks the row as sharing the previous
 * row's date. A tap hands the row's own item to the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scientific.calculator.modules.history.domain.HistoryAdapterItem
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Rows of the calculation history (history_item). The date stands above the first row of each
 * day; a tapped row is handed to the listener.
 */
class HistoryAdapter(
    val items: List<HistoryAdapterItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: HistoryAdapterItem)
    }

    /**
     * The three views are looked up once per holder, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.historyDate)
        val expression: TextView = view.findViewById(R.id.historyExpression)
        val result: TextView = view.findViewById(R.id.historyResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.date.text = item.date
        // Visibility is set both ways on every bind because holders are recycled, so a hidden
        // header from an earlier row does not stay hidden.
        holder.date.visibility = if (item.isPrevSame) View.GONE else View.VISIBLE
        holder.expression.text = item.expression
        holder.result.text = item.result
        // The listener is set again on each bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
