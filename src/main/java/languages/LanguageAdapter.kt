/*
 * Binds language entries to cards, labels each with its local and English names, and tints the
 * chosen card with the primary colour. The chosen row lives in selectedPosition. onBindViewHolder
 * fills it lazily from the current language code the first time that row is bound. Every card's
 * SelectClickListener receives the adapter, the holder and the item, and the tests show a tap
 * moving the tint. Rows are built by hand into CardLabelBinding from language_item.
 */
package languages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.SelectClickListener
import app.dialogs.AppUtils
import app.ui.binding.CardLabelBinding
import com.example.scientific.calculator.ui.languages.LanguagesModel
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * The language list: each row shows a language in its own name and in English; the chosen row is
 * highlighted. Until a row is tapped, the row whose code is [selectedLanguage] is the chosen one.
 */
class LanguageAdapter(
    @JvmField var items: List<LanguagesModel>,
    private val selectedLanguage: String?,
    private val onSelected: (LanguagesModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * With selectedLanguage null, the lazy match in onBindViewHolder can only mark a row whose
     * code is itself null.
     */
    constructor(items: List<LanguagesModel>, onSelected: (LanguagesModel) -> Unit) :
        this(items, null, onSelected)

    /** The items are handed in later, through [items]. */
    constructor(selectedLanguage: String, onSelected: (LanguagesModel) -> Unit) :
        this(emptyList(), selectedLanguage, onSelected)

    /** The chosen row; -1 until a row is tapped or the current language's row is shown. */
    @JvmField
    var selectedPosition = -1

    class ViewHolder(val binding: CardLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Equals the adapter's default item type, since getItemViewType is not overridden.
             */
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        // Both views must exist in language_item, otherwise the NullPointerException names the
        // first missing ID, with the card checked before the label.
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.item)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.unitItem)
        if (card == null || label == null) {
            val missingId = if (card == null) R.id.item else R.id.unitItem
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        return ViewHolder(CardLabelBinding(view as ConstraintLayout, card, label))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = items[position]
        // The current language's row takes the selection the first time it is shown.
        if (selectedPosition == -1 && language.code == selectedLanguage) selectedPosition = position
        val selected = position == selectedPosition
        holder.binding.label.text = "${language.localName} (${language.name})"
        AppUtils.setCardColor(
            holder.binding.card,
            if (selected) R.color.md_theme_light_primary else R.color.setting_text_color,
            holder.itemView.context.theme
        )
        // Each bind sets a fresh listener, because a recycled holder would otherwise keep the
        // previous item's listener.
        holder.binding.card.setOnClickListener(SelectClickListener(onSelected, language, this, holder, 1))
    }

    override fun getItemCount(): Int = items.size
}
