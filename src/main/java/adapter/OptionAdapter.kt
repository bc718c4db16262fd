/*
 * Shows ListItem entries as cards with a title line for the name and a second line for the short
 * name. onCreateViewHolder builds an InfoCardBinding from four views it looks up. onBindViewHolder
 * fills the texts and tints the card that matches the selected position held in AppUtils. A click
 * on the content area writes the holder's position into that field and then calls whichever of the
 * three optional callbacks are set.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.scientific.calculator.utils.unitconverters.ListItem
import utils.setOnClickAction
import app.dialogs.AppUtils
import app.ui.binding.InfoCardBinding
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R.id as Ids

/**
 * Lists ListItem cards. The selected position lives in AppUtils: primarySelection when
 * alternateSelection is true, otherwise secondarySelection.
 */
class OptionAdapter(
    private val activity: Activity,
    private val items: List<ListItem>,

    private val onNameChanged: ((String) -> Unit)? = null,
    private val onShortNameChanged: ((String) -> Unit)? = null,
    private val onPositionChanged: ((Int) -> Unit)? = null,
    private val alternateSelection: Boolean = false,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class OptionViewHolder(var binding: InfoCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Views are looked up in this order: card, title, content area, description. If the content
     * layout is absent, the error names Ids.mainItem and the description is never looked up.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.option_item, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = Ids.Centimeter
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, Ids.Centimeter)
        if (card != null) {
            missingId = Ids.fullName
            val titleText = ViewBindings.findChildViewById<TextView>(view, Ids.fullName)
            if (titleText != null) {
                missingId = Ids.mainItem
                val content = ViewBindings.findChildViewById<ConstraintLayout>(view, Ids.mainItem)
                if (content != null) {
                    missingId = Ids.shortName
                    val descriptionText = ViewBindings.findChildViewById<TextView>(view, Ids.shortName)
                    if (descriptionText != null) {
                        return OptionViewHolder(
                            InfoCardBinding(
                                view as ConstraintLayout,
                                card,
                                titleText,
                                content,
                                descriptionText
                            )
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns OptionViewHolder or throws.
        val holder = holder as OptionViewHolder
        val item = items[position]

        val binding = holder.binding
        binding.titleText.text = item.name
        binding.descriptionText.text = item.shortName
        // Showing the title again for a non-empty name matters for a recycled card that last held
        // an item with an empty name.
        if (item.name == "") {
            AppUtils.hide(binding.titleText)
        } else {
            AppUtils.show(binding.titleText)
        }

        // Each selection mode keeps its own selected position
        if (alternateSelection) if (AppUtils.primarySelection == holder.getAdapterPosition()) {
            AppUtils.setCardColor(
                binding.card,
                R.color.md_theme_light_primary,
                activity.theme
            )
        } else {
            AppUtils.setCardColor(binding.card, R.color.bg, activity.theme)
        }
        else if (AppUtils.secondarySelection == holder.getAdapterPosition()) {
            // The first else belongs to the inner if, so this branch runs only when
            // alternateSelection is false. For example, with secondarySelection at 2, the card at
            // position 2 gets the primary color and every other card gets bg.
            AppUtils.setCardColor(
                binding.card,
                R.color.md_theme_light_primary,
                activity.theme
            )
        } else {
            AppUtils.setCardColor(binding.card, R.color.bg, activity.theme)
        }

        // The position is read when the click happens, not when the card was bound, so a card that
        // has moved reports its current position.
        binding.content.setOnClickAction {
            if(alternateSelection)
                // The selection is stored before the callbacks run, so they already see the new
                // value.
                AppUtils.primarySelection = holder.getAdapterPosition()
            else
                AppUtils.secondarySelection = holder.getAdapterPosition()

            // The callbacks run in order: name, short name, then position. Each one is skipped
            // when it is null. No card is rebound here, so the highlight moves only when the cards
            // are bound again.
            onNameChanged?.invoke(item.name)
            onShortNameChanged?.invoke(item.shortName)
            onPositionChanged?.invoke(holder.getAdapterPosition())
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }
}
