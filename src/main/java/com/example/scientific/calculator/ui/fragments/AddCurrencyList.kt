/*
 * Lists currencies from dataViewModel.currencyCodes in a RecyclerView, filters them as the user
 * types, and on a pick stores the code and name through addCurrencyLookup, then returns to the
 * previous screen. currencyList is the shared copy: the observer refills it, the adapter shows it,
 * and each search filters it into a fresh result list off the main thread.
 */
package com.example.scientific.calculator.ui.fragments

import app.currency2.CurrencyAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.AddCurrencyErrorHandler
import base.FilterCurrencyCoroutine
import app.ui.base2.HiltAddCurrencyBaseFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import databinding.AddCurrencyActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Currency

class AddCurrencyList : HiltAddCurrencyBaseFragment<AddCurrencyActivityBinding>() {

    lateinit var currencyAdapter: CurrencyAdapter
    /**
     * The same instance is handed to the adapter, so clearing and refilling it changes what the
     * adapter shows once notified.
     */
    val currencyList: ArrayList<Currency> = arrayListOf()
    var fromCurrencyCode = "USD"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AddCurrencyActivityBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the name of Currency.USD when no from-currency code is saved.
        fromCurrencyCode =
            appPreference.sharedPreferences.getString("currency_code_from", Currency.USD.name)!!

        with(binding!! as AddCurrencyActivityBinding) {
            setToolbarTitle(includeToolbar.toolbar, getString(R.string.add_currency))
            currencyListRv.layoutManager = LinearLayoutManager(requireActivity())
            currencyAdapter = CurrencyAdapter()
            currencyListRv.adapter = currencyAdapter

            lifecycleScope.launch(Dispatchers.Main) {
                // Observes with viewLifecycleOwner, so updates stop when the view is destroyed;
                // each emission replaces the whole list and redraws all rows.
                dataViewModel.currencyCodes.observe(viewLifecycleOwner) {
                    currencyList.clear()
                    currencyList.addAll(it)
                    currencyAdapter.items = currencyList
                    currencyAdapter.selectedCode = ""
                    currencyAdapter.notifyDataSetChanged()
                }
            }

            // The third callback argument is ignored; navigateUp runs at once without waiting for
            // the IO write to finish.
            currencyAdapter.onSelected = { currencyCode, currencyName, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    addCurrencyLookup(currencyCode, currencyName)
                }
                findNavController().navigateUp()
            }

            textViewSearchOld.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // A null text returns early with no filtering.
                    val search = s?.toString() ?: return
                    val result = ArrayList<Currency>()

                    // Each keystroke starts a new job in a fresh IO scope not tied to the
                    // fragment's lifecycle; result is shared by the filter coroutine and the
                    // completion handler, which invokeOnCompletion calls whether the job ends
                    // normally, is cancelled or fails.
                    CoroutineScope(Dispatchers.IO).launch {
                        FilterCurrencyCoroutine(currencyList, this@AddCurrencyList, search, result)()
                    }
                        .invokeOnCompletion(
                            AddCurrencyErrorHandler(result, this@AddCurrencyList)
                        )
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

    }


}
