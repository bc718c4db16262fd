/*
 * Shows Currency rows in a RecyclerView, each with display name, code, a selection image and a
 * flag image loaded through Glide. submitList swaps the whole list and redraws every row, while
 * selectedCode decides which row shows the checked image. onCreateViewHolder inflates the row
 * layout and confirms each required child exists before wrapping the views in a binding. Tapping a
 * row sends its code, display name and symbol to onSelected.
 */
package app.currency2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import calc.expr.CountryCodes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import extensions.hide
import model.Currency
import app.ui.binding.RowCurrencyDropdownBinding
import com.bumptech.glide.Glide
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    /**
     * Starts empty and is replaced wholesale by submitList.
     */
    var items: List<Currency> = ArrayList()

    /**
     * The default does nothing, so taps have no effect until a handler is assigned.
     */
    @JvmField
    var onSelected: (code: String, name: String, symbol: String) -> Unit = { _, _, _ -> }
    /**
     * An empty string means nothing is selected, and rows then hide their radio image.
     */
    var selectedCode: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Currency>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {

            // displayName needs a Context, taken here from the row's root view.
            text.text = item.displayName(root.context)
            // A null code shows as empty text.
            text2.text = item.code ?: ""

            // Only an empty selectedCode calls hide; the checked or unchecked image below is still
            // set either way.
            if (selectedCode == "") {
                radioButton.hide()
            }
            // Exact string match: with selectedCode "USD", only the row whose code is "USD" gets
            // the checked image.
            if (selectedCode == item.code) {
                radioButton.setImageResource(R.drawable.checked_radio_button)
            } else {
                radioButton.setImageResource(R.drawable.unchecked_radio_button)
            }
            // Loads the flag on every bind; a null code reaches getCountryCode as the text "null".
            Glide.with(holder.itemView.context)
                .load("https://flagcdn.com/w80/" + CountryCodes.getCountryCode(item.code.toString()).lowercase() + ".png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
            // The listener is set again on each bind, so a recycled view reports the item now
            // bound to it.
            holder.itemView.setOnClickListener {
                // Code, display name and symbol, the order every onSelected reader takes.
                this@CurrencyAdapter.onSelected(item.code, item.displayName(root.context), item.symbol())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, which leaves adding the row to the parent to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_currency_dropdown, parent, false)
        // Id of the first required child that is missing, reported in the error
        var missingId = R.id.btn_fav
        // Children are checked in a fixed order (btn_fav, image, llWholeLayout, radioButton, text,
        // text2, text3), and missingId moves ahead before each check, so it names the first one
        // absent. Only image, radioButton, text and text2 go into the binding; the others are
        // checked for presence alone.
        if (ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_fav) != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.image)
            if (image != null) {
                missingId = R.id.llWholeLayout
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llWholeLayout) != null) {
                    missingId = R.id.radioButton
                    val radioButton = ViewBindings.findChildViewById<ImageView>(view, R.id.radioButton)
                    if (radioButton != null) {
                        missingId = R.id.text
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                        if (text != null) {
                            missingId = R.id.text2
                            val text2 = ViewBindings.findChildViewById<TextView>(view, R.id.text2)
                            if (text2 != null) {
                                missingId = R.id.text3
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.text3) != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type throws ClassCastException here.
                                    return ViewHolder(
                                        RowCurrencyDropdownBinding(view as ConstraintLayout, image, radioButton, text, text2)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which makes the error message
        // identify the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ViewHolder(val binding: RowCurrencyDropdownBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

}
