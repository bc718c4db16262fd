/*
 * Runs one calculator screen with three numeric fields (inputOriginalPrice, inputDiscount,
 * inputDiscount2), a decimal keypad and a native ad banner. onViewCreated reads
 * calculatorViewModel.selectedKey once to set labels and row visibility, and
 * updateResultVisibility reads it again on every recompute to choose the AppUtils formula. The
 * keypad and field click listeners are built with this fragment and the panel binding, and edits
 * go through getActiveInput and applyInput, which write to whichever field originalPriceActive
 * selects. Text watchers on all three fields show or hide the result rows and trigger
 * recomputation. The banner refresh loop runs on mainHandler from onResume until onPause clears
 * it.
 */
package com.example.scientific.calculator.ui.fragments

import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import app.ui.base2.DiscountCalculatorActionListener
import app.ui.base2.DiscountCalculatorClickListener
import app.ui.base2.DiscountFillAction
import app.ui.base2.DiscountPreset12
import app.ui.base2.DiscountPreset18
import app.ui.base2.DiscountPreset28
import app.ui.base2.DiscountTaxClickAction
import app.ui.base2.HiltDiscountFragmentBase
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.CalculatorPanelBinding
import app.ui.binding.MainLayoutBinding
import app.dialogs.AppUtils
import calc.expr.CountryCodes
import extensions.hide
import extensions.show
import app.util2.Constants
import utils.setOnClickAction as bind
import utils.setOnClickAction as bindAction

/**
 * Screen shared by the discount, tax, salary and percentage calculators; calculatorViewModel.selectedKey
 * picks which labels, rows and formula apply.
 */
