/*
 * Drives one screen that works as a tip, loan or saving calculator, chosen by
 * calculatorViewModel.selectedKey, with three text fields whose labels and length limits change
 * per mode. Keypad buttons feed text through handleInput into whichever field focusedField points
 * to, and the select methods set that value. Text watchers on all three fields then show or hide
 * the result layouts and call updateResult, which passes the field strings and a result binder to
 * the matching AppUtils calculation. A preference flag written on the first valid result makes
 * later view creations start from zeroed fields. A native ad is loaded and refreshed through
 * mainHandler, tied to resume and pause.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.dialogs.AppUtils
import base.SavingResultBinder
import app.ui.base2.TipCalculatorBaseFragment
import app.ui.base2.TipCalculatorClickListener
import app.ui.base2.TipClickListener
import app.ui.base2.TipResultBinder
import app.ui.binding.TipCalculatorBinding
import utils.getTitleSuffix
import extensions.hide as hideView
import utils.showToast as showMessage
import extensions.show as showView
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class TipCalculator : TipCalculatorBaseFragment<TipCalculatorBinding>() {


    /**
     * One shared listener with code 0 serves every digit, decimal point and double-zero key; all
     * clear and clear get their own listeners with codes 1 and 2 in onViewCreated.
     */
    private val keypadClickListener = TipClickListener(this, 0)

    /**
     * Set to true when a field is selected or the keypad writes a lone "0", and to false after a
     * leading zero is stripped; JvmField makes it a plain public field.
     */
    @JvmField
    var isNewEntry = true

    // Field receiving keypad input: 0 amount, 1 persons, 2 tip percentage
    @JvmField
    var focusedField = DEFAULT_MODE

    /**
     * The three watchers share one rule: text exactly "0", or a failing hasValidInput, hides all
     * three result layouts; otherwise they are shown and updateResult recomputes. Because
     * hasValidInput reads both the amount and third fields, an edit to one field can hide results
     * because of the other.
     */
    private inner class AmountWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable?.toString() != "0" && hasValidInput()) {
                binding.finalPriceLayout.showView()
                binding.yourSavedLayout.showView()
                // Saving mode keeps the total layout out of this show step, while the else branch
                // hides it in every mode.
                if (calculatorViewModel.selectedKey != "SAVING_CALCULATOR") binding.totalAmountLayout.showView()
                updateResult()
            } else {
                binding.finalPriceLayout.hideView()
                binding.yourSavedLayout.hideView()
                binding.totalAmountLayout.hideView()
            }
        }
    }

    private inner class PersonsWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        /**
         * Same show, hide and recompute rule as AmountWatcher, here for the persons field, whose
         * own value hasValidInput never checks; only the exact "0" test here looks at it.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable?.toString() != "0" && hasValidInput()) {
                binding.finalPriceLayout.showView()
                binding.yourSavedLayout.showView()
                if (calculatorViewModel.selectedKey != "SAVING_CALCULATOR") binding.totalAmountLayout.showView()
                updateResult()
            } else {
                binding.finalPriceLayout.hideView()
                binding.yourSavedLayout.hideView()
                binding.totalAmountLayout.hideView()
            }
        }
    }

    private inner class TipPercentageWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        /**
         * Same rule again for the third field, which holds the tip, the loan term or the interest
         * rate depending on mode.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable.toString() != "0" && hasValidInput()) {
                binding.finalPriceLayout.showView()
                binding.yourSavedLayout.showView()
                if (calculatorViewModel.selectedKey != "SAVING_CALCULATOR") binding.totalAmountLayout.showView()
                updateResult()
            } else {
                binding.finalPriceLayout.hideView()
                binding.yourSavedLayout.hideView()
                binding.totalAmountLayout.hideView()
            }
        }
    }

    /**
     * Watcher instances are created once per fragment and attached in onViewCreated.
     */
    private val amountWatcher = AmountWatcher()
    private val personsWatcher = PersonsWatcher()
    private val tipPercentageWatcher = TipPercentageWatcher()


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TipCalculatorBinding {
        return TipCalculatorBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on mainHandler, so the delayed
        // ad refresh from scheduleRefresh cannot run while paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads the ad right away; every resume, the first included, posts
        // one delayed refresh, which onPause cancels again.
        if (!firstLaunch) scheduleRefresh() else {
            firstLaunch = false
            updateNativeAd()
            scheduleRefresh()
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Default title; the mode branch below sets it again for each of the three known keys.
        binding.includeToolbar.toolbar.setToolbarTitle(
            getString(R.string.tip_calculator) + requireActivity().getTitleSuffix()
        )

        Log.d("TipCalculator", "onViewCreated: ${arguments?.getString("saving")}")
        // A "saving" argument forces saving mode; otherwise selectedKey keeps whatever value the
        // view model already holds and only the filter label changes.
        if (arguments?.getString("saving") == "saving") {
            calculatorViewModel.selectedKey = "SAVING_CALCULATOR"
            calculatorViewModel.filter =  getString(R.string.saving_calculator)
            calculatorViewModel.selectedId = R.string.saving_calculator
        } else {
            calculatorViewModel.filter =  getString(R.string.tip_calculator)
        }
        // The flag is written by updateResult after a valid calculation; when the key is absent
        // the empty default skips the reset below.
        val getAppOpenFirstSavedCalc =
            appPreference.sharedPreferences.getString("app_open_first_tip", "")!!
        if (getAppOpenFirstSavedCalc == "removeValue") {
            // These resets run before the watchers are attached further down, so they trigger no
            // watcher and no calculation.
            binding.inputAmount.setText("0")
            binding.persons.setText("0")
            binding.tipPercentage.setText("0")
            binding.finalPrice.text = ""
            binding.yourSaved.text = ""
        }
        binding.apply {
            // Each mode relabels the three inputs, shows at most one secondary view and sets
            // length filters; assigning filters replaces the field's whole filter array. A key
            // matching none of the three leaves the layout as inflated.
            when (calculatorViewModel.selectedKey) {
                "TIP_CALCULATOR" -> {
                    tvFirstInput.text = getString(R.string.amount)
                    tvSecondInput.text = getString(R.string.persons)
                    tvThirdInput.text = getString(R.string.tip_amount)

                    includeToolbar.toolbar.setToolbarTitle(
                        getString(R.string.tip_calculator) + requireActivity().getTitleSuffix()
                    )

                    loanMonthSecondary.hideView()
                    binding.savingPeriodSecondary.hideView()

                    // Five characters, for example "99.99".
                    tipPercentage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                }

                "LOAN_CALCULATOR" -> {
                    tvFirstInput.text = getString(R.string.loan_amount)
                    tvSecondInput.text = getString(R.string.interest_rate)
                    tvThirdInput.text = getString(R.string.loan_term)
                    loanMonthSecondary.isVisible = true
                    binding.savingPeriodSecondary.hideView()

                    includeToolbar.toolbar.setToolbarTitle(
                        getString(R.string.loan_calculator) + requireActivity().getTitleSuffix()
                    )

                    // Loan mode limits the second field to 5 characters and the third to 10.
                    persons.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                    tipPercentage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                }

                "SAVING_CALCULATOR" -> {
                    tvFirstInput.text = getString(R.string.saving_goal)
                    tvSecondInput.text = getString(R.string.saving_period)
                    tvThirdInput.text = getString(R.string.interest_rate)

                    // Only saving mode renames the result labels.
                    tv2.text = getString(R.string.total_amount)
                    tv3.text = getString(R.string.monthly_save)

                    loanMonthSecondary.hideView()
                    savingPeriodSecondary.isVisible = true

                    includeToolbar.toolbar.setToolbarTitle(
                        getString(R.string.saving_calculator) + requireActivity().getTitleSuffix()
                    )
                    tipPercentage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                }
            }
        }

        binding.apply {
            // Watchers are attached first so later edits recompute; the direct updateResult call
            // covers text already present when the view is created.
            inputAmount.addTextChangedListener(amountWatcher)
            persons.addTextChangedListener(personsWatcher)
            tipPercentage.addTextChangedListener(tipPercentageWatcher)

            updateResult()

            // Each field and its parent container get a listener with a distinct code from 0 to 5.
            inputAmount.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 0)
            )
            amountParent.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 1)
            )
            personsParent.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 2)
            )
            persons.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 3)
            )
            tipParent.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 4)
            )
            tipPercentage.setOnClickListener(
                TipCalculatorClickListener(this@TipCalculator, binding, 5)
            )

            listOf(
                binding.decimalPad.sevenButton,
                binding.decimalPad.eightButton,
                binding.decimalPad.nineButton,
                binding.decimalPad.fourButton,
                binding.decimalPad.fiveButton,
                binding.decimalPad.sixButton,
                binding.decimalPad.oneButton,
                binding.decimalPad.twoButton,
                binding.decimalPad.threeButton,
                binding.decimalPad.decimalButton,
                binding.decimalPad.zeroButton,
                binding.decimalPad.zero2Button
            ).forEach { btn ->
                btn.setOnClickListener(keypadClickListener)
            }
            binding.decimalPad.allClearButton.setOnClickListener(TipClickListener(this@TipCalculator, 1))
            binding.decimalPad.clearButton.setOnClickListener(TipClickListener(this@TipCalculator, 2))
        }
    }

    /**
     * Nothing happens until hasValidInput passes; then the preference flag is set, the result
     * layouts are shown and the three field strings go as text to the mode's AppUtils calculation,
     * which reports through the binder. An unknown selectedKey only shows the layouts.
     */
    fun updateResult() {
        if (!hasValidInput()) return
        // Marks that a result was shown, so the next onViewCreated zeroes the fields.
        appPreference.putString("app_open_first_tip", "removeValue")

        binding.apply {
            finalPriceLayout.showView()
            yourSavedLayout.showView()
            if (calculatorViewModel.selectedKey != "SAVING_CALCULATOR") totalAmountLayout.showView()


            when (calculatorViewModel.selectedKey) {
                "TIP_CALCULATOR" -> {
                    // Fields in screen order: amount, persons, tip.
                    AppUtils.calculateTip(
                        requireActivity(),
                        inputAmount.text.toString(),
                        persons.text.toString(),
                        tipPercentage.text.toString(),
                        TipResultBinder(this@TipCalculator)
                    )
                }

                "SAVING_CALCULATOR" -> {
                    // The goal, the yearly rate (third field) and the months (second field).
                    AppUtils.calculateSaving(
                        requireActivity(),
                        inputAmount.text.toString(),
                        tipPercentage.text.toString(),
                        persons.text.toString(),
                        SavingResultBinder(this@TipCalculator)
                    )

                }

                "LOAN_CALCULATOR" -> {
                    // The loan amount, the yearly rate (second field) and the months (third field).
                    AppUtils.calculateLoan(
                        requireActivity(),
                        inputAmount.text.toString(),
                        persons.text.toString(),
                        tipPercentage.text.toString(),
                        TipResultBinder(this@TipCalculator)
                    )
                }
            }
        }
    }


    /**
     * Without a network the ad frame is made invisible rather than gone, so it keeps its space in
     * the layout.
     */
    fun updateNativeAd() {
        val context = requireActivity()

        if (context.isNetworkAvailable()) {
            binding.nativeSmallAdLayout.adFrameLayout.isVisible = true


            refreshNativeBanner(
                requireActivity(),
                binding.nativeSmallAdLayout.adFrameLayout,
                getString(R.string.other_bottom_native),
                binding.nativeSmallAdLayout.shimmerContainer
            )
        } else {
            binding.nativeSmallAdLayout.adFrameLayout.isInvisible = true
        }
    }

    /**
     * Checks run in order: a decimal point in an integer-only field (persons in tip mode, the
     * second field in saving mode, the third in loan mode) goes to showFloatError; a lone "0"
     * resets the field; a leading zero is dropped; empty text becomes "0"; otherwise the text is
     * written, after a 1 to 100 range check when the third field is focused.
     */
    fun handleInput(input: String) {
        var input = input
        if (calculatorViewModel.selectedKey == "TIP_CALCULATOR" && focusedField == 1 && input.contains(
                "."
            )
        ) {
            showFloatError(input, R.string.person_can_not_in_float)
            return
        }
        if (calculatorViewModel.selectedKey == "SAVING_CALCULATOR" && focusedField == 1 && input.contains(
                "."
            )
        ) {
            showFloatError(input, R.string.month_can_not_in_float)
            return
        }
        if (calculatorViewModel.selectedKey == "LOAN_CALCULATOR" && focusedField == 2 && input.contains(
                "."
            )
        ) {
            showFloatError(input, R.string.month_can_not_in_float)
            return
        }
        if (input == "0") {
            getActiveInput().setText("0")
            isNewEntry = true
            return
        }
        // startsWith guarantees indexOf returns 0, so exactly the first character goes: "05"
        // becomes "5", "0.5" becomes ".5", "007" becomes "07". This branch returns before the
        // range check below.
        if (input.startsWith("0")) {
            val leadingZero = input.indexOf("0")
            if (leadingZero >= 0) {
                input = input.removeRange(leadingZero, leadingZero + 1)
            }
            getActiveInput().setText(input)
            isNewEntry = false
            return
        }
        if (input.isEmpty()) {
            getActiveInput().setText("0")
        } else {
            // Only focusedField is tested, so the range check applies to the third field in every
            // mode. A lone point skips it because it has no numeric value. Example: "150" is out
            // of range, a toast shows and the field keeps its old text; "12.5" passes.
            if (focusedField == 2 && input != ".") {
                val value = AppUtils.normalizeFloatArabic(input)
                if (value.toDouble() !in 1.0..100.0) {
                    requireActivity().showMessage(getString(R.string.percentage_range))
                    return
                }
            }
            getActiveInput().setText(input)
        }
    }

    /**
     * Removes every point from the rejected text before writing it, so "12." is written as "12",
     * then shows the given message.
     */
    fun showFloatError(input: String, @StringRes messageResId: Int) {
        getActiveInput().setText(input.replace(".", ""))
        requireActivity().showMessage(getString(messageResId))
    }

    /**
     * Each select method sets focusedField, marks the next key as a new entry and colors the
     * chosen field with the primary color and the other two with textPrimary.
     */
    fun selectTipPercentage(binding: TipCalculatorBinding) {
        focusedField = 2
        isNewEntry = true

        val theme = requireActivity().theme
        AppUtils.setTextColorRes(binding.inputAmount, R.color.textPrimary, theme)
        AppUtils.setTextColorRes(binding.persons, R.color.textPrimary, theme)
        AppUtils.setTextColorRes(binding.tipPercentage, R.color.md_theme_light_primary, theme)
    }

    fun selectAmount(binding: TipCalculatorBinding) {
        focusedField = 0

        isNewEntry = true
        val theme = requireActivity().theme
        AppUtils.setTextColorRes(binding.inputAmount, R.color.md_theme_light_primary, theme)
        AppUtils.setTextColorRes(binding.persons, R.color.textPrimary, theme)
        AppUtils.setTextColorRes(binding.tipPercentage, R.color.textPrimary, theme)
    }

    fun selectPersons(binding: TipCalculatorBinding) {
        focusedField = 1
        isNewEntry = true
        val theme = requireActivity().theme
        AppUtils.setTextColorRes(binding.inputAmount, R.color.textPrimary, theme)
        AppUtils.setTextColorRes(binding.persons, R.color.md_theme_light_primary, theme)
        AppUtils.setTextColorRes(binding.tipPercentage, R.color.textPrimary, theme)
    }

    /**
     * Only exact "0" and "." count as invalid, and only in the amount and third fields; empty text
     * or "0.0" pass, and the persons field is not checked.
     */
    fun hasValidInput(): Boolean {
        val amount = binding.inputAmount.text.toString()
        val tipPercent = binding.tipPercentage.text.toString()
        return amount != "0" && amount != "." && tipPercent != "0" && tipPercent != "."
    }


    /**
     * Posts a single delayed ad refresh that does not repost itself, so there is one refresh per
     * resume.
     */
    fun scheduleRefresh() {
        mainHandler.postDelayed({
            updateNativeAd()
        }, timeoutMillis)
    }

    fun getActiveText(): String = getActiveInput().text.toString()


    /**
     * Returning true marks back as handled here; navigating up is left to the callback given to
     * showAdEveryNthTime.
     */
    override fun isBackHandled(): Boolean {
        requireActivity().showAdEveryNthTime { findNavController().navigateUp() }
        return true
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Any focusedField other than 1 or 2, including DEFAULT_MODE, maps to the amount field.
     */
    fun getActiveInput(): CalculatorEditText = when (focusedField) {
        1 -> binding.persons
        2 -> binding.tipPercentage
        else -> binding.inputAmount
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
