/*
 * Builds the currency-list binding on demand: each call inflates dialog_currency_list without a
 * parent, checks that four child views exist by ID, and wraps the root and three of them in a
 * CardSearchBinding. A missing child throws NullPointerException naming the resource. A root that
 * is not a MaterialCardView throws ClassCastException at the cast.
 */
package app.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardSearchBinding
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class CurrencyListBindingFactory(private val activity: Activity) : () -> CardSearchBinding {

    override fun invoke(): CardSearchBinding {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_currency_list, null, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val currencyRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.currencyRecyclerView)
            ?: missingView(R.id.currencyRecyclerView)
        val nothingFoundText = ViewBindings.findChildViewById<TextView>(view, R.id.nothingFoundText)
            ?: missingView(R.id.nothingFoundText)
        val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
            ?: missingView(R.id.searchView)
        // textView29 is not kept; it is looked up only so that a layout without it fails here.
        ViewBindings.findChildViewById<TextView>(view, R.id.textView29)
            ?: missingView(R.id.textView29)

        return CardSearchBinding(
            view as MaterialCardView,
            currencyRecyclerView,
            nothingFoundText,
            searchView
        )
    }
}
