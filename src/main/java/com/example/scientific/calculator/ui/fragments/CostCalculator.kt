/*
 * Computes either trip fuel cost or fuel consumption from three numeric fields, choosing the
 * formula from the unit labels in secondaryText and secondaryEfficiencyText. createBinding
 * inflates and checks the layout by hand, and onViewCreated sets the labels for the chosen mode
 * and wires up the fields, their cards and the shared keypad. The keypad writes through
 * setSelectedInputText into whichever field selectedInputIndex names, and each edit runs the
 * shared TextWatcher, which validates all three fields and calls calculateResult to fill
 * finalPrice and yourSaved. A successful calculation stores a preference flag that makes the next
 * onViewCreated reset the fields to "0". onResume loads the native ad on first launch, and onPause
 * drops pending handler posts.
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
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.AdShimmerBinding
import app.ui.binding.CostCalculatorBinding
import app.ui.binding.NumericKeypadBinding
import app.ui.binding.ToolbarBinding
import app.util2.Constants
import app.util2.convertLength
import app.util2.fromMeters
import app.util2.toMeters
import app.ui.base2.CostCalculatorClickListener2
import calc.expr.CountryCodes
import conversions.VolumeConverter
import app.ui.base2.HiltCostCalculatorBaseFragment
import extensions.hide
import utils.showToast as showToast2
import utils.getTitleSuffix as titleSuffix
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Computes either fuel cost or fuel consumption, depending on calculatorViewModel.selectedKey. Three numeric
 * fields share one on-screen keypad, and selectedInputIndex chooses which field receives the keys.
 */
class CostCalculator : HiltCostCalculatorBaseFragment<CostCalculatorBinding>() {
     /**
      * Index of the field the keypad edits: 0 is inputAmount, 1 is persons and 2 is tipPercentage.
      * getSelectedText and getSelectedInput treat any other value as 0, and the click handlers on
      * the fields and cards set it.
      */
     @JvmField var selectedInputIndex = ZERO_INDEX
    /**
     * Set by setSelectedInputText: true after a field is written as exactly "0", false after
     * leading-zero text has had its zeros stripped.
     */
    @JvmField var inputAllowed = true

    /**
     * Always reports back as handled, so the default back navigation does not run, and the pop off
     * the back stack happens only when showAdEveryNthTime invokes the block it is given.
     */
    override fun isBackHandled(): Boolean {
        showAdEveryNthTime(requireActivity()) {
            findNavController().popBackStack()
        }
        return true
    }