@SuppressLint("SetTextI18n")
class DiscountCalculator :
    HiltDiscountFragmentBase<MainLayoutBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * One instance with mode 2 is shared by all twelve digit, double-zero and decimal keys.
     * All-clear and clear each get their own instance, built with modes 0 and 1 in onViewCreated.
     */
    val keypadClickListener = DiscountCalculatorClickListener(this, 2)

    /**
     * Chooses the target of getActiveInput and getActiveInputText: true means inputOriginalPrice
     * and false means inputDiscount. Only highlightOriginalPrice and highlightDiscount flip it.
     * applyInput range-checks input only while it is false.
     */
    var originalPriceActive = true
    /**
     * Both highlight methods set this to true. applyInput sets it to true when the text is exactly
     * "0" and to false when it strips a leading zero.
     */
    var zeroPending = true

    private fun requireBinding(): MainLayoutBinding = binding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainLayoutBinding {
        return MainLayoutBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending refresh runnable so the loop started by scheduleAdRefresh stops while
        // paused. onResume starts a fresh chain, so at most one chain is queued at a time.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Posts a runnable that fires after timeoutMillis. It reloads the banner only if the fragment
     * is resumed, its state is not saved and the network is up, and only then does it post itself
     * again. Any failed check ends the chain until the next onResume.
     */
    fun scheduleAdRefresh() {
        mainHandler.postDelayed({
            if (isResumed && isStateSaved.not()) {
                if (isNetworkAvailable(requireActivity())) {
                    requireBinding().nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                    refreshNativeBanner(
                        requireActivity(),
                        requireBinding().nativeSmallAdLayout.adFrameLayout,
                        getString(R.string.other_bottom_native),
                        requireBinding().nativeSmallAdLayout.shimmerContainer
                    )
                    scheduleAdRefresh()
                }
            }
        }, timeoutMillis)
    }

    override fun onResume() {
        super.onResume()
        // On later resumes the banner is left as is, and its first refresh waits for the full
        // delay.
        if (!firstLaunch) {
            scheduleAdRefresh()
        } else {
            // The first resume loads the banner at once. Offline, the frame is set INVISIBLE
            // rather than GONE, so it keeps its layout space. In both cases the delayed loop is
            // started afterwards.
            firstLaunch = false
            if (isNetworkAvailable(requireActivity())) {
                requireBinding().nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(),
                    requireBinding().nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    requireBinding().nativeSmallAdLayout.shimmerContainer
                )
            } else {
                requireBinding().nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleAdRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireBinding().includeToolbar.toolbar
        val title =
            getString(R.string.discount_calculator) + AppUtils.getTitleSuffix(
                requireActivity()
            )
        // This generic title survives only if selectedKey matches none of the four branches below,
        // because each branch sets its own title.
        toolbar.setToolbarTitle(title)

        val binding = requireBinding()

        // Runs before the watchers are attached below, so these resets do not trigger show/hide or
        // recomputation. updateResultVisibility calls clearOpenFirst once all inputs hold usable
        // values.
        if (viewModel.getOpenFirst() == "removeValue") {
            binding.discountCalculatorLayout.inputDiscount.setText("0")
            binding.discountCalculatorLayout.inputOriginalPrice.setText("0")
            binding.discountCalculatorLayout.finalPrice.text = ""
            binding.discountCalculatorLayout.yourSaved.text = ""
        }

        binding.discountCalculatorLayout.inputDiscount.addTextChangedListener(discountWatcher)
        binding.discountCalculatorLayout.inputOriginalPrice.addTextChangedListener(originalPriceWatcher)
        binding.discountCalculatorLayout.inputDiscount2.addTextChangedListener(inputValueWatcher)

        // Computes results right away from whatever text the fields already hold, before any edit
        // fires a watcher.
        updateResultVisibility()

        when (calculatorViewModel.selectedKey) {

            "DISCOUNT_CALCULATOR" -> {
                val binding = requireBinding()
                binding.discountCalculatorLayout.root.visibility = View.VISIBLE
                binding.discountCalculatorLayout.inputTv.text = getString(R.string.product_price)
                binding.discountCalculatorLayout.discountTv.text = getString(R.string.discount)
                binding.includeToolbar.toolbar.setToolbarTitle(
                    getString(R.string.discount_calculator) + " " + getString(R.string.calculator)
                )
                // Discount mode hides the preset-rate row and shows discountPrice. The other modes
                // leave discountPrice hidden or untouched.
                binding.discountCalculatorLayout.ratesLayout.hide()
                binding.discountCalculatorLayout.discountPrice.visibility = View.VISIBLE
            }

            "TAX_CALCULATOR" -> {
                val binding = requireBinding()
                binding.discountCalculatorLayout.inputTv.text = getString(R.string.original_price)
                binding.discountCalculatorLayout.discountTv.text = getString(R.string.tax)
                binding.includeToolbar.toolbar.setToolbarTitle(getString(R.string.tax_calculator))
                binding.discountCalculatorLayout.ratesLayout.visibility = View.VISIBLE
                binding.discountCalculatorLayout.discountPrice.visibility = View.INVISIBLE
                // The watcher on inputDiscount2 is already attached, so this setText immediately
                // runs inputValueWatcher and, unless the preset is "0", updateResultVisibility.
                // secondaryRatesText mirrors the same preset with a "%" suffix.
                binding.discountCalculatorLayout.inputDiscount2.setText(Constants.percentages[0])
                binding.discountCalculatorLayout.secondaryRatesText.text = Constants.percentages[0] + "%"
            }

            "SALARY_CALCULATOR" -> {
                val binding = requireBinding()
                binding.discountCalculatorLayout.inputTv.text = getString(R.string.gross_salary)
                binding.discountCalculatorLayout.discountTv.text = getString(R.string.tax)
                binding.includeToolbar.toolbar.setToolbarTitle(getString(R.string.saving_calculator))
                // Salary mode only hides percentLayout. ratesLayout and discountPrice keep the
                // visibility the layout gives them.
                binding.discountCalculatorLayout.percentLayout.hide()

            }

            "PERCENTAGE_CALCULATOR" -> {
                val binding = requireBinding()
                binding.discountCalculatorLayout.inputTv.text = getString(R.string.enter_number)
                binding.discountCalculatorLayout.discountTv.text = getString(R.string.percentage)
                binding.includeToolbar.toolbar.setToolbarTitle(getString(R.string.percentage_claculator))
                binding.discountCalculatorLayout.percentLayout.hide()
                binding.discountCalculatorLayout.ratesLayout.visibility = View.VISIBLE
                binding.discountCalculatorLayout.discountPrice.visibility = View.INVISIBLE
                // Same preset loading as tax mode, which also triggers an immediate recompute
                // through inputValueWatcher.
                binding.discountCalculatorLayout.inputDiscount2.setText(Constants.percentages[0])
                binding.discountCalculatorLayout.secondaryRatesText.text = Constants.percentages[0] + "%"
            }
        }

        val panel = requireBinding().discountCalculatorLayout

        // Each field gets its own listener instance, separated by the index 0 to 3, and every
        // instance receives the same panel binding.
        panel.inputValue.setOnClickListener(
            DiscountCalculatorActionListener(
                this,
                panel,
                0
            )
        )
        panel.inputOriginalPrice.setOnClickListener(
            DiscountCalculatorActionListener(
                this,
                panel,
                1
            )
        )
        panel.discountPrice.setOnClickListener(
            DiscountCalculatorActionListener(
                this,
                panel,
                2
            )
        )
        panel.inputDiscount.setOnClickListener(
            DiscountCalculatorActionListener(
                this,
                panel,
                3
            )
        )
        // bind and bindAction are two import aliases of the same setOnClickAction extension. Each
        // preset button and discountTv2 gets an action object holding the panel and this fragment.
        panel.percent5.bind(DiscountFillAction(panel, this))
        panel.percent12.bind(DiscountPreset12(panel, this))
        panel.percent18.bind(DiscountPreset18(panel, this))
        panel.percent28.bind(DiscountPreset28(panel, this))
        panel.discountTv2.bindAction(DiscountTaxClickAction(this, panel))

        val decimalPadBinding = requireBinding().decimalPad

        decimalPadBinding.sixButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.twoButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.threeButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.fourButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.fiveButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.decimalButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.eightButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.oneButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.nineButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.sevenButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.zeroButton.setOnClickListener(keypadClickListener)
        decimalPadBinding.zero2Button.setOnClickListener(keypadClickListener)
        // Clear keys use separate listener instances with modes 0 and 1 rather than the shared
        // keypadClickListener.
        decimalPadBinding.allClearButton.setOnClickListener(DiscountCalculatorClickListener(this, 0))
        decimalPadBinding.clearButton.setOnClickListener(DiscountCalculatorClickListener(this, 1))


    }

    /**
     * Makes inputOriginalPrice the active field and resets zeroPending. It colours that field with
     * the primary theme colour and inputDiscount with textPrimary, so the colour shows which field
     * the keypad edits.
     */
    fun highlightOriginalPrice(panel: CalculatorPanelBinding) {
        originalPriceActive = true
        zeroPending = true
        panel.inputOriginalPrice.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.md_theme_light_primary,
                requireActivity().theme
            )
        )
        panel.inputDiscount.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.textPrimary,
                requireActivity().theme
            )
        )
    }

    /**
     * Mirror of highlightOriginalPrice: makes inputDiscount active, which turns on the 1–100 range
     * check in applyInput, and swaps the two colours.
     */
    fun highlightDiscount(panel: CalculatorPanelBinding) {
        zeroPending = true
        originalPriceActive = false
        panel.inputOriginalPrice.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.textPrimary,
                requireActivity().theme
            )
        )
        panel.inputDiscount.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.md_theme_light_primary,
                requireActivity().theme
            )
        )
    }

    /**
     * Returns the raw text of the field chosen by originalPriceActive, with any commas left in.
     * inputDiscount2 is never returned here.
     */
    fun getActiveInputText(): String {
        return if (originalPriceActive) {
            requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString()
        } else {
            requireBinding().discountCalculatorLayout.inputDiscount.text.toString()
        }
    }

    fun getActiveInput(): CalculatorEditText {
        return if (originalPriceActive) {
            requireBinding().discountCalculatorLayout.inputOriginalPrice
        } else {
            requireBinding().discountCalculatorLayout.inputDiscount
        }
    }

    /**
     * Shows the result rows and recomputes whenever the discount text is anything other than
     * exactly "0", and hides them otherwise. A null, empty or "00" text therefore counts as
     * non-zero. percentLayout is hidden in both branches.
     */
    private val discountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            Log.d("*******Textlength", s?.length.toString())
            if (s?.toString() != "0") {
                with(requireBinding().discountCalculatorLayout) {
                    finalPriceLayout.show()
                    yourSavedLayout.show()
                    percentLayout.hide()
                    finalPrice.show()
                    yourSaved.show()
                }
                // updateResultVisibility may still skip the calculation if another field is "0" or
                // ".". In that case the rows shown above keep their old text.
                updateResultVisibility()
            } else {
                with(requireBinding().discountCalculatorLayout) {
                    finalPriceLayout.hide()
                    yourSavedLayout.hide()
                    percentLayout.hide()
                    finalPrice.hide()
                    yourSaved.hide()

                }
            }
        }
    }

    /**
     * Same show/hide rule as discountWatcher, applied to the original-price field. Only the order
     * of the visibility calls differs, which has no effect on the result.
     */
    private val originalPriceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            Log.d("*******Textlength", s?.length.toString())
            if (s?.toString() != "0") {
                with(requireBinding().discountCalculatorLayout) {
                    percentLayout.hide()
                    finalPriceLayout.show()
                    yourSavedLayout.show()
                    finalPrice.show()
                    yourSaved.show()
                }
                updateResultVisibility()
            } else {
                with(requireBinding().discountCalculatorLayout) {
                    percentLayout.hide()
                    finalPriceLayout.hide()
                    yourSavedLayout.hide()
                    finalPrice.hide()
                    yourSaved.hide()

                }
            }
        }
    }

    /**
     * Watches the rate field. A preset button or the setText in onViewCreated fires it just like
     * typing does.
     */
    private val inputValueWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            Log.d("*******Textlength", s?.length.toString())
            if (s?.toString() != "0") {
                with(requireBinding().discountCalculatorLayout) {
                    finalPriceLayout.show()
                    yourSavedLayout.show()
                    finalPrice.show()
                    yourSaved.show()

                    percentLayout.hide()
                }
                updateResultVisibility()
            } else {
                with(requireBinding().discountCalculatorLayout) {
                    percentLayout.hide()
                    yourSavedLayout.hide()
                    finalPriceLayout.hide()
                    finalPrice.hide()
                    yourSaved.hide()

                }
            }
        }
    }

    /**
     * Recomputes only when every check passes: none of the three fields is exactly "0", and
     * neither price field is a lone ".". For example, 200, 10 and 5 pass, while 200, 10 and 0
     * leave the old results untouched. All three fields are checked in every mode, including
     * fields the chosen formula does not read. This method never hides rows; only the watchers do.
     */
    @SuppressLint("SetTextI18n")
    fun updateResultVisibility() {

        val priceValue = requireBinding().discountCalculatorLayout.inputDiscount.text.toString()
        val percentageValue = requireBinding().discountCalculatorLayout.inputDiscount2.text.toString()
        val optionalValue = requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString()

        // Results are computed only when no input is "0" or a lone "."
        val allFilled =
            listOf(priceValue != "0", percentageValue != "0", optionalValue != "0", priceValue != ".", optionalValue != ".")
                .all { it }

        if (allFilled) {
            // Clears the marker that onViewCreated compares with "removeValue", but only once a
            // full result is about to be shown.
            viewModel.clearOpenFirst()
            with(requireBinding().discountCalculatorLayout) {
                finalPrice.visibility = View.VISIBLE
                yourSaved.visibility = View.VISIBLE
                finalPriceLayout.visibility = View.VISIBLE
                yourSavedLayout.visibility = View.VISIBLE
            }

            // Each mode sends a different pair of fields to AppUtils and formats the two callback
            // values differently. The callbacks write straight into the panel text views.
            when (calculatorViewModel.selectedKey) {

                "SALARY_CALCULATOR" -> {
                    // Salary uses the discount formula with gross salary and inputDiscount as the
                    // tax figure. It prefixes the second value with the tax_amount label.
                    AppUtils.calculateDiscount(
                        requireActivity(),
                        requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString(),
                        requireBinding().discountCalculatorLayout.inputDiscount.text.toString()
                    ) { discount, saved ->
                        requireBinding().discountCalculatorLayout.yourSaved.text =
                            getString(R.string.tax_amount) + saved
                        requireBinding().discountCalculatorLayout.finalPrice.text = discount
                    }
                }

                "DISCOUNT_CALCULATOR" -> {
                    AppUtils.calculateDiscount(
                        requireActivity(),
                        requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString(),
                        requireBinding().discountCalculatorLayout.inputDiscount.text.toString()
                    ) { discount, saved ->
                        requireBinding().discountCalculatorLayout.yourSaved.text = saved
                        requireBinding().discountCalculatorLayout.finalPrice.text = discount
                    }
                }

                "TAX_CALCULATOR" -> {
                    // Tax reads its rate from inputDiscount2, not inputDiscount. The saved line is
                    // built as the tax_result label, then the rate, then "%) = ", then the
                    // computed amount.
                    AppUtils.calculateTax(
                        requireActivity(),
                        requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString(),
                        requireBinding().discountCalculatorLayout.inputDiscount2.text.toString(),
                    ) { discount, saved ->
                        requireBinding().discountCalculatorLayout.yourSaved.text =
                            getString(R.string.tax_result) + requireBinding().discountCalculatorLayout.inputDiscount2.text + "%) = " + saved
                        requireBinding().discountCalculatorLayout.finalPrice.text = discount
                    }
                }

                "PERCENTAGE_CALCULATOR" -> {
                    // Percentage mode ignores the first callback value. It puts the second value
                    // in finalPrice and uses yourSaved for the rate plus the percent_amount_of
                    // label, which is the reverse of the other modes.
                    AppUtils.calculateDiscount(
                        requireActivity(),
                        requireBinding().discountCalculatorLayout.inputOriginalPrice.text.toString(),
                        requireBinding().discountCalculatorLayout.inputDiscount2.text.toString()
                    ) { _, saved ->
                        requireBinding().discountCalculatorLayout.finalPrice.text = saved
                        requireBinding().discountCalculatorLayout.yourSaved.text =
                            requireBinding().discountCalculatorLayout.inputDiscount2.text.toString() + getString(R.string.percent_amount_of)
                    }
                }
            }
        }
    }

    /**
     * Writes keypad-built text into the active field. A text of exactly "0" is kept and
     * zeroPending is set to true. Any other text with a leading zero loses only its first zero
     * ("05" becomes "5", "0.5" becomes ".5") and zeroPending is set to false. These zero cases
     * return early and skip the range check below. Empty text becomes "0".
     */
    fun applyInput(s: String) {
        if (s.startsWith("0")) {
            if (s == "0") {
                getActiveInput().setText(
                    s.replaceFirst("0", "0")
                )
                zeroPending = true
            } else {
                getActiveInput().setText(
                    s.replaceFirst("0", "")
                )
                zeroPending = false
            }
            return
        }

        if (s.isEmpty()) {
            getActiveInput().setText("0")
        } else {
            // The original-price field accepts any text. The discount field accepts only values
            // from 1.0 to 100.0 inclusive after stripping commas, so "150" or "0.5" show a range
            // toast and leave the field unchanged.
            if (originalPriceActive) {
                getActiveInput().setText(s)
            } else {
                try {
                    val value = CountryCodes.stripCommas(s).toDouble()
                    if (!(value < 1.0) && !(value > 100.0)) {
                        getActiveInput().setText(s)
                    } else {
                        AppUtils.showToast(
                            requireActivity(),
                            getString(R.string.percentage_range)
                        )
                    }
                } catch (e: Exception) {
                    // Text that does not parse as a double, such as "1.2.3", shows this toast and
                    // leaves the field unchanged.
                    AppUtils.showToast(requireActivity(), "Wrong Input")
                }
            }

        }
    }

    /**
     * Always reports the back press as handled. The pop is passed as the callback to
     * showAdEveryNthTime instead of being run directly.
     */
    override fun isBackHandled(): Boolean {
        showAdEveryNthTime(requireActivity()) {
            findNavController().popBackStack()
        }
        return true
    }
}
