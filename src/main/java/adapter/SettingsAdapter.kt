/*
 * Shows a settings list that mixes section headers and tappable rows, both taken from moreItems
 * and told apart by each entry's isTitle flag. getItemViewType maps titles to 0 and other entries
 * to 1. onCreateViewHolder inflates the header or item layout for that type, and onBindViewHolder
 * fills either one with the entry's name and icon resource. Only item rows get a click listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.ItemBinding
import app.ui.binding.RowHeaderBinding
import moreitems.MoreItems

class SettingsAdapter(
    var moreItems: List<MoreItems>,
    @JvmField val onItemClick: ((MoreItems, Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SettingItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val  defaultType = 0
        }
    }

    class HeaderViewHolder(val binding: RowHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type 0 is a header and type 1 is an item. These literal values must match the check in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (moreItems[position].isTitle) {
            0
        } else {
            1
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Header rows go straight through RowHeaderBinding.bind, without the explicit presence
            // checks used for item rows.
            val binding = RowHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_header, parent, false))
            HeaderViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.setting_item, parent, false)
            val border = ViewBindings.findChildViewById<View>(view, R.id.border)
            val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView3)
            val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.itemIcon)
            val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.itemText)
            // The first required view that is missing is reported
            val missingId: Int? = when {
                border == null -> R.id.border
                constraintLayout == null -> R.id.constraintLayout
                imageView == null -> R.id.imageView3
                iconView == null -> R.id.itemIcon
                labelText == null -> R.id.itemText
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            SettingItemViewHolder(ItemBinding(view as ConstraintLayout, border!!, iconView!!, labelText!!))
        }
    }

    override fun getItemCount(): Int {
        return moreItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingItemViewHolder) {
            val item = moreItems[position]
            holder.binding.apply {
                tvTitle.text = item.name
                parentBackgroundLayout.setImageResource(item.icon)
            }
            // Passes the position at tap time, so it stays current if rows move. Header rows never
            // call onItemClick.
            holder.binding.root.setOnClickListener { onItemClick?.invoke(item, holder.adapterPosition) }
        } else if (holder is HeaderViewHolder) {
            val header = moreItems[position]
            holder.binding.apply {
                label.text = header.name
                icon.setImageResource(header.icon)
            }
        }
    }
}
