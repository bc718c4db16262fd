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
import app.country.CountryCodes
import app.currency.Currency
import app.dialogs.hide
import app.ui.binding.RowCurrencyDropdownBinding
import com.bumptech.glide.Glide
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    var items: List<Currency> = ArrayList()

    var onSelected: (code: String, symbol: String, stableIsAuto: String) -> Unit = { _, _, _ -> }
    var selectedCode: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Currency>) {
        items = list
        // Redraws every row; no diff is computed between the old and new list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {

            text.text = item.displayName(root.context)
            // A null code shows as empty text.
            text2.text = item.code ?: ""

            if (selectedCode == "") {
                radioButton.hide()
            }
            // A null code never equals selectedCode, so such rows show unchecked.
            if (selectedCode == item.code) {
                radioButton.setImageResource(R.drawable.checked_radio_button)
            } else {
                radioButton.setImageResource(R.drawable.unchecked_radio_button)
            }
            // Loads the flag on every bind; a null code reaches countryCodeFor as the text "null".
            Glide.with(holder.itemView.context)
                .load("https://flagcdn.com/w80/" + CountryCodes.countryCodeFor(item.code.toString()).lowercase() + ".png")
                .d(r5.k_2.a)
                .z(a6.d_2.b())
                .w(image)
            holder.itemView.setOnClickListener {
                // The third argument is always empty; a null code or symbol arrives as "null".
                this@CurrencyAdapter.onSelected(item.code.toString(), item.symbol.toString(), "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_currency_dropdown, parent, false)
        // Id of the first required child that is missing, reported in the error
        var missingId = R.id.btn_fav
        // Children are checked in this order; the first missing one stops the chain and its id is
        // reported.
        if (y3.b_2.a<ImageButton>(view, R.id.btn_fav) != null) {
            missingId = R.id.image
            val image = y3.b_2.a<ImageFilterView>(view, R.id.image)
            if (image != null) {
                missingId = R.id.llWholeLayout
                if (y3.b_2.a<LinearLayoutCompat>(view, R.id.llWholeLayout) != null) {
                    missingId = R.id.radioButton
                    val radioButton = y3.b_2.a<ImageView>(view, R.id.radioButton)
                    if (radioButton != null) {
                        missingId = com.inmobi.ads.R.id.text
                        val text = y3.b_2.a<TextView>(view, com.inmobi.ads.R.id.text)
                        if (text != null) {
                            missingId = com.inmobi.ads.R.id.text2
                            val text2 = y3.b_2.a<TextView>(view, com.inmobi.ads.R.id.text2)
                            if (text2 != null) {
                                missingId = R.id.text3
                                // btn_fav, llWholeLayout and text3 must exist but are not kept in
                                // the binding.
                                if (y3.b_2.a<TextView>(view, R.id.text3) != null) {
                                    // The root must be a ConstraintLayout, or the cast throws.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ViewHolder(val binding: RowCurrencyDropdownBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

}
