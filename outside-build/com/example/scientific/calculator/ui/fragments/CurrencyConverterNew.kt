package com.example.scientific.calculator.ui.fragments

import adapter.CurrencyAdapter
import ads.isNetworkAvailable
import ads.loadAd
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import countries.CountryCodes
import currency.Currency
import app.ui.binding.SearchScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CurrencyClickHandler
import model.CurrencyEntity
import ui.AddCurrencyClickHandler
import app.ui.base2.AmountTextWatcher
import app.ui.base2.CurrencyItemSwipeHandler
import app.ui.base2.EditorActionHandler
import app.ui.base2.FocusChangeHandler
import app.ui.base2.HiltFragmentBase
import utils.setClickListener
import utils.showToast

/**
 * Converts an amount from a saved base currency into every listed currency.
 */
class CurrencyConverterNew : HiltFragmentBase() {
    private val currencyItems = ArrayList<CurrencyEntity>()
    private val currencyCodes = ArrayList<Currency>()
    private lateinit var currencyAdapter: CurrencyAdapter
    private var currencyNameFrom = "US Dollar"
    private var currencySymbolFrom = ""
    private var currencyCodeFrom = "USD"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchScreenBinding {
        return SearchScreenBinding.inflate(inflater)
    }

    private var snackbar: Snackbar? = null

    override fun onPause() {
        super.onPause()
        // Drops the pending indicator hide while paused. onResume always schedules a new one.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested only on the first resume. Later resumes only reschedule the
        // indicator hide.
        if (firstLaunch){
            firstLaunch = false
            if (requireActivity().isNetworkAvailable()) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                requireActivity().loadAd(binding.nativeSmallAdLayout.adFrameLayout, getString(R.string.other_bottom_native), binding.nativeSmallAdLayout.shimmerContainer)
            } else {
                // INVISIBLE keeps the ad's space in the layout, so the rows below do not shift.
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleRefresh()
        }else{
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Hides the refresh indicator after timeoutMillis, whether or not the rate fetch has
        // finished.
        mainHandler.postDelayed({ binding.refreshIndicator.hide() }, timeoutMillis)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.currency_convertor))
        Analytics.logEvent("Currency_converter")
        val localCurrency = Currency.USD
        // Saved preferences override the USD defaults. The !! relies on each default being
        // non-null.
        currencyCodeFrom = appPreference.getString("currency_code_from", "USD")!!
        currencyNameFrom = appPreference.getString("currency_Name_from", localCurrency.displayName(requireActivity()))!!
        currencySymbolFrom = appPreference.getString("currency_symbol_from", localCurrency.symbol().toString())!!
        binding.spinnerFrom.name.text = currencyNameFrom
        binding.spinnerFrom.code.text = currencyCodeFrom.uppercase()
        Glide.with(this)
            .load("https://flagcdn.com/w80/${CountryCodes.getCountryCode(currencyCodeFrom.uppercase()).lowercase()}.png")
            .diskCacheStrategy(r5.k_2.a)
            .transition(a6.d_2.b())
            .into(binding.spinnerFrom.flagImage)

        binding.currencyRv.layoutManager = LinearLayoutManager(requireActivity())
        currencyAdapter = CurrencyAdapter()
        binding.currencyRv.adapter = currencyAdapter

        val callback = CurrencyItemSwipeHandler(this,requireActivity())
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.currencyRv)

        requireActivity().showToast(getString(R.string.fetching_latest_rate))
        // Rates are fetched on IO and applied on Main. Keys are lowercase currency codes. The date
        // is shown only when the base currency has a rate.
        lifecycleScope.launch(Dispatchers.Main) {
            val baseRate: Double?
            val data = withContext(Dispatchers.IO) { currencyRepository.getUpdatedCurrencyRates() }
            baseRate = data?.get(currencyCodeFrom.lowercase())?.asDouble
            if (data != null && baseRate != null){
                binding.currentDate.text = data.get("date").asString
            }
            // A code missing from the data takes the base rate, or 0.0 if that is also missing.
            for (index in currencyItems.indices) {
                val currencyEntity = currencyItems[index]
                currencyEntity.rate = (data?.get(currencyEntity.code.lowercase())?.asDouble
                    ?: baseRate ?: 0.0)
            }
            // Every rate may have changed, so all rows are redrawn.
            currencyAdapter.notifyDataSetChanged()
        }

        binding.inputEt.setOnEditorActionListener(EditorActionHandler(this,0))
        binding.inputEt.onFocusChangeListener = FocusChangeHandler(binding,0)
        binding.inputEt.addTextChangedListener(AmountTextWatcher(this))
        binding.addCurrency.setClickListener(AddCurrencyClickHandler(this))
        binding.spinnerFrom.root.setOnClickListener(CurrencyClickHandler(this,binding,3))
        lifecycleScope.launch(Dispatchers.Main) {
            // currencyBaseRate must be set by now, or !! throws. Observing with viewLifecycleOwner
            // stops updates when the view is destroyed.
            val liveData = currencyBaseRate!!.asLiveData()
            liveData.observe(viewLifecycleOwner) { rate: String? ->
                var progressValue: Double?
                if (rate != null) {
                    progressValue = rate.toDoubleOrNull()
                    if (progressValue != null) {
                        updateRates(progressValue)
                        return@observe
                    }
                }
                // A null or unparsable value is treated as 0.0, which sets every listed rate to
                // zero.
                progressValue = 0.0
                updateRates(progressValue)
            }
        }
    }

    /**
     * Each rate is the amount times that currency's rate from viewModel.currencyRates. For
     * example, 2.0 × 0.92 gives 1.84. A missing code gives 0.0.
     */
    private fun updateRates(progress: Double) {
        for (currencyEntity in currencyItems) {
            val rate = viewModel.currencyRates?.get(currencyEntity.code.lowercase())?.asDouble ?: 0.0
            val baseRate: Double = rate
            currencyEntity.rate = (progress * baseRate)
        }
        currencyAdapter.notifyDataSetChanged()
    }

    private companion object
}
