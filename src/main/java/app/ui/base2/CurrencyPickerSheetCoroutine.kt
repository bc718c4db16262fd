/*
 * Builds and shows a bottom-sheet dialog that lists the converter's currency codes. The dialog
 * binding comes lazily from CurrencyListBindingFactory and serves as the dialog content, the
 * anchor for the sheet behavior and the holder of the list and search view. The adapter starts
 * with the code in the from-spinner marked as selected. A pick goes through CurrencySelectHandler,
 * which wraps CurrencySelectionHandler together with that initial code and the dialog. Search
 * queries reach the adapter through CurrencySearchListener, while focus changes and list scrolling
 * drive the sheet behavior.
 */
package app.ui.base2

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency2.CurrencyAdapter
import app.dialogs.BottomSheetScrollListener
import app.dialogs.CurrencyListBindingFactory
import app.dialogs.CurrencySearchListener
import app.dialogs.CurrencySelectHandler
import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.CoroutineScope

// Opens the bottom sheet for picking the base currency.
internal class CurrencyPickerSheetCoroutine(
    private val converter: CurrencyConverterNew,
    private val binding: SearchScreenBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val context = converter.requireActivity()
        val preBuiltList = converter.currencyCodes


        val initialCode = binding.spinnerFrom.code.text.toString()


        val onCurrencySelected = (CurrencySelectionHandler(
            converter,
            binding
        ))

        // Every later read of .value returns the same binding, so the dialog content, the sheet
        // lookup and the list setup all use one inflated layout.
        val bindingLazy = lazy(CurrencyListBindingFactory(context))

        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        dialog.setContentView(bindingLazy.value.card)

        // The card gets a parent only once setContentView has placed it in the dialog, so this
        // lookup must follow that call.
        val sheet = bindingLazy.value.card.parent as View
        val behavior = (BottomSheetBehavior.from(sheet))

        // A non-hideable sheet cannot be dragged away and stops at its peek height.
        behavior.isHideable = false

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val h = context.resources.displayMetrics.heightPixels
        // The peek height is 60% of the screen height; a 2000-pixel display gives a 1200-pixel
        // collapsed sheet.
        val peek = (h * 0.60).toInt()

        behavior.peekHeight = peek



        behavior.isFitToContents = true


        val window = dialog.window

        if (window != null) {
            val h0 = WindowManager.LayoutParams.MATCH_PARENT
            val w0 = WindowManager.LayoutParams.MATCH_PARENT
            // The window fills the screen in both directions and its background is cleared to
            // transparent.
            window.setLayout(w0, h0)

            window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        }

        dialog.show()


        val dialogBinding = bindingLazy.value

        val adapter = CurrencyAdapter()
        dialogBinding.list.adapter = adapter
        dialogBinding.list.layoutManager = LinearLayoutManager(context)
        // The list is filled after show(), and notifyDataSetChanged draws it with initialCode
        // marked.
        adapter.items = preBuiltList
        adapter.selectedCode = initialCode
        adapter.notifyDataSetChanged()

        adapter.onSelected = (CurrencySelectHandler(
            initialCode,
            onCurrencySelected,
            context,
            dialog
        ))

        dialogBinding.searchView.setOnQueryTextListener(
            CurrencySearchListener(
                context, adapter, bindingLazy
            )
        )
        dialogBinding.searchView.setOnQueryTextFocusChangeListener(
            FocusChangeHandler(behavior, 1)
        )
        dialogBinding.list.addOnScrollListener(
            BottomSheetScrollListener(
                behavior
            )
        )
    }
}
