/*
 * Converts an amount from a saved "from" currency into a list of target currencies shown in a
 * RecyclerView. onViewCreated restores the from-currency from appPreference, shows its name, code
 * and flag, attaches the adapter and a swipe handler, starts the base-rate fetch on the main
 * dispatcher in lifecycleScope, and hands this fragment to the input and click handlers.
 * updateRates rewrites every row's value from the fetched rates and redraws the list. onResume
 * posts a delayed hide of the refresh indicator, and onPause clears mainHandler so that hide
 * cannot fire while paused.
 */
package com.example.scientific.calculator.ui.fragments

import adapter.CurrencyAdapter
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import calc.expr.CountryCodes
import model.Currency
import app.ui.binding.SearchScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.CurrencyClickHandler
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import ui.AddCurrencyClickHandler
import app.ui.base2.AmountTextWatcher
import app.ui.base2.CurrencyItemSwipeHandler
import app.ui.base2.EditorActionHandler
import app.ui.base2.FetchBaseRatesCoroutine
import app.ui.base2.FocusChangeHandler
import app.ui.base2.HiltFragmentBase
import utils.setOnClickAction as setClickListener
import utils.showToast

class CurrencyConverterNew : HiltFragmentBase<SearchScreenBinding>() {
    /**
     * Rows of the list; updateRates overwrites each entry's exchangeRate in place.
     */
    val currencyItems = ArrayList<CurrencyItem>()
    val currencyCodes = ArrayList<Currency>()
    lateinit var currencyAdapter: CurrencyAdapter
    /**
     * Defaults to US dollar until onViewCreated loads the saved values.
     */
    var currencyNameFrom = "US Dollar"
    var currencySymbolFrom = ""
    var currencyCodeFrom = "USD"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchScreenBinding {
        return SearchScreenBinding.inflate(inflater)
    }

    /**
     * Null until assigned.
     */
    var snackbar: Snackbar? = null

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on mainHandler, including the
        // hide posted by scheduleRefresh.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads the native ad; INVISIBLE keeps its space when offline. Both
        // branches schedule the refresh hide.
        if (firstLaunch){
            firstLaunch = false
            if (requireActivity().isNetworkAvailable()) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(requireActivity(), binding.nativeSmallAdLayout.adFrameLayout, getString(R.string.other_bottom_native), binding.nativeSmallAdLayout.shimmerContainer)
            } else {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleRefresh()
        }else{
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Runs timeoutMillis after posting unless onPause removes it first.
        mainHandler.postDelayed({ binding.refreshIndicator.hide() }, timeoutMillis)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.currency_convertor))
        Analytics.logEvent("Currency_converter")
        val localCurrency = Currency.USD
        currencyCodeFrom = appPreference.getString("currency_code_from", "USD")!!
        // The fallback name is the display name of USD for the current activity.
        currencyNameFrom = appPreference.getString("currency_Name_from", localCurrency.displayName(requireActivity()))!!
        currencySymbolFrom = appPreference.getString("currency_symbol_from", localCurrency.symbol().toString())!!
        binding.spinnerFrom.name.text = currencyNameFrom
        binding.spinnerFrom.code.text = currencyCodeFrom.uppercase()
        // The flag file name is the country code for the uppercase currency code, lowercased; if
        // CountryCodes returns "US", the URL ends in "us.png".
        Glide.with(this)
            .load("https://flagcdn.com/w80/${CountryCodes.getCountryCode(currencyCodeFrom.uppercase()).lowercase()}.png")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.spinnerFrom.flagImage)

        binding.currencyRv.layoutManager = LinearLayoutManager(requireActivity())
        currencyAdapter = CurrencyAdapter()
        binding.currencyRv.adapter = currencyAdapter

        // Swipe gestures on list rows go to CurrencyItemSwipeHandler through the ItemTouchHelper.
        val callback = CurrencyItemSwipeHandler(this,requireActivity())
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.currencyRv)

        // The toast appears before the fetch starts.
        requireActivity().showToast(getString(R.string.fetching_latest_rate))
        // Rates for the base currency are fetched into the view model; BaseRatesResultHandler shows
        // their date and redraws the list.
        lifecycleScope.launch(Dispatchers.Main, block = FetchBaseRatesCoroutine(this, binding))
        observeCurrencies()

        binding.inputEt.setOnEditorActionListener(EditorActionHandler(this,0))
        binding.inputEt.onFocusChangeListener = FocusChangeHandler(binding,0)
        binding.inputEt.addTextChangedListener(AmountTextWatcher(this))
        binding.addCurrency.setClickListener(AddCurrencyClickHandler(this))
        binding.spinnerFrom.root.setOnClickListener(CurrencyClickHandler(this,binding,3))
    }

    /**
     * Each rate is the amount times that currency's rate from dataViewModel.currencyData. For
     * example, 2.0 × 0.92 gives 1.84. A missing code gives 0.0.
     */
    fun updateRates(progress: Double) {
        for (currencyEntity in currencyItems) {
            // Keys are lowercase codes, so "EUR" is looked up as "eur"; a null currencyData also
            // yields 0.0.
            val rate = dataViewModel.currencyData?.get(currencyEntity.currencyCode.lowercase())?.asDouble ?: 0.0
            val baseRate: Double = rate
            currencyEntity.exchangeRate = (progress * baseRate)
        }
        // Every row's value can change, so the whole list is redrawn.
        currencyAdapter.notifyDataSetChanged()
    }

    private companion object
}
