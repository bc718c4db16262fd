/*
 * Lists currencies with their code, name, exchange rate and flag, reading rows from the public
 * currencyList and reporting taps through the replaceable clickHandler. onCreateViewHolder checks
 * for the favourite button, the nested spinner layout and the rate text, in that order, before
 * wrapping them in a HeaderBinding. onBindViewHolder fills one row from currencyList by its
 * position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import calc.expr.CountryCodes
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import app.ui.binding.HeaderBinding
import app.ui.binding.ItemCurrencySpinnerBinding
import utils.setOnClickAction

class CurrencyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so taps do nothing until a handler is assigned.
     */
    var clickHandler: (CurrencyItem) -> Unit = {}
    var currencyList: ArrayList<CurrencyItem> = ArrayList()

    class CurrencyViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.currency_item, parent, false)
        // missingId always holds the next view still to be checked. If btn_fav is absent the error
        // names btn_fav, if spinnerFrom is absent it names spinnerFrom, and if only text3 is
        // absent it names text3.
        var missingId = R.id.btn_fav
        if (ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_fav) != null) {
            missingId = R.id.spinnerFrom
            val spinnerView = ViewBindings.findChildViewById<View>(view, R.id.spinnerFrom)
            if (spinnerView != null) {
                val header = ItemCurrencySpinnerBinding.bind(spinnerView)
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.text3)
                if (titleText != null) {
                    return CurrencyViewHolder(HeaderBinding(view as ConstraintLayout, header, titleText))
                }
                missingId = R.id.text3
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as CurrencyViewHolder)
        val currency = currencyList[position]
        holder.binding.header.apply {
            code.run {
                // Clears any compound drawables on the code text before setting the code in
                // uppercase, so usd becomes USD.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text = currency.currencyCode.uppercase()
            }
            name.text = currency.currencyName
        }

        // With a null locale no localization is applied, so the rate always shows a dot and two
        // decimals: 1.23456 becomes 1.23.
        holder.binding.titleText.text = String.format(null, "%.2f", currency.exchangeRate)
        // Fetches the flag over the network for the country code that CountryCodes returns for the
        // uppercased currency code, lowercased. The image is cached on disk and fades in.
        Glide.with(holder.binding.root.context)
            .load("https://flagcdn.com/w80/${CountryCodes.getCountryCode(currency.currencyCode.uppercase()).lowercase()}.png")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.binding.header.flagImage)
        holder.itemView.setOnClickAction{clickHandler(currency)}
    }

    override fun getItemCount(): Int {
        return currencyList.size
    }
}
