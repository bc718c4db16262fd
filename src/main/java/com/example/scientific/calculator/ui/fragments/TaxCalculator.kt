/*
 * Runs a screen that works as either a tax calculator or a percentage calculator over two numeric
 * fields, which are filled from an on-screen keypad. createBinding inflates the layout and looks
 * up every required child by ID to build the nested binding. onViewCreated then picks the mode
 * from calculatorViewModel.selectedKey, wires the text watchers, click listeners and preset rate
 * cards, and makes the original-price field active. The flags originalPriceActive, percentActive
 * and hasZeroPrefix are shared state: the two mode-switch methods set them, and getActiveInput and
 * validateAndSetInput read them. updateResult recomputes the outputs from the field text, and the
 * lifecycle methods load a native ad on resume and drop pending handler work on pause.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.dialogs.AppUtils
import calc.expr.CountryCodes
import extensions.hide
import extensions.show
import utils.getTitleSuffix as appTitleSuffix
import utils.setOnClickAction
import utils.showToast
import app.ui.base2.BaseViewBindingFragment
import app.ui.base2.TaxCalculatorActionListener
import app.ui.base2.TaxCalculatorClickListener
import app.ui.base2.TaxPreset5
import app.ui.base2.TaxRate12Action
import app.ui.base2.TaxRate18Action
import app.ui.base2.TaxRate28Action
import app.ui.base2.TaxTabSelectedListener
import app.ui.binding.AdShimmerBinding
import app.ui.binding.ClockViewBinding
import app.ui.binding.NumericKeypadBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.ToolbarBinding2
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TaxCalculator : BaseViewBindingFragment<ToolbarBinding2>() {

    /**
     * When true, updateResult adds the tax amount to the price. When false it subtracts it, so a
     * price of 100 at 18 gives 118 or 82.
     */
    var isAddingTax = true
    /**
     * A single instance is attached to all twelve digit and decimal buttons in onViewCreated. The
     * all-clear and clear buttons get their own instances, built with 0 and 1 instead of 2.
     */
    val keypadListener = TaxCalculatorClickListener(this@TaxCalculator,2)

    /**
     * The network check runs when the delayed task fires, not when it is posted. Offline, the
     * frame is made INVISIBLE rather than GONE, so it keeps its space in the layout. onPause
     * clears this task if it has not run yet.
     */
    fun scheduleNativeAd() {
        mainHandler.postDelayed({
            if (isNetworkAvailable(requireActivity())) {
                binding.displayField.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(), binding.displayField.adFrameLayout,
                    getString(R.string.other_bottom_native), binding.displayField.shimmerContainer
                )
            } else {
                binding.displayField.adFrameLayout.visibility = View.INVISIBLE
            }
        }, timeoutMillis)
    }

    /**
     * Inflates without attaching to the parent and resolves each view through child(), which
     * throws if an ID is missing. A layout that lacks any required view therefore fails here, not
     * later. Lookups whose result is discarded only assert that the view exists. Each cast throws
     * if the view has a different type.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarBinding2 {
        val view = inflater.inflate(R.layout.tax_calculator, parent, false)
        val id = view.child(R.id.decimalPad)
        val keypadBinding = NumericKeypadBinding.bind(id)
        view.child(R.id.guideline4)
        val id2 = view.child(R.id.includeToolbar)
        val toolbarBinding = ToolbarBinding.bind(id2)
        view.child(R.id.materialDivider3)
        val id3 = view.child(R.id.nativeSmallAdLayout)
        val adBinding = AdShimmerBinding.bind(id3)
        // The calculator views are searched inside this inner layout, not the root.
        val id4 = view.child(R.id.taxCalculatorLayout)
        val discountPrice = id4.child(R.id.discountPrice) as MaterialCardView
        val discountTv = id4.child(R.id.discountTv) as TextView
        val finalPrice = id4.child(R.id.finalPrice) as TextView
        val finalPriceLayout = id4.child(R.id.finalPriceLayout) as LinearLayout
        val finalPriceText = id4.child(R.id.finalPriceText) as TextView
        val idCardTabs = id4.child(R.id.idCardTabs) as TabLayout
        val inputDiscount = id4.child(R.id.inputDiscount) as CalculatorEditText
        val inputOriginalPrice = id4.child(R.id.inputOriginalPrice) as CalculatorEditText
        val inputTv = id4.child(R.id.inputTv) as TextView
        val inputValue = id4.child(R.id.inputValue) as MaterialCardView
        id4.child(R.id.materialDivider4)
        id4.child(R.id.materialDivider5)
        val percent12 = id4.child(R.id.percent12) as MaterialCardView
        val percent18 = id4.child(R.id.percent18) as MaterialCardView
        val percent28 = id4.child(R.id.percent28) as MaterialCardView
        val percent5 = id4.child(R.id.percent5) as MaterialCardView
        val percentLayout = id4.child(R.id.percentLayout) as LinearLayout
        val yourSaved = id4.child(R.id.yourSaved) as TextView
        val yourSavedLayout = id4.child(R.id.yourSavedLayout) as LinearLayout
        val yourSavedText = id4.child(R.id.yourSavedText) as TextView
        // Both the root view and the inner calculator layout must be ConstraintLayouts, or the
        // casts passed to the bindings throw.
        return ToolbarBinding2(
            view as ConstraintLayout,
            keypadBinding,
            toolbarBinding,
            adBinding,
            ClockViewBinding(
                id4 as ConstraintLayout,
                discountPrice,
                discountTv,
                finalPrice,
                finalPriceLayout,
                finalPriceText,
                idCardTabs,
                inputDiscount,
                inputOriginalPrice,
                inputTv,
                inputValue,
                percent12,
                percent18,
                percent28,
                percent5,
                percentLayout,
                yourSaved,
                yourSavedLayout,
                yourSavedText
            )
        )
    }

    /**
     * findChildViewById searches the descendants of the receiver. On a miss, the thrown exception
     * names the resource so the missing view can be identified.
     */
    private fun View.child(id: Int): View {
        return ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    /**
     * Returns true at once, so back is reported as consumed. Leaving the screen happens only when
     * showAdEveryNthTime invokes the callback that pops the back stack.
     */
    override fun isBackHandled(): Boolean {
        showAdEveryNthTime(requireActivity()) {
            findNavController().popBackStack()
        }
        return true
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on mainHandler, including a
        // scheduled ad refresh, not only the ones this fragment posted.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * On the first resume the ad is loaded immediately and a delayed reload is also scheduled.
     * Later resumes only schedule the delayed load. firstLaunch is cleared before loading, so the
     * immediate branch runs only once while it is true.
     */
    override fun onResume() {
        super.onResume()
        if (firstLaunch) {
            firstLaunch = false
            if (isNetworkAvailable(requireActivity())) {
                binding.displayField.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(), binding.displayField.adFrameLayout, getString(
                        R.string.other_bottom_native
                    ), binding.displayField.shimmerContainer
                )
            } else {
                binding.displayField.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleNativeAd()
        } else {
            scheduleNativeAd()
        }
    }

    /**
     * True while the percentage or tax field is the active input. originalPriceWatcher does
     * nothing while it is false.
     */
    @JvmField
    var percentActive = false
    /**
     * Decides which field getActiveInput and getActiveInputText return. The two mode-switch
     * methods always set it opposite to percentActive.
     */
    @JvmField
    var originalPriceActive = true
    /**
     * Reset to true by both mode-switch methods. validateAndSetInput sets it true for exactly "0"
     * and false when it strips a leading zero.
     */
    @JvmField
    var hasZeroPrefix = true // whether the active input still holds only its initial zero
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolbarTitle(
            binding.inputBar.toolbar,
            "${getString(R.string.tax_calculator)}${requireActivity().appTitleSuffix()}"
        )
        // A "saving" argument equal to "percentage" overrides the view model before the when below
        // reads selectedKey. Otherwise the key already held by the view model decides, and a key
        // matching neither branch leaves the labels as the layout defines them.
        val isPrecentageCaculator = arguments?.getString("saving") == "percentage"
        if (isPrecentageCaculator) {
            calculatorViewModel.selectedKey = "PERCENTAGE_CALCULATOR"
            calculatorViewModel.filter = getString(R.string.percentage_claculator)
            calculatorViewModel.selectedId = R.string.percentage_claculator
        }
        Log.d("##Pref", viewModel.getOpenFirst())
        // These resets run before the watchers are attached below, so they do not trigger them.
        if (viewModel.getOpenFirst() == "removeValue") {
            binding.clockView.inputDiscount.setText("0")
            binding.clockView.inputOriginalPrice.setText("0")
            binding.clockView.finalPrice.setText("")
            binding.clockView.yourSaved.setText("")
        }

        binding.clockView.idCardTabs.addOnTabSelectedListener(TaxTabSelectedListener(this))

        // originalPriceWatcher watches the percentage/tax field, and inputWatcher watches the
        // original-price field.
        binding.clockView.inputDiscount.addTextChangedListener(originalPriceWatcher)
        binding.clockView.inputOriginalPrice.addTextChangedListener(inputWatcher)

        when (calculatorViewModel.selectedKey) {
            "TAX_CALCULATOR" -> {
                binding.clockView.inputTv.setText(getString(R.string.original_price))
                binding.clockView.discountTv.setText(getString(R.string.tax))
                setToolbarTitle(
                    binding.inputBar.toolbar,
                    "${getString(R.string.tax_calculator)}${requireActivity().appTitleSuffix()}"
                )
                // Only tax mode shows this card. Percentage mode instead hides the tabs and
                // relabels the outputs.
                binding.clockView.discountPrice.visibility = View.VISIBLE
            }
            "PERCENTAGE_CALCULATOR" -> {
                binding.clockView.finalPriceText.setText(getString(R.string.balance_value))
                binding.clockView.yourSavedText.setText(getString(R.string.percentage_value))
                binding.clockView.idCardTabs.hide()
                binding.clockView.inputTv.setText(getString(R.string.enter_number))
                binding.clockView.discountTv.setText(getString(R.string.percentage))
                setToolbarTitle(
                    binding.inputBar.toolbar,
                    "${getString(R.string.percentage_claculator)}${requireActivity().appTitleSuffix()}"
                )
            }
        }

        val clockBinding = binding.clockView
        updateResult()
        // Makes the original-price field the active input, highlighted in the primary colour,
        // while the other field gets the secondary text colour. switchToPercentMode and
        // switchToTaxMode use textPrimary for the inactive field instead.
        hasZeroPrefix = true
        percentActive = false
        originalPriceActive = true
        clockBinding.inputOriginalPrice.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.md_theme_light_primary, requireActivity().theme
            )
        )
        clockBinding.inputDiscount.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.secondary_text_color, requireActivity().theme
            )
        )
        updateResult()
        // The cards and fields each get their own listener instance, told apart by the index 0 to
        // 3.
        clockBinding.inputValue.setOnClickListener(TaxCalculatorActionListener(this, clockBinding, 0))
        clockBinding.inputOriginalPrice.setOnClickListener(TaxCalculatorActionListener(this, clockBinding, 1))
        clockBinding.discountPrice.setOnClickListener(TaxCalculatorActionListener(this, clockBinding, 2))
        clockBinding.inputDiscount.setOnClickListener(TaxCalculatorActionListener(this, clockBinding, 3))

        // Each preset rate card has its own action class, which receives both the binding and this
        // fragment.
        clockBinding.percent5.setOnClickAction(TaxPreset5(clockBinding, this))
        clockBinding.percent12.setOnClickAction(TaxRate12Action(clockBinding, this))
        clockBinding.percent18.setOnClickAction(TaxRate18Action(clockBinding, this))
        clockBinding.percent28.setOnClickAction(TaxRate28Action(clockBinding, this))
        val numberPadView = binding.headerBar
        // There are two zero buttons, and the decimal button shares the same listener as the
        // digits.
        val commonNumberButtons =
            listOf(
                numberPadView.sevenButton,
                numberPadView.eightButton,
                numberPadView.nineButton,
                numberPadView.fourButton,
                numberPadView.fiveButton,
                numberPadView.sixButton,
                numberPadView.oneButton,
                numberPadView.twoButton,
                numberPadView.threeButton,
                numberPadView.decimalButton,
                numberPadView.zeroButton,
                numberPadView.zero2Button
            )
        commonNumberButtons.forEach { it.setOnClickListener(keypadListener) }
        numberPadView.allClearButton.setOnClickListener(TaxCalculatorClickListener(this,0))
        numberPadView.clearButton.setOnClickListener(TaxCalculatorClickListener(this,1))
    }


    /**
     * Acts only while percentActive is true. If either the edited text or the original price is
     * "0", the outputs are hidden. Otherwise, when the original price is non-empty and not "0",
     * they are shown and recomputed. For example, a price of 200 with 15 typed here shows and
     * recomputes the results.
     */
    private val originalPriceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (percentActive) {
                if (s?.toString().equals("0") || (binding.clockView.inputOriginalPrice.text.toString() == "0")) {
                    binding.clockView.finalPriceLayout.hide()
                    binding.clockView.yourSavedLayout.hide()
                } else if (binding.clockView.inputOriginalPrice.text?.isNotEmpty() == true && !(binding.clockView.inputOriginalPrice.text.toString() == "0")
                ) {
                    binding.clockView.finalPriceLayout.show()
                    binding.clockView.yourSavedLayout.show()
                    updateResult()
                }

            }
        }
    }
    /**
     * Runs on every change to the original price, whichever field is active. Because s is this
     * same field's text, the first branch is taken when the price is "0", and it also hides the
     * percent presets. Otherwise the outputs are shown and recomputed only when the percentage
     * field holds something other than empty or "0".
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            Log.d("*******Textlength", "${s.toString()}")
            if (s?.toString().equals("0") || (binding.clockView.inputOriginalPrice.text.toString() == "0")) {
                binding.clockView.percentLayout.hide()
                binding.clockView.finalPriceLayout.hide()
                binding.clockView.yourSavedLayout.hide()
            } else if (binding.clockView.inputDiscount.text?.isNotEmpty() == true && !(binding.clockView.inputDiscount.text.toString() == "0")
            ) {
                binding.clockView.finalPriceLayout.show()
                binding.clockView.yourSavedLayout.show()
                updateResult()
            }
        }

    }

     /**
      * Makes the original-price field the keypad target and clears the percentage state. The
      * active field is shown in the primary colour and the other in textPrimary.
      */
     fun switchToTaxMode(clockBinding: ClockViewBinding) {
        originalPriceActive = true
        hasZeroPrefix = true
        percentActive = false
        clockBinding.inputOriginalPrice.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.md_theme_light_primary, requireActivity().theme
            )
        )
        clockBinding.inputDiscount.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.textPrimary, requireActivity().theme
            )
        )
    }

     /**
      * Mirror of switchToTaxMode: the percentage/tax field becomes the keypad target and
      * percentActive gates its watcher.
      */
     fun switchToPercentMode(clockBinding: ClockViewBinding) {
        hasZeroPrefix = true
        percentActive = true

        originalPriceActive = false
        clockBinding.inputOriginalPrice.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.textPrimary, requireActivity().theme
            )
        )
        clockBinding.inputDiscount.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.md_theme_light_primary, requireActivity().theme
            )
        )
    }

    /**
     * Returns the raw text of the active field, so any grouping commas are still included.
     */
    fun getActiveInputText(): String {
        val active = if (originalPriceActive)
            binding.clockView.inputOriginalPrice.text.toString()
        else
            binding.clockView.inputDiscount.text.toString()
        return active
    }

    fun getActiveInput(): CalculatorEditText {
        val active = if (originalPriceActive)
            binding.clockView.inputOriginalPrice
        else
            binding.clockView.inputDiscount
        return active
    }

    /**
     * The guard skips work while either field is exactly "0" or ".". Empty text passes the guard
     * and reaches the empty-field toast in tax mode. Tax example: price "1,200" and tax "18"
     * become 1200.0 and 18.0, giving a tax amount of 216 and a total of 1416 when adding or 984
     * when subtracting.
     */
    fun updateResult() {
        if (
            !((binding.clockView.inputOriginalPrice.text.toString() == "0")) &&
            !((binding.clockView.inputOriginalPrice.text.toString() == ".")) &&
            !((binding.clockView.inputDiscount.text.toString() == "0")) &&
            !((binding.clockView.inputDiscount.text.toString() == "."))
        ) {
            // Called whenever the guard passes, even if an empty field or out-of-range percentage
            // later only shows a toast.
            viewModel.clearOpenFirst()
            binding.clockView.finalPriceLayout.visibility = View.VISIBLE
            binding.clockView.yourSavedLayout.visibility = View.VISIBLE
            when (calculatorViewModel.selectedKey) {
                "TAX_CALCULATOR" -> {
                    val context = requireActivity()
                    val originalPrice = binding.clockView.inputOriginalPrice.text.toString()
                    val taxPercentage = binding.clockView.inputDiscount.text.toString()
                    val addTax = isAddingTax
                    val onResult: (String, String) -> Unit = { finalResult, taxAmount ->
                        binding.clockView.yourSaved.setText(taxAmount)
                        binding.clockView.finalPrice.setText(finalResult)
                    }
                    if (originalPrice.isNotEmpty() && taxPercentage.isNotEmpty()) {
                        val price = CountryCodes.stripCommas(originalPrice).toDouble()
                        val percentage = CountryCodes.stripCommas(taxPercentage).toDouble()
                        // The range is inclusive, so 0 and 100 are accepted here.
                        // validateAndSetInput separately rejects values below 1.
                        if (percentage in 0.0..100.0) {
                            val taxAmount = percentage / 100.0 * price
                            val total = if (addTax) price + taxAmount else price - taxAmount
                            val locale = Locale.US
                            // The pattern keeps at most two decimals and drops trailing zeros, so
                            // 216.0 formats as "216". US symbols force a dot as the decimal
                            // separator whatever the device locale, before grouping separators are
                            // added.
                            val taxText = DecimalFormat("##.##", DecimalFormatSymbols(locale)).format(taxAmount)
                            onResult(
                                CountryCodes.addGroupingSeparators(DecimalFormat("##.##", DecimalFormatSymbols(locale)).format(total), false, 6),
                                CountryCodes.addGroupingSeparators(taxText, false, 6)
                            )
                        } else {
                            context.showToast(context.getString(R.string.percentage_range))
                        }
                    } else {
                        context.showToast(context.getString(R.string.field_empty_msg))
                    }
                }

                "PERCENTAGE_CALCULATOR" -> {
                    // The raw field text, commas included, is passed to the helper as is.
                    val context = requireActivity()
                    // The callback receives the balance (number less the percentage) first and the
                    // percentage value second.
                    AppUtils.calculateDiscount(
                        context,
                        binding.clockView.inputOriginalPrice.text.toString(),
                        binding.clockView.inputDiscount.text.toString(),
                    ) { finalPrice, yourSaved ->
                        binding.clockView.finalPrice.setText(finalPrice)
                        binding.clockView.yourSaved.setText(yourSaved)
                    }
                }
            }
        }
    }

    /**
     * A text of exactly "0" stays "0". Other text starting with zero has its zeros removed, so
     * "05" becomes "5". Empty text becomes "0", and hasZeroPrefix is left unchanged.
     */
    fun validateAndSetInput(activeInputText: String) {
     val activeInput = getActiveInput()
        if (activeInputText.startsWith("0")) {
            if (activeInputText == "0") {
                activeInput.setText(activeInputText.replace("0", "0"))
                hasZeroPrefix = true
            } else {
                activeInput.setText(activeInputText.replace("0", ""))
                hasZeroPrefix = false
            }
        } else if (activeInputText.isEmpty()) {
            activeInput.setText("0")

        } else {
            // The original price is accepted as typed, with no range check.
            if (originalPriceActive) {
                activeInput.setText(activeInputText)
            } else {
                // Commas are stripped before parsing. Values outside 1 to 100 inclusive only show
                // a toast, and the field keeps its previous text. For example, "150" is rejected
                // and "18" is set.
                val value = CountryCodes.stripCommas(activeInputText).toDouble()
                if (value < 1 || value > 100) {
                    requireActivity().showToast(getString(R.string.percentage_range))
                } else {
                    activeInput.setText(activeInputText)
                }
            }
        }
    }

}
