/*
 * Swipe-to-delete handling for the converter's currency list. A swiped row's CurrencyItem is
 * deleted through the converter's data view model, and a snackbar reports the removal. When only
 * one row is left, the delete is refused, a snackbar says so, and the adapter redraws every row so
 * the swiped row comes back into view. The adapter is read from the binding on each swipe, so it
 * must be a CurrencyAdapter.
 */
package app.ui.base2

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.CurrencyAdapter
import app.dialogs.SwipeDeleteCallback
import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.google.android.material.snackbar.Snackbar
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem

internal class CurrencyItemSwipeHandler(
    private val converter: CurrencyConverterNew,
    requireActivity: FragmentActivity
) : SwipeDeleteCallback(requireActivity) {
    @SuppressLint("NotifyDataSetChanged")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {

        try {
            val adapter =
                (converter.binding as SearchScreenBinding).currencyRv.adapter as CurrencyAdapter
            // The position indexes adapter.currencyList, so that list and the displayed rows must
            // stay in the same order.
            val position = viewHolder.adapterPosition
            // The last remaining currency cannot be removed.
            if (adapter.itemCount > 1) {
                val currency: CurrencyItem = adapter.currencyList[position]
                converter.dataViewModel.delete(currency)
                // The snackbar is kept in converter.snackbar rather than in a local value, which
                // replaces any earlier reference held there.
                converter.snackbar = Snackbar.make(
                    (converter.binding as SearchScreenBinding).contentLayout,
                    converter.getString(R.string.item_was_removed_from_the_list),
                    Snackbar.LENGTH_LONG
                )
                converter.snackbar?.show()
            } else {
                Snackbar.make(
                    (converter.binding as SearchScreenBinding).contentLayout,
                    converter.getString(R.string.cannot_remove_last_item),
                    Snackbar.LENGTH_LONG
                ).show()
                // Nothing was removed, so redrawing all rows puts the swiped row back in place.
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }
}