    /**
     * Each required child is looked up in turn, and the first one missing leaves the run block
     * early, so the exception below names that view's resource. The spinners, the guideline and
     * dividers 4 to 6 are only checked for presence, because the binding constructor takes no
     * field for them.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?):CostCalculatorBinding {
        val view = inflater.inflate(R.layout.cost_calculator, parent, false)
        // Id of the view being looked up, reported if a required view is missing
        var id = R.id.decimalPad
        run {
            val decimalPad = ViewBindings.findChildViewById<View>(view, R.id.decimalPad) ?: return@run
            val decimalPadBinding = NumericKeypadBinding.bind(decimalPad)
            id = R.id.finalPrice
            val finalPrice = ViewBindings.findChildViewById<TextView>(view, R.id.finalPrice) ?: return@run
            id = R.id.finalPriceLayout
            val finalPriceLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.finalPriceLayout) ?: return@run
            id = R.id.fuelSpinner
            ViewBindings.findChildViewById<Spinner>(view, R.id.fuelSpinner) ?: return@run
            id = R.id.guideline4
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4) ?: return@run
            id = R.id.includeToolbar
            val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar) ?: return@run
            val toolbarBinding = ToolbarBinding.bind(includeToolbar)
            id = R.id.inputAmount
            val inputAmount =
                ViewBindings.findChildViewById<CalculatorEditText>(view, R.id.inputAmount) ?: return@run
            id = R.id.inputCardView
            val inputCardView =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.inputCardView) ?: return@run
            id = R.id.kilometerSpinner
            ViewBindings.findChildViewById<Spinner>(view, R.id.kilometerSpinner) ?: return@run
            id = R.id.materialDivider4
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider4) ?: return@run
            id = R.id.materialDivider5
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider5) ?: return@run
            id = R.id.materialDivider6
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider6) ?: return@run
            id = R.id.materialDivider7
            val materialDivider7 =
                ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider7) ?: return@run
            id = R.id.nativeSmallAdLayout
            val nativeSmallAdLayout =
                ViewBindings.findChildViewById<View>(view, R.id.nativeSmallAdLayout) ?: return@run
            val adBinding = AdShimmerBinding.bind(nativeSmallAdLayout)
            id = R.id.persons
            val persons = ViewBindings.findChildViewById<CalculatorEditText>(view, R.id.persons) ?: return@run
            id = R.id.personsCard
            val personsCard =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.personsCard) ?: return@run
            id = R.id.secondaryEfficiencyText
            val secondaryEfficiencyText =
                ViewBindings.findChildViewById<TextView>(view, R.id.secondaryEfficiencyText) ?: return@run
            id = R.id.secondaryText
            val secondaryText = ViewBindings.findChildViewById<TextView>(view, R.id.secondaryText) ?: return@run
            id = R.id.textView12
            val textView12 = ViewBindings.findChildViewById<TextView>(view, R.id.textView12) ?: return@run
            id = R.id.textView13
            val textView13 = ViewBindings.findChildViewById<TextView>(view, R.id.textView13) ?: return@run
            id = R.id.tipAmountCard
            val tipAmountCard =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.tipAmountCard) ?: return@run
            id = R.id.tipPercentage
            val tipPercentage =
                ViewBindings.findChildViewById<CalculatorEditText>(view, R.id.tipPercentage) ?: return@run
            id = R.id.yourSaved
            val yourSaved = ViewBindings.findChildViewById<TextView>(view, R.id.yourSaved) ?: return@run
            id = R.id.yourSavedLayout
            val yourSavedLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.yourSavedLayout) ?: return@run
            // Reached only when every lookup above succeeded; the root is cast to
            // ConstraintLayout, so a layout with another root type throws ClassCastException here.
            return CostCalculatorBinding(
                view as ConstraintLayout, decimalPadBinding,
                finalPrice, finalPriceLayout, toolbarBinding, inputAmount, inputCardView,
                materialDivider7, adBinding, persons, personsCard, secondaryEfficiencyText,
                secondaryText, textView12, textView13, tipAmountCard, tipPercentage,
                yourSaved, yourSavedLayout
            )
        }
        // Only reached through an early return@run, so id still holds the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun scheduleUpdate() {
        mainHandler.postDelayed({
        }, timeoutMillis)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on mainHandler, including the
        // delayed post queued by scheduleUpdate, so nothing queued runs while the screen is
        // paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
            // On later resumes only scheduleUpdate runs; the ad is set up on the pass that still
            // sees firstLaunch true, which then clears it.
            if (!firstLaunch) {
                scheduleUpdate()
            }
            else {
                firstLaunch = false
                // With no network the ad frame becomes INVISIBLE rather than GONE, so it keeps its
                // space and the layout does not shift.
                if (requireActivity().isNetworkAvailable()) {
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
                scheduleUpdate()
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            binding.includeToolbar.toolbar,
            getString(R.string.fuel_cost_calculator) + requireActivity().titleSuffix()
        )

        binding.apply {
            // calculateResult stores "removeValue" after any valid result, so a later visit starts
            // with all three fields at "0" and empty results. This runs before the mode block so
            // that consumption mode can still override tipPercentage with "1".
            appPreference.sharedPreferences.getString("app_open_first_cost", "")!!.let { type ->
                if (type == "removeValue") {
                    binding.inputAmount.setText("0")
                    binding.persons.setText("0")
                    binding.tipPercentage.setText("0")
                    binding.yourSaved.text = ""
                    binding.finalPrice.text = ""
                }
            }
            (when (calculatorViewModel.selectedKey) {
                "FUEL_CONSUMPTION_CALCULATOR"-> {
                    // In consumption mode the third card is hidden but its field is set to "1", so
                    // isInputValid, which rejects "0" in any of the three fields, can still pass;
                    // isInvisible keeps the card's space.
                    tipAmountCard.isInvisible = true
                    materialDivider7.isInvisible = true
                    textView13.text = getString(R.string.fuel_used)
                    tipPercentage.setText("1")
                    setToolbarTitle(includeToolbar.toolbar, getString(R.string.fuel_consumptions_title))
                    // Both modes start with the first entry of each unit list. calculateResult
                    // compares these label texts with "Kilometer", "Mile", "kilometers per liter"
                    // and "Mile per gallon" to pick a formula.
                    secondaryText.text=kotlin.run { Constants.inputUnits[0] }
                    secondaryEfficiencyText.text=kotlin.run { Constants.outputUnits[0] }
                }
                "FUEL_COST_CALCULATOR"-> {
                    // Cost mode shows the third card, whose field calculateResult reads as the
                    // fuel price.
                    tipAmountCard.isVisible = true
                    materialDivider7.isInvisible = true
                    setToolbarTitle(includeToolbar.toolbar, getString(R.string.fuel_cost_calculator_title))
                    textView13.text = getString(R.string.fuel_eficiency)
                    binding.secondaryText.text=kotlin.run { Constants.inputUnits[0] }
                    binding.secondaryEfficiencyText.text=kotlin.run { Constants.outputUnits[0] }
                }
                else -> Unit
            })
            // The watchers are attached only after the setText calls above, so those initial
            // values do not start a calculation; from here on every change in any of the three
            // fields runs afterTextChanged.
            binding.inputAmount.addTextChangedListener(textWatcher)
            binding.persons.addTextChangedListener(textWatcher)
            binding.tipPercentage.addTextChangedListener(textWatcher)
            // textView12 and textView13 each get a CostCalculatorClickListener2 built from this
            // fragment and the binding, with 0 and 1 respectively.
            textView12.setOnClickListener(CostCalculatorClickListener2(this@CostCalculator, binding, 0))

            textView13.setOnClickListener(CostCalculatorClickListener2(this@CostCalculator, binding, 1))

            // Tapping a field or its card selects the same index. Each handler gives the chosen
            // card input_card_bg and the other two input_card_not_selected, so exactly one card
            // looks active.
            inputAmount.setOnClickListener {
                selectedInputIndex = 0
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                inputAmount.setSingleSelected()
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                persons.setNothingSelected()
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                tipPercentage.setNothingSelected()
            }
            inputCardView.setOnClickListener {
                selectedInputIndex = 0
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                inputAmount.setSingleSelected()
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                persons.setNothingSelected()
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                tipPercentage.setNothingSelected()
            }

            // persons and personsCard both select index 1.
            persons.setOnClickListener {
                selectedInputIndex = 1
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                persons.setSingleSelected()
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                inputAmount.setNothingSelected()
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                tipPercentage.setNothingSelected()
            }
            personsCard.setOnClickListener {
                selectedInputIndex = 1
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                persons.setSingleSelected()
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                inputAmount.setNothingSelected()
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                tipPercentage.setNothingSelected()
            }

            // tipPercentage and tipAmountCard both select index 2; in consumption mode that field
            // sits in the hidden card.
            tipPercentage.setOnClickListener {
                selectedInputIndex = 2
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                tipPercentage.setSingleSelected()
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                inputAmount.setNothingSelected()
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                persons.setNothingSelected()
            }
            tipAmountCard.setOnClickListener {
                selectedInputIndex = 2
                tipAmountCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_bg,
                )
                tipPercentage.setSingleSelected()
                inputCardView.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                inputAmount.setNothingSelected()
                personsCard.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.input_card_not_selected,
                )
                persons.setNothingSelected()
            }
            decimalPad.apply {
                // All digit and decimal buttons share keypadClickListener, which appends the
                // button's own label, so the text each button inserts comes from the layout.
                listOf(
                    sevenButton,
                    eightButton,
                    nineButton,
                    fourButton,
                    fiveButton,
                    sixButton,
                    oneButton,
                    twoButton,
                    threeButton,
                    decimalButton,
                    zeroButton,
                    zero2Button,
                ).forEach { button ->
                    button.setOnClickListener(keypadClickListener)
                }


                // Writes "0" to the selected field only, leaving the other two as they are.
                allClearButton.setOnClickListener {
                    setSelectedInputText("0")
                }
                // Removes the last character, e.g. "12" becomes "1", while "5" becomes "" and
                // setSelectedInputText turns that back into "0"; an empty field stays empty before
                // that step.
                clearButton.setOnClickListener {
                    val operand = getSelectedText()
                    val updatedText =
                        if (operand.isNotEmpty()) operand.substring(
                            0,
                            operand.length - 1
                        ) else operand
                    setSelectedInputText(updatedText)
                }
            }
        }
    }

    /**
     * Builds the new text from the selected field and the tapped button's label. A field reading
     * "0" is replaced, e.g. "0" then "5" gives "5", while "12" then "." gives "12."; a second "."
     * is ignored once the text already contains one.
     */
    private val keypadClickListener = View.OnClickListener { view ->
        val currentText = getSelectedText()
        val buttonText = (view as MaterialButton).text.toString()
        if (buttonText == "." && currentText.contains(".")) return@OnClickListener
        // "0" followed by "." yields ".", which isInputValid rejects until a digit follows, e.g.
        // ".5".
        val newText = if (currentText == "0") buttonText else "$currentText$buttonText"
        setSelectedInputText(newText)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs for whichever field changed: if that field or inputAmount reads "0" the results are
        // hidden, otherwise isInputValid decides between computing and hiding. Because
        // calculateResult is only called after isInputValid passes, its own invalid-input toast is
        // never shown from this path.
        override fun afterTextChanged(s: Editable?) {
            CountryCodes.stripCommas(s.toString())
            if (s?.toString() != "0" && binding.inputAmount.text.toString() != "0") {
                if (isInputValid()) {
                    calculateResult()
                    binding.finalPrice.apply {
                        visibility = View.VISIBLE
                    }
                    binding.yourSaved.visibility = View.VISIBLE
                } else {
                    binding.finalPrice.hide()
                    binding.yourSaved.hide()
                }
            } else {
                binding.finalPrice.hide()
                binding.yourSaved.hide()
            }
        }

    }

