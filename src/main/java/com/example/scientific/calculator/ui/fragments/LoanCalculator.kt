/*
 * Runs a loan, saving or tip calculation, chosen by calculatorViewModel.selectedKey, over three
 * shared input fields (inputAmount, interest, loanTerm) and three result rows. Key and field
 * clicks go to LoanClickListener instances that each carry their own code. selectedField picks
 * which field activeField and currentInput refer to, and validateInput cleans the text before
 * writing it there. Each field's TextWatcher then shows or hides the result rows and calls
 * refreshResults, which does the loan math itself and hands the saving and tip math to AppUtils. A
 * preference flag written on each refresh makes the next onViewCreated reset every field to "0".
 */
package com.example.scientific.calculator.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import app.ui.base2.BaseLoanFragment
import app.ui.base2.LoanClickListener
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.CalculatorLayoutBinding
import calc.expr.CountryCodes
import app.dialogs.AppUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class LoanCalculator : BaseLoanFragment<CalculatorLayoutBinding>() {
    /**
     * Index of the field that takes keypad input: 0 is inputAmount, 1 is interest, 2 is loanTerm.
     * Any other value falls back to inputAmount in both currentInput and activeField.
     */
    @JvmField
    var selectedField: Int = DEFAULT_FIELD
    /**
     * Set true by every select method and when validateInput leaves a bare "0". Set false after
     * validateInput strips a leading zero.
     */
    @JvmField
    var isFirstInput = true
    /**
     * One shared listener with code 2 serves every digit key and the decimal key. The clear keys
     * and the field clicks get separate instances with other codes.
     */
    private val keypadListener = LoanClickListener(this, 2)

    /**
     * Returns at once unless isInputValid passes, so an amount or term of "0" or "." leaves the
     * previous results as they are. Otherwise it marks the preference, shows all three rows and
     * branches on the mode.
     */
    fun refreshResults() {
        if (!isInputValid()) return

        // onViewCreated checks for this exact value and, when it finds it, resets every field to
        // "0" on the next view creation.
        appPreference.putString("app_open_first_tip", "removeValue")
        binding.apply {
            finalPriceLayout.visibility = View.VISIBLE
            yourSavedLayout.visibility = View.VISIBLE
            monthlyPayLayout.visibility = View.VISIBLE

            when (calculatorViewModel.selectedKey) {
                "LOAN_CALCULATOR" -> {
                    val context: Context = requireActivity()
                    val amount = inputAmount.text.toString()
                    val rate = interest.text.toString()
                    val term = loanTerm.text.toString()
                    // Sends the total to finalPrice, the monthly payment to monthlyPay and the
                    // difference to yourSaved. Each value passes through
                    // CountryCodes.addGroupingSeparators before it is shown.
                    val showLoanResult = { monthlyPaymentResult: String, totalPaymentsResult: String, interestRate: String ->
                        binding.finalPrice.setText(CountryCodes.addGroupingSeparators(totalPaymentsResult, false, 6))
                        binding.monthlyPay.setText(CountryCodes.addGroupingSeparators(monthlyPaymentResult, false, 6))
                        binding.yourSaved.setText(CountryCodes.addGroupingSeparators(interestRate, false, 6))
                    }
                    if (amount.isNotEmpty() && rate.isNotEmpty() && term.isNotEmpty()) {
                        val principal = CountryCodes.stripCommas(amount).toDouble()
                        val annualRate = CountryCodes.stripCommas(rate).toDouble()
                        val months = CountryCodes.stripCommas(term).toDouble()
                        // The range check includes both ends, so the field's start value of 0
                        // passes here even though validateInput only accepts 1 to 100 while the
                        // user types. Out of range, only a toast appears and the rows keep their
                        // old text.
                        if (annualRate in 0.0..100.0) {
                            // Annuity formula with the yearly percentage turned into a monthly rate
                            val monthlyRate = annualRate / 1200
                            // Annuity payment rewritten as (r / ((1 + r)^n - 1) + r) * P. Example:
                            // P = 1000, 12 % a year, so r = 0.01, and n = 12 months. Then
                            // (1.01)^12 = 1.126825, 0.01 / 0.126825 = 0.078849, plus 0.01 gives
                            // 0.088849, times 1000 is 88.85 a month. A rate of 0 (the field's
                            // start value) spreads the amount evenly over the months.
                            val monthlyPayment = if (monthlyRate == 0.0) principal / months else
                                (monthlyRate / (Math.pow(monthlyRate + 1, months) - 1) + monthlyRate) * principal
                            // Following the example above: 12 × 88.8488 = 1066.19.
                            val totalPayment = months * monthlyPayment
                            val locale = Locale.US
                            // With the pattern "##.##", at most two decimals are kept, trailing
                            // zeros are dropped and there is no grouping. US symbols fix the
                            // decimal point whatever the device locale. For example, 88.8488
                            // becomes "88.85" and 100.50 becomes "100.5".
                            val monthlyText =
                                DecimalFormat("##.##", DecimalFormatSymbols(locale)).format(monthlyPayment)
                            val totalText =
                                DecimalFormat("##.##", DecimalFormatSymbols(locale)).format(totalPayment)
                            // Holds totalPayment minus principal; in the example, 1066.19 − 1000 =
                            // 66.19.
                            val interestRateValue = totalPayment - principal
                            val interestText =
                                DecimalFormat("##.##", DecimalFormatSymbols(locale)).format(interestRateValue)
                            showLoanResult(monthlyText, totalText, interestText)
                        } else {
                            AppUtils.showToast(context, context.getString(R.string.percentage_range))
                        }
                    } else {
                        // Reached when any of the three fields is empty.
                        AppUtils.showToast(context, context.getString(R.string.field_empty_msg))
                    }
                }

                "SAVING_CALCULATOR" -> {
                    // Only finalPrice and yourSaved are filled in this mode. yourSaved gets the
                    // per-month value with a "/mo" suffix, and monthlyPay is made visible but not
                    // written.
                    AppUtils.calculateSaving(
                        requireActivity(),
                        inputAmount.text.toString(),
                        // in saving mode the third field holds the rate and the second the months
                        loanTerm.text.toString(),
                        interest.text.toString(),
                        onResult = { perMonth, totalPayment ->
                            binding.finalPrice.setText(CountryCodes.addGroupingSeparators(totalPayment, false, 6))
                            binding.yourSaved.setText("${getString(R.string.to_reach_goal_msg)}${perMonth}/mo")
                        })
                }

                "TIP_CALCULATOR" -> {
                    if (isInputValid()) {
                        // The arguments go in as amount, interest text, then loanTerm text.
                        // amountPer is shown without grouping separators, tipValue is wrapped in
                        // the two label strings, and the third result is ignored.
                        AppUtils.calculateTip(
                            requireActivity(),
                            inputAmount.text.toString(),
                            interest.text.toString(),
                            loanTerm.text.toString(),
                            onResult = { amountPer, tipValue, _ ->
                                binding.finalPrice.setText(amountPer)
                                binding.yourSaved.setText(getString(R.string.tip_amount_vlaue) + tipValue + getString(R.string.per_head))
                            })
                    } else {
                        AppUtils.showToast(requireActivity(), getString(R.string.enter_correct_amount))
                    }
                }
            }
        }
    }

    /**
     * Only afterTextChanged does anything. Since every setText on the field fires it, each write
     * from validateInput recomputes the results or hides the rows.
     */
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The "0" test looks only at this field's own text, while isInputValid looks at the
            // amount and term fields.
            if (s?.toString() != "0" && isInputValid()) {
                AppUtils.show(binding.finalPriceLayout)
                AppUtils.show(binding.yourSavedLayout)
                AppUtils.show(binding.monthlyPayLayout)
                refreshResults()
            } else {
                AppUtils.hide(binding.finalPriceLayout)
                AppUtils.hide(binding.yourSavedLayout)
                AppUtils.hide(binding.monthlyPayLayout)
            }
        }
    }

    /**
     * Same rule as amountWatcher, applied to the interest field. An interest of exactly "0" hides
     * the rows even when amount and term are valid.
     */
    private val interestWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s?.toString() != "0" && isInputValid()) {
                AppUtils.show(binding.finalPriceLayout)
                AppUtils.show(binding.yourSavedLayout)
                AppUtils.show(binding.monthlyPayLayout)
                refreshResults()
            } else {
                AppUtils.hide(binding.finalPriceLayout)
                AppUtils.hide(binding.yourSavedLayout)
                AppUtils.hide(binding.monthlyPayLayout)
            }
        }
    }

    /**
     * Same rule as the other two watchers, applied to loanTerm.
     */
    private val termWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s?.toString() != "0" && isInputValid()) {
                AppUtils.show(binding.finalPriceLayout)
                AppUtils.show(binding.yourSavedLayout)
                AppUtils.show(binding.monthlyPayLayout)
                refreshResults()
            } else {
                AppUtils.hide(binding.finalPriceLayout)
                AppUtils.hide(binding.yourSavedLayout)
                AppUtils.hide(binding.monthlyPayLayout)
            }
        }
    }
    /**
     * Takes the candidate text for the active field. Each mode first rejects a decimal point in
     * the field that must hold a whole count. The text then goes through the leading-zero rule,
     * the empty rule and, in loan mode, the rate range check, before it is written to activeField.
     */
    fun validateInput(input: String) {
        binding.apply {
            when {
                calculatorViewModel.selectedKey == "TIP_CALCULATOR" -> {
                    // In tip mode, field 1 must be a whole number. All dots are removed, so "1.5"
                    // is written as "15". The return skips every later check.
                    if (selectedField == 1 && input.contains(".")) {
                        activeField.setText(input.replace(".", ""))
                        AppUtils.showToast(
                            requireActivity(), getString(R.string.person_can_not_in_float)
                        )
                        return
                    }
                }

                calculatorViewModel.selectedKey == "LOAN_CALCULATOR" -> {
                    // In loan mode, loanTerm (field 2) holds whole months, and its dots are
                    // removed in the same way.
                    if (selectedField == 2 && input.contains(".")) {
                        activeField.setText(input.replace(".", ""))
                        AppUtils.showToast(
                            requireActivity(), getString(R.string.month_can_not_in_float)
                        )
                        return
                    }
                }

                calculatorViewModel.selectedKey == "SAVING_CALCULATOR" -> {
                    // In saving mode, field 1 is the interest view, which holds the period, so it
                    // must be whole as well.
                    if (selectedField == 1 && input.contains(".")) {
                        activeField.setText(input.replace(".", ""))
                        AppUtils.showToast(
                            requireActivity(), getString(R.string.month_can_not_in_float)
                        )
                        return
                    }
                }
            }

            // Only the bare "0" is kept, and it marks the next key as a first input. Any other
            // text starting with '0' loses that zero before a digit: "05" becomes "5", "0.5" stays. Nothing
            // else is checked for it.
            if (input.startsWith("0")) {
                if (input == "0") {
                    activeField.setText(input.replace("0", "0"))
                    isFirstInput = true
                } else {
                    // Removes only one zero, and only when a digit follows: "007" becomes "07".
                    // Because of the return below, the stripped text skips the empty check and the
                    // rate range check.
                    activeField.setText(input.replaceFirst(Regex("^0(?=\\d)"), ""))
                    isFirstInput = false
                }
                return
            }
            // Clearing the last character therefore leaves "0" rather than an empty field.
            if (input.isEmpty()) {
                activeField.setText("0")
            } else if (selectedField == 1 && calculatorViewModel.selectedKey == "LOAN_CALCULATOR") {
                // For example, "150" gives the range toast and leaves the field unchanged, while
                // "1." parses as 1.0 and is written.
                val rate = CountryCodes.stripCommas(input).toDouble()
                // In loan mode field 1 accepts only 1..100 while typing. A value outside that is not written
                // back, so the field keeps its previous text.
                if (rate < 1 || rate > 100) {
                    AppUtils.showToast(
                        requireActivity(), getString(R.string.percentage_range)
                    )
                } else {
                    activeField.setText(input)
                }
            } else {
                activeField.setText(input)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CalculatorLayoutBinding {
        // Passing false leaves the view unattached, so the fragment framework adds it to container
        // later.
        return CalculatorLayoutBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Passing null drops every pending runnable, including a scheduled firstLaunch reset. The
        // ad can therefore only reload after the fragment has stayed resumed for timeoutMillis.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The native ad loads only on a resume where firstLaunch is true. Without a network,
        // INVISIBLE keeps the ad's space in the layout. Both branches schedule the reset.
        if (firstLaunch) {
            firstLaunch = false
            if (isNetworkAvailable(requireActivity())) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer
                )
            } else {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleAdRefresh()
        } else {
            scheduleAdRefresh()
        }
    }

    /**
     * Each call posts one more delayed runnable on mainHandler, and onPause removes them all.
     */
    fun scheduleAdRefresh() {
        // Lets the native ad load again on a later resume
        mainHandler.postDelayed({ firstLaunch = true }, timeoutMillis)
    }

    /**
     * The order matters here. The reset writes happen before the watchers are attached, so they
     * trigger no recomputation. refreshResults then runs once for the starting values, and the
     * click listeners are wired last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // In loan and saving modes, the title is replaced below by one without the suffix. Only
        // tip mode keeps this title.
        setToolbarTitle(binding.includeToolbar.toolbar, getString(R.string.loan_calculator) + AppUtils.getTitleSuffix(requireActivity()))



        // The default "" means that before any result has been computed, the fields keep whatever
        // the layout gives them.
        val tipValue = appPreference.sharedPreferences.getString("app_open_first_tip", "")!!
        if (tipValue == "removeValue") {
            binding.apply {
                inputAmount.setText("0")
                interest.setText("0")
                loanTerm.setText("0")
                finalPrice.setText("")
                yourSaved.setText("")
            }

        }

        when (calculatorViewModel.selectedKey) {
            "LOAN_CALCULATOR" -> {
                binding.apply {
                    tvFirstInput.setText(getString(R.string.loan_amount))
                    tvSecondInput.setText(getString(R.string.interest_rate))
                    tvThirdInput.setText(getString(R.string.loan_term))
                    loanMonthSecondary.visibility = View.VISIBLE
                    AppUtils.hide(savingPeriodSecondary)
                    setToolbarTitle(includeToolbar.toolbar, getString(R.string.loan_calculator))
                    // Setting filters replaces any filters the field had. Five characters allows
                    // up to "100.0". loanTerm gets 10 characters in loan mode but 5 in saving
                    // mode.
                    interest.filters = arrayOf(
                        InputFilter.LengthFilter(5)
                    )
                    loanTerm.filters = arrayOf(
                        InputFilter.LengthFilter(10)
                    )
                }
            }

            "SAVING_CALCULATOR" -> {
                binding.apply {
                    tvFirstInput.setText(getString(R.string.saving_goal))
                    tvSecondInput.setText(getString(R.string.saving_period))
                    tvThirdInput.setText(getString(R.string.interest_rate))
                    AppUtils.hide(loanMonthSecondary)
                    savingPeriodSecondary.visibility = View.VISIBLE
                    setToolbarTitle(includeToolbar.toolbar, getString(R.string.saving_calculator))
                    loanTerm.filters = arrayOf(
                        InputFilter.LengthFilter(5)
                    )
                }
            }
        }


        binding.apply {
            inputAmount.addTextChangedListener(amountWatcher)
            interest.addTextChangedListener(interestWatcher)
            loanTerm.addTextChangedListener(termWatcher)
        }

        refreshResults()

        // Each field and parent container gets its own LoanClickListener, with a distinct code
        // from 3 to 8.
        binding.inputAmount.setOnClickListener(LoanClickListener(this, 3))
        binding.amountParent.setOnClickListener(LoanClickListener(this, 4))
        binding.personsParent.setOnClickListener(LoanClickListener(this, 5))
        binding.interest.setOnClickListener(LoanClickListener(this, 6))
        binding.tipParent.setOnClickListener(LoanClickListener(this, 7))
        binding.loanTerm.setOnClickListener(LoanClickListener(this, 8))


        binding.decimalPad.apply {
            listOf(
                sevenButton,
                fourButton,
                nineButton,
                eightButton,
                fiveButton,
                sixButton,
                oneButton,
                twoButton,
                threeButton,
                decimalButton,
                zeroButton,
                zero2Button
            ).forEach { button ->
                button.setOnClickListener(keypadListener)
            }

            // Code 0 goes to all-clear and code 1 to clear, alongside code 2 for the digit keys.
            allClearButton.setOnClickListener(LoanClickListener(this@LoanCalculator, 0))

            clearButton.setOnClickListener(LoanClickListener(this@LoanCalculator, 1))
        }
    }

    /**
     * Moves input to loanTerm (index 2) and highlights only that field in the primary color. The
     * index must match the mapping in activeField and currentInput.
     */
    fun selectTerm() {
        selectedField = 2
        isFirstInput = true
        AppUtils.setTextColorRes(
            binding.inputAmount, R.color.textPrimary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.interest, R.color.textPrimary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.loanTerm, R.color.md_theme_light_primary, requireActivity().theme
        )

    }

    /**
     * Moves input to inputAmount (index 0) and highlights only that field.
     */
    fun selectAmount() {
        selectedField = 0
        isFirstInput = true
        AppUtils.setTextColorRes(
            binding.inputAmount, R.color.md_theme_light_primary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.interest, R.color.textPrimary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.loanTerm, R.color.textPrimary, requireActivity().theme
        )

    }

    /**
     * Moves input to interest (index 1) and highlights only that field.
     */
    fun selectInterest() {
        selectedField = 1
        isFirstInput = true
        AppUtils.setTextColorRes(
            binding.inputAmount, R.color.textPrimary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.interest, R.color.md_theme_light_primary, requireActivity().theme
        )
        AppUtils.setTextColorRes(
            binding.loanTerm, R.color.textPrimary, requireActivity().theme
        )
    }

    /**
     * Checks only the amount and term fields, never interest. Either one being "0" or "." fails,
     * while empty text passes. For example, amount "5000" with term "." returns false.
     */
    fun isInputValid(): Boolean {
        return binding.inputAmount.let {
            it.text.toString() != "0" && binding.loanTerm.text.toString() != "0" &&
                it.text.toString() != "." && binding.loanTerm.text.toString() != "."
        }
    }

    /**
     * Uses the same index mapping as activeField, so any change to one must be made to both.
     */
    val currentInput: String
        get() = when (selectedField) {
            2 -> binding.loanTerm.text.toString()
            1 -> binding.interest.text.toString()
            0 -> binding.inputAmount.text.toString()
            else -> binding.inputAmount.text.toString()
        }

    val activeField: CalculatorEditText
        get() = when (selectedField) {
            2 -> binding.loanTerm
            1 -> binding.interest
            0 -> binding.inputAmount
            else -> binding.inputAmount
        }

    /**
     * Always returns true, so the default back action is consumed. Navigating up happens inside
     * the callback given to showAdEveryNthTime.
     */
    override fun isBackHandled(): Boolean {
        showAdEveryNthTime(requireActivity()) {
            findNavController().navigateUp()
        }
        return true
    }

    companion object {
        /**
         * With 0, the amount field takes input until another field is selected.
         */
        private const val DEFAULT_FIELD = 0
    }
}
