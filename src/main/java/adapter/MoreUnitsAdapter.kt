/*
 * Binds a list of MoreItems to cards that show each item's name with its icon to the left.
 * onCreateViewHolder inflates unit_converter_item and wraps its card and label in a
 * CardLabelBinding. onBindViewHolder fills those views and tints the card whose adapter position
 * equals selectedPosition. Clicks go to a SelectClickListener, which is given this adapter, the
 * holder, the item and the binding.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialogs.AppUtils
import app.ui.binding.CardLabelBinding
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R.id as Ids
import moreitems.MoreItems

/**
 * Shows MoreItems cards and highlights the one at selectedPosition.
 */
class MoreUnitsAdapter(
    private val activity: Activity,
    private val moreItemsList: List<MoreItems>,
    @JvmField val onItemClick: ((item: MoreItems, position: Int, card: MaterialCardView) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class MoreUnitsViewHolder(val binding: CardLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The card is looked up before the label, and missingId follows each step. If the label is
     * absent, for example, the exception names Ids.unitItem.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.unit_converter_item, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = Ids.item
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, Ids.item)
        if (card != null) {
            missingId = Ids.unitItem
            val label = ViewBindings.findChildViewById<TextView>(view, Ids.unitItem)
            if (label != null) {
                return MoreUnitsViewHolder(
                    CardLabelBinding(view as ConstraintLayout, card, label)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail here, because onCreateViewHolder only returns MoreUnitsViewHolder
        // or throws.
        val holder = holder as MoreUnitsViewHolder
        val item = moreItemsList[position]

        val binding = holder.binding

        // Every card that is not selected is set to setting_text_color, so a recycled card never
        // keeps an old highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            AppUtils.setCardColor(
                binding.card,
                R.color.md_theme_light_primary,
                activity.theme
            )
        } else {
            AppUtils.setCardColor(
                binding.card,
                R.color.setting_text_color,
                activity.theme
            )
        }

        binding.label.text = item.name
        // The three zeros leave the top, right and bottom sides without a drawable.
        binding.label.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)


        // Stores the selection, calls back, then redraws every card so the old highlight clears.
        binding.card.setOnClickListener(SelectClickListener(this, holder, item, binding, 0))

    }

    override fun getItemCount(): Int {
        return moreItemsList.size
    }

    /**
     * It starts at 0, so the first card is highlighted before any click. Callers can set it, but a
     * card shows the change only when it is next bound.
     */
    @JvmField
    var selectedPosition = 0

}