   /**
    * True only when none of the three fields is exactly "0" or exactly "."; an empty field passes
    * here and is caught by the emptiness checks in calculateResult.
    */
   private fun isInputValid(): Boolean {
        return binding.inputAmount.text.toString() != "0" &&
                binding.persons.text.toString() != "0" &&
                binding.tipPercentage.text.toString() != "0"
                &&binding.inputAmount.text.toString() != "."
                &&binding.persons.text.toString() != "."
                &&binding.tipPercentage.text.toString() != "."
    }
    /**
     * Falls back to inputAmount for any index outside 0 to 2, as getSelectedInput does, so reads
     * and writes always hit the same field.
     */
    private fun getSelectedText() = when (selectedInputIndex) {
        0 -> binding.inputAmount.text.toString()
        1 -> binding.persons.text.toString()
        2 -> binding.tipPercentage.text.toString()
        else -> binding.inputAmount.text.toString()
    }
    private fun getSelectedInput() = when (selectedInputIndex) {
        0 -> binding.inputAmount
        1 -> binding.persons
        2 -> binding.tipPercentage
        else -> binding.inputAmount
    }

    /**
     * Normalises keypad text before writing it: "" becomes "0", "0" is written as is and sets
     * inputAllowed, and other text starting with "0" has every "0" removed, e.g. "00" leaves an
     * empty field and clears inputAllowed. Text that does not start with "0" is written unchanged.
     */
    private fun setSelectedInputText(text: String) {
        if (!text.startsWith("0")) {
            if (text.isEmpty()) {
                getSelectedInput().setText("0")
            } else {
                getSelectedInput().setText(text)

            }
        } else if (text == "0") {
            getSelectedInput().setText(text.replace("0", "0"))
            inputAllowed = true
        } else {
            getSelectedInput().setText(text.replace("0", ""))
            inputAllowed = false
        }
    }
    /**
     * Reads the fields as doubles after passing them through CountryCodes.stripCommas, picks a
     * formula from the pair of unit labels and shows the results through the two lambdas; invalid
     * input only shows a toast.
     */
    fun calculateResult() {
        if (isInputValid()) {
            // This is the flag onViewCreated checks to reset the fields on the next visit.
            appPreference.putString("app_open_first_cost", "removeValue")
            binding.finalPriceLayout.apply {
                visibility = View.VISIBLE
            }
            binding.yourSavedLayout.visibility = View.VISIBLE

            // Both lambdas put their first argument in finalPrice and their second in yourSaved;
            // cost mode uses the first and consumption mode the second.
            val userResponse: (String, String) -> Unit = { total, saved ->
                binding.finalPrice.text = "Total Cost: $total L"
                binding.yourSaved.text = "Total Petrol: $saved $/L"
            }
            val userResponseFuelConsumption: (String, String) -> Unit = { total, saved ->
                binding.finalPrice.text = "$total L/100KM"
                binding.yourSaved.text = "$saved KM/L"
            }
            when (calculatorViewModel.selectedKey) {
                "FUEL_COST_CALCULATOR" -> {
                    val context = requireActivity()
                    val distance = binding.inputAmount.text.toString()
                    val fuelEfficiency = binding.persons.text.toString()
                    val fuelPrice = binding.tipPercentage.text.toString()
                    val inputValueSelected = binding.secondaryText.text.toString()
                    val outputValueSelected = binding.secondaryEfficiencyText.text.toString()
                    // isInputValid has already ruled out "0" and ".", so the check left here is
                    // for empty fields, which stop the calculation with a toast.
                    if (distance.isNotEmpty() && fuelEfficiency.isNotEmpty() && fuelPrice.isNotEmpty()) {
                        val distanceValue = CountryCodes.stripCommas(distance).toDouble()
                        val efficiencyValue = CountryCodes.stripCommas(fuelEfficiency).toDouble()
                        val priceValue = CountryCodes.stripCommas(fuelPrice).toDouble()
                        val totalPetrol: Double
                        val totalCost: Double
                        // Kilometer with kilometers per liter: fuel = distance / efficiency and
                        // cost = price × fuel, e.g. 150 km at 15 km/L with a price of 2 gives 10
                        // and a cost of 20.
                        if (inputValueSelected == "Kilometer" && outputValueSelected == "kilometers per liter") {
                            totalPetrol = distanceValue / efficiencyValue
                            totalCost = priceValue * totalPetrol
                        } else if (inputValueSelected == "Mile" && outputValueSelected == "kilometers per liter") {
                            totalPetrol = convertLength(
                                CountryCodes.stripCommas(distance).toDouble(),
                                "Mile",
                                "Kilometer"
                            ) / efficiencyValue
                            totalCost = priceValue * totalPetrol
                        } else if (inputValueSelected == "Mile" && outputValueSelected == "Mile per gallon") {
                            totalPetrol = CountryCodes.stripCommas(distance).toDouble() / efficiencyValue
                            totalCost = CountryCodes.stripCommas(distance).toDouble() / efficiencyValue * priceValue
                            convertLength(CountryCodes.stripCommas(distance).toDouble(), "Mile", "Kilometer")
                            VolumeConverter.convert(efficiencyValue, "Gallon(US)", "Liter")
                        } else if (inputValueSelected == "Kilometer" && outputValueSelected == "Mile per gallon") {
                            // The distance is converted to miles and divided by the efficiency,
                            // and the resulting US gallons are converted to litres.
                            totalPetrol = VolumeConverter.convert(convertLength(distanceValue, "Kilometer", "Mile") / efficiencyValue, "Gallon(US)", "Liter")
                            totalCost = priceValue * totalPetrol
                        } else {
                            // Any other pair of labels leaves both results at 0.0, which formats
                            // as "0".
                            totalCost = 0.0
                            totalPetrol = 0.0
                        }
                        // "##.##" with US symbols gives at most two decimals and a '.' separator
                        // whatever the device locale, dropping trailing zeros, e.g. 20.0 gives
                        // "20" and 10.333 gives "10.33".
                        val totalCostText = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(totalCost)
                        val totalPetrolText = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(totalPetrol)
                        userResponse(totalCostText, totalPetrolText)
                        Log.d("##TotalCost", totalCost.toString())
                    } else {
                        context.showToast2(context.getString(R.string.field_empty_msg))
                    }
                }
                "FUEL_CONSUMPTION_CALCULATOR" -> {
                    val context = requireActivity()
                    val distance = binding.inputAmount.text.toString()
                    val fuelUsed = binding.persons.text.toString()
                    binding.tipPercentage.text.toString()
                    val inputValueSelected = binding.secondaryText.text.toString()
                    val outputValueSelected = binding.secondaryEfficiencyText.text.toString()
                    // Starts at 0.0 and keeps that value when no pair of labels below matches.
                    var finalResult = 0.0
                    if (distance.isNotEmpty() && fuelUsed.isNotEmpty()) {
                        val distanceValue = CountryCodes.stripCommas(distance).toDouble()
                        val fuelValue = CountryCodes.stripCommas(fuelUsed).toDouble()
                        // Kilometer with kilometers per liter gives fuel per 100 distance units,
                        // e.g. 8 over 200 km gives 8 / 200 × 100 = 4.
                        if (inputValueSelected == "Kilometer" && outputValueSelected == "kilometers per liter") {
                            finalResult = fuelValue / distanceValue * 100
                        } else if (inputValueSelected != "Mile" || outputValueSelected != "kilometers per liter") {
                            if (inputValueSelected == "Kilometer" && outputValueSelected == "Mile per gallon") {
                                // Kilometer with Mile per gallon: the fuel amount is converted
                                // from Gallon(US) to Liter before the per-100 division.
                                finalResult = VolumeConverter.convert(fuelValue, "Gallon(US)", "Liter") / distanceValue * 100
                            } else if (inputValueSelected == "Mile" && outputValueSelected == "Mile per gallon") {
                                // Mile with Mile per gallon: the distance goes through toMeters as
                                // Mile and fromMeters to Kilometer, and the fuel from Gallon(US)
                                // to Liter, before the per-100 division.
                                val kilometers = fromMeters(
                                    toMeters(CountryCodes.stripCommas(distance), "Mile").toString(),
                                    "Kilometer"
                                )
                                finalResult = VolumeConverter.convert(fuelValue, "Gallon(US)", "Liter") / kilometers * 100
                            }
                        } else {
                            // Mile with kilometers per liter: only the distance is converted,
                            // through meters to Kilometer.
                            finalResult = fuelValue / fromMeters(
                                toMeters(CountryCodes.stripCommas(distance), "Mile").toString(),
                                "Kilometer"
                            ) * 100
                        }
                        val totalText = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(finalResult)
                        // The second figure is 100 divided by the first, e.g. 4 gives 25; both use
                        // the same two-decimal format.
                        val savedText = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(100 / finalResult)
                        userResponseFuelConsumption(totalText, savedText)
                        Log.d("##TotalCost", finalResult.toString())
                    } else {
                        context.showToast2(context.getString(R.string.field_empty_msg))
                    }
                }
            }

        } else {
            // Reached when any field is exactly "0" or ".".
            requireActivity().showToast2(getString(R.string.enter_correct_value))
        }
    }
    companion object{
        /**
         * Initial value of selectedInputIndex, so the keypad edits inputAmount until another field
         * or card is tapped.
         */
        const val ZERO_INDEX = 0
    }
}
