/*
 * Hosts a unit-conversion screen with a numeric keypad and a source and a target unit, and shows
 * the converted value as the user types. loadCategory fills the unit labels and the view model's
 * display fields for the chosen category, then calls convert. convert reads the source and target
 * unit names back from the emptyText and titleText labels and picks a conversion table through
 * UnitCategories.typeIndex. The table converts the input into a base unit and then into the target
 * unit, and the formatted result is written into outputText. inputWatcher reruns the conversion on
 * every edit, and the lifecycle methods load a native ad banner and schedule a refresh on
 * mainHandler.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.MoreUnitsAdapter
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import app.ui.base2.BaseHiltFragment
import app.ui.base2.UnitConverterButtonListener
import app.ui.base2.UnitConverterCardClickListener
import app.ui.base2.UnitConverterClickListener
import app.ui.binding.AdShimmerBinding
import app.ui.binding.CalculatorScreenBinding
import app.ui.binding.NumericKeypadBinding
import app.ui.binding.ToolbarBinding
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import calc.expr.CountryCodes
import conversions.VolumeConverter
import extensions.hide
import extensions.show
import moreitems.MoreItemsCatalog
import units.UnitCategories
import app.util2.Constants
import app.util2.convertLength
import utils.getTitleSuffix as suffix
import utils.showToast

/**
 * Fragment whose view is inflated by hand in createBinding. The unit labels on the binding act as
 * shared state between loadCategory, which writes the unit names, and convert, which matches on
 * those exact strings.
 */
class UnitConverters : BaseHiltFragment<CalculatorScreenBinding>() {

    /**
     * Category code handed to UnitCategories.typeIndex in convert; the starting value 5 is the
     * same code loadCategory assigns for unitType 0, so the initial state and the first
     * loadCategory call agree.
     */
    var unitCategory = 5
    /**
     * Last raw conversion result as a string, set by the branches of convert before it is
     * formatted into outputText; it is a field, so it keeps its value between calls.
     */
    var result: String? = null

    /** Result format of the category: type and decimal places, reset on each category switch. */
    var formatType = 0
    var decimalPlaces = 2


    fun scheduleRefresh() {
        mainHandler.postDelayed({


        }, timeoutMillis)
    }


    /**
     * Maps a category position (0 through 7) to a category code and shows that category's entry 0
     * as the source unit and entry 2 as the target unit. The symbols go into resultText and
     * historyText, and the full names go into emptyText and titleText. convert matches those names
     * literally, so they must stay the exact names the when branches expect. Any unitType outside
     * 0..7 matches no branch and changes nothing.
     */
    fun loadCategory(binding: CalculatorScreenBinding, unitType: Int) {
        when (unitType) {
            0 -> {
                // Example: unitType 0 sets code 5 and shows area[0] converting to area[2]; the
                // display fields on viewModel are set before resetFormat and convert run.
                unitCategory = 5
                binding.resultText.text = Constants.areaSymbol(Constants.area[0])
                binding.emptyText.text = Constants.area[0]
                binding.historyText.text = Constants.areaSymbol(Constants.area[2])
                binding.titleText.text = Constants.area[2]
                viewModel.displayInput = Constants.area[0]
                viewModel.displayResult = Constants.area[2]
                resetFormat()
                convert(binding)
            }

            1 -> {
                unitCategory = 1
                binding.resultText.text = Constants.lengthSymbol(Constants.length[0])
                binding.emptyText.text = Constants.length[0]
                binding.historyText.text = Constants.lengthSymbol(Constants.length[2])
                binding.titleText.text = Constants.length[2]
                viewModel.displayInput = Constants.length[0]
                viewModel.displayResult = Constants.length[2]
                resetFormat()
                convert(binding)
            }

            2 -> {
                unitCategory = 4
                binding.resultText.text = Constants.speedSymbol(Constants.speed[0])
                binding.emptyText.text = Constants.speed[0]
                binding.historyText.text = Constants.speedSymbol(Constants.speed[2])
                binding.titleText.text = Constants.speed[2]
                viewModel.displayInput = Constants.speed[0]
                viewModel.displayResult = Constants.speed[2]
                resetFormat()
                convert(binding)
            }

            3 -> {
                unitCategory = 2
                binding.resultText.text = Constants.weightSymbol(Constants.weight[0])
                binding.emptyText.text = Constants.weight[0]
                binding.historyText.text = Constants.weightSymbol(Constants.weight[2])
                binding.titleText.text = Constants.weight[2]
                viewModel.displayInput = Constants.weight[0]
                viewModel.displayResult = Constants.weight[2]
                resetFormat()
                convert(binding)
            }

            4 -> {
                unitCategory = 10
                binding.resultText.text = Constants.volumeSymbol(Constants.volume[0])
                binding.emptyText.text = Constants.volume[0]
                binding.historyText.text = Constants.volumeSymbol(Constants.volume[2])
                binding.titleText.text = Constants.volume[2]
                viewModel.displayInput = Constants.volume[0]
                viewModel.displayResult = Constants.volume[2]
                resetFormat()
                convert(binding)
            }

            5 -> {
                unitCategory = 3
                binding.resultText.text = Constants.timeSymbol(Constants.time[0])
                binding.emptyText.text = Constants.time[0]
                binding.historyText.text = Constants.timeSymbol(Constants.time[2])
                binding.titleText.text = Constants.time[2]
                viewModel.displayInput = Constants.time[0]
                viewModel.displayResult = Constants.time[2]
                resetFormat()
                convert(binding)
            }

            // Temperature uses code 9; convert treats it differently from the other categories
            // because it applies offsets rather than plain factors.
            6 -> {
                unitCategory = 9
                binding.resultText.text = Constants.temperatureSymbol(Constants.temp[0])
                binding.emptyText.text = Constants.temp[0]
                binding.historyText.text = Constants.temperatureSymbol(Constants.temp[2])
                binding.titleText.text = Constants.temp[2]
                viewModel.displayInput = Constants.temp[0]
                viewModel.displayResult = Constants.temp[2]
                resetFormat()
                convert(binding)
            }

            7 -> {
                unitCategory = 6
                binding.resultText.text = Constants.dataSymbol(Constants.data[0])
                binding.emptyText.text = Constants.data[0]
                binding.historyText.text = Constants.dataSymbol(Constants.data[2])
                binding.titleText.text = Constants.data[2]
                viewModel.displayInput = Constants.data[0]
                viewModel.displayResult = Constants.data[2]
                resetFormat()
                convert(binding)
            }
        }
    }

    /**
     * Builds the binding by looking up each required child in a fixed order, nested so that the
     * lookup stops at the first miss. Two included layouts (keypad, toolbar) and the ad container
     * are wrapped in their own bindings before the outer binding is built.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalculatorScreenBinding {
        val view = layoutInflater.inflate(R.layout.unit_converter_activity, container, false)
        // Holds the id of the first required child view that is missing
        var id = R.id.SecondaryText2
        val secondaryText2 = ViewBindings.findChildViewById<TextView>(view, R.id.SecondaryText2)
        if (secondaryText2 != null) {
            id = R.id.decimalPad
            val decimalPad = ViewBindings.findChildViewById<View>(view, R.id.decimalPad)
            if (decimalPad != null) {
                val keypadBinding = NumericKeypadBinding.bind(decimalPad)
                id = R.id.guideline4
                // guideline4, imageView9 and inputDivider are only checked for presence; they are
                // not passed to the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4) != null) {
                    id = R.id.imageView9
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView9) != null) {
                        id = R.id.includeToolbar
                        val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
                        if (includeToolbar != null) {
                            val toolbarBinding = ToolbarBinding.bind(includeToolbar)
                            id = R.id.inputDivider
                            if (ViewBindings.findChildViewById<MaterialDivider>(view, R.id.inputDivider) != null) {
                                id = R.id.inputText
                                val inputText = ViewBindings.findChildViewById<CalculatorEditText>(view, R.id.inputText)
                                if (inputText != null) {
                                    id = R.id.inputTv
                                    val inputTv = ViewBindings.findChildViewById<TextView>(view, R.id.inputTv)
                                    if (inputTv != null) {
                                        id = R.id.nativeSmallAdLayout
                                        val nativeSmallAdLayout = ViewBindings.findChildViewById<View>(view, R.id.nativeSmallAdLayout)
                                        if (nativeSmallAdLayout != null) {
                                            val adBinding = AdShimmerBinding.bind(nativeSmallAdLayout)
                                            id = R.id.outputText
                                            val outputText = ViewBindings.findChildViewById<CalculatorEditText>(view, R.id.outputText)
                                            if (outputText != null) {
                                                id = R.id.outputTv
                                                val outputTv = ViewBindings.findChildViewById<TextView>(view, R.id.outputTv)
                                                if (outputTv != null) {
                                                    id = R.id.rvUnitItems
                                                    val rvUnitItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvUnitItems)
                                                    if (rvUnitItems != null) {
                                                        id = R.id.secondaryName
                                                        val secondaryName = ViewBindings.findChildViewById<TextView>(view, R.id.secondaryName)
                                                        if (secondaryName != null) {
                                                            id = R.id.swap
                                                            val swap = ViewBindings.findChildViewById<ImageView>(view, R.id.swap)
                                                            if (swap != null) {
                                                                // Reached only when every lookup above has
                                                                // succeeded, so every argument here is non-null.
                                                                return CalculatorScreenBinding(
                                                                    view as ConstraintLayout, secondaryText2, keypadBinding, toolbarBinding,
                                                                    inputText, inputTv, adBinding, outputText, outputTv, rvUnitItems,
                                                                    secondaryName, swap
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever view was being looked up when a check failed, so the exception names
        // that first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        // Removing all callbacks with a null token cancels the pending runnable posted by
        // scheduleRefresh, so nothing runs on mainHandler while the fragment is paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // firstLaunch comes from the base class. The banner is requested only on the first resume;
        // later resumes just reschedule the refresh that onPause cancelled.
        if (!firstLaunch) {
            scheduleRefresh()
        } else {
            firstLaunch = false
            // Without a network the ad frame is made INVISIBLE rather than gone, so it keeps its
            // layout space.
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
            scheduleRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the text watcher is attached, so this first conversion is not triggered by
        // the watcher. If the input is empty, convert shows the enter-correct-value toast.
        loadCategory(binding, 0)


        binding.apply {
            // From here on, every edit to inputText reruns the conversion through
            // inputWatcher.afterTextChanged.
            inputText.addTextChangedListener(inputWatcher)
            // Horizontal list of category cards; a tap on a card goes to
            // UnitConverterCardClickListener together with this fragment and the binding.
            historyList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            historyList.adapter = MoreUnitsAdapter(requireActivity(), MoreItemsCatalog.buildUnitConverterItems(requireActivity()), UnitConverterCardClickListener(this@UnitConverters, binding))

            setToolbarTitle(
                binding.includeToolbar.toolbar, "${getString(R.string.unit_calculator)}${requireActivity().suffix()}"
            )


            // The same listener class is built with 0 for the source-unit label and 1 for the
            // target-unit label.
            resultText.setOnClickListener(UnitConverterButtonListener(this@UnitConverters, binding, 0))
            historyText.setOnClickListener(UnitConverterButtonListener(this@UnitConverters, binding, 1))
            // clearIcon uses a separate constructor overload that takes the binding first.
            clearIcon.setOnClickListener(UnitConverterButtonListener(binding, this@UnitConverters))

            keypad.apply {

                // All twelve digit and decimal keys share the single keyClickListener instance
                // created below.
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
                    zero2Button
                ).forEach {
                    it.setOnClickListener(keyClickListener)
                }
                // All-clear empties the input; the watcher then sees invalid input and hides
                // outputText.
                allClearButton.setOnClickListener { inputText.setText("") }
                // clearButton uses a new UnitConverterClickListener with mode 0, while the digit
                // keys share the instance with mode 1.
                clearButton.setOnClickListener(UnitConverterClickListener(this@UnitConverters, 0))
            }

        }


    }

    override fun isBackHandled(): Boolean {
        // Returning true tells the caller that back is handled here. The pop of the back stack
        // happens inside the callback given to showAdEveryNthTime, so it waits for that helper.
        requireActivity().showAdEveryNthTime { findNavController().popBackStack() }
        return true
    }

    /**
     * Set by showInput: true when the input is exactly "0", false when it was replaced from a
     * zero-led value.
     */
    var leadingZero = true
    /**
     * A property initializer, so it exists before onViewCreated assigns it to the keys.
     */
    val keyClickListener = UnitConverterClickListener(this, 1)

    /**
     * Only afterTextChanged does any work; it reads binding when it runs, not when the object is
     * created, so creating it during fragment construction is fine.
     */
    val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit


        override fun afterTextChanged(editable: Editable?) {
            Log.d("*******Textlength", editable?.length.toString())
            // Converts only when the new text is not "0" and isInputValid passes; otherwise
            // outputText is hidden. convert writes to outputText, not inputText, so this watcher
            // does not fire again because of its own conversion.
            if (editable?.toString() != "0" && !inputView.text.toString().equals("0") && isInputValid()) {
                convert(binding)
                binding.outputText.show()
            } else {
                binding.outputText.hide()
            }
        }

    }


    /**
     * Raw text of the input field, still in display form; convert passes it through
     * CountryCodes.stripCommas before parsing.
     */
    val inputValue: String
        get() = with(binding) { inputText.text.toString() }

    val inputView: CalculatorEditText get() = binding.inputText

    /**
     * Puts formatType and decimalPlaces back to 0 and 2. loadCategory calls it before convert on
     * every category switch.
     */
    fun resetFormat() {
        formatType = 0
        decimalPlaces = 2
    }


    /**
     * Writes a keypad result into the input field. An empty string is shown as "0", and a lone "0"
     * is kept with leadingZero set to true.
     */
    fun showInput(input: String) {
        if (input.startsWith("0")) {

            if (input == "0") {
                inputView.setText(input.replace("0", "0"))
                leadingZero = true
            } else {
                inputView.setText(input.replace("0", ""))
                leadingZero = false
            }

        } else if (input.isEmpty()) {
            inputView.setText("0")
        } else inputView.setText(input)
    }

    fun isInputValid(): Boolean {
        return (!binding.inputText.text.toString().equals("0") && !binding.inputText.text.toString().equals(".") && !binding.inputText.text.toString().equals(""))
    }

    /**
     * Parses the input and converts it from the unit named in emptyText to the unit named in
     * titleText, using the branch chosen by UnitCategories.typeIndex. Most branches scale the
     * value into a base unit and then out to the target. An unknown unit name throws
     * IllegalArgumentException, and nothing in convert catches it.
     */
    fun convert(binding: CalculatorScreenBinding) {
        // Invalid input skips the conversion completely and only shows the enter-correct-value
        // toast.
        if (isInputValid()) {
            val value1 = CountryCodes.stripCommas(inputValue)
            val value2 = viewModel.displayResult.toString()
            val value3 = viewModel.displayInput.toString()
            val unit1 = binding.emptyText.text.toString()
            val unit2 = binding.titleText.text.toString()

            // Category index: 0 length, 1 mass, 2 time, 3 speed, 4 area, 5 data, 6 energy, 7 pressure, 8 temperature, 9 volume
            when (UnitCategories.typeIndex(unitCategory)) {
                // Length is delegated to convertLength, which gets the parsed value and the two
                // unit names.
                0 -> result =
                        convertLength(CountryCodes.stripCommas(inputValue).toDouble(), binding.emptyText.text.toString(), binding.titleText.text.toString())
                                .toString()

                // Mass goes through kilograms. Example: 2 Pound becomes 2 × 0.453592 = 0.907184
                // kg, and converting to Gram gives 907.184.
                1 -> {
                    var inputValue = value1.toDouble()
                    when (unit1) {
                        "Kilogram" -> {}
                        "Gram" -> inputValue /= 1000.0
                        "Pound" -> inputValue *= 0.453592
                        "Tonne" -> inputValue *= 1000.0
                        "Milligram" -> inputValue /= 1e6
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    // The second when undoes the factor of the first for the target unit, so
                    // kilograms in equals kilograms out unchanged.
                    when (unit2) {
                        "Kilogram" -> {}
                        "Gram" -> inputValue *= 1000.0
                        "Pound" -> inputValue /= 0.453592
                        "Tonne" -> inputValue /= 1000.0
                        "Milligram" -> {
                            // Two multiplications by 1000 give the factor of 1e6, the reverse of
                            // the Milligram division above.
                            inputValue *= 1000.0
                            inputValue *= 1000.0
                        }

                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }

                    result = inputValue.toString()
                }

                // Time goes through seconds. A month counts as 30.44 days and a calendar year as
                // 365.24 days. Example: 2 Hour becomes 7200 s, and converting to Minute gives 120.
                2 -> {
                    var inputValue = value1.toDouble()

                    when (unit1) {
                        "Second" -> {}
                        "Millisecond" -> inputValue /= (1000)
                        "Minute" -> inputValue *= 60
                        "Hour" -> inputValue = inputValue * 60 * 60
                        "Day" -> inputValue = inputValue * 60 * 60 * 24
                        "Week" -> inputValue = inputValue * 60 * 60 * 24 * 7
                        "Month" -> inputValue = inputValue * 60 * 60 * 24 * 30.44
                        "Calender Year" -> inputValue = inputValue * 60 * 60 * 24 * 365.24
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    // The divisors are Int products such as 604800 for a week, small enough not to
                    // overflow, and the Double on the left keeps the division fractional.
                    when (unit2) {
                        "Second" -> {}
                        "Millisecond" -> inputValue *= (1000)
                        "Minute" -> inputValue /= 60
                        "Hour" -> inputValue /= 60 * 60
                        "Day" -> inputValue /= 60 * 60 * 24
                        "Week" -> inputValue /= 60 * 60 * 24 * 7
                        "Month" -> inputValue /= 60 * 60 * 24 * 30.44
                        "Calender Year" -> inputValue /= 60 * 60 * 24 * 365.24
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    result = inputValue.toString()

                }

                // Speed goes through metres per second, with a mile counted as 1609.34 m. Example:
                // 36 Kilometer per hour becomes 10 m/s, and converting to Knot gives about 19.438.
                3 -> {
                    var inputValue = value1.toDouble()

                    when (unit1) {
                        "Meter per second" -> {}
                        "Kilometer per hour" -> inputValue = inputValue * 1000.0 / 3600
                        "Miles per hour" -> inputValue = inputValue * 1609.34 / 3600
                        "Knot" -> inputValue *= 0.514444444
                        "Foot per second" -> inputValue *= 0.3048
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    when (unit2) {
                        "Meter per second" -> {}
                        "Kilometer per hour" -> inputValue = inputValue * 3600 / 1000.0
                        "Miles per hour" -> inputValue = inputValue * 3600 / 1609.34
                        "Knot" -> inputValue /= 0.514444444
                        "Foot per second" -> inputValue /= 0.3048
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    result = inputValue.toString()
                }

                // Area goes through square metres. Example: 1 Hectare becomes 10000 m², and
                // converting to Square Foot gives about 107639.
                4 -> {
                    var inputValue = value1.toDouble()

                    when (unit1) {
                        "Hectare" -> inputValue *= 10000.0
                        "Acre" -> inputValue *= 4046.86
                        "Square Kilometer" -> inputValue *= 1e6
                        "Square Meter" -> {}
                        "Square Foot" -> inputValue *= 0.092903
                        "Square Inch" -> inputValue *= 0.00064516
                        "Square Mile" -> inputValue *= 2.58998811e6
                        "Square Yard" -> inputValue *= 0.836127
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    when (unit2) {
                        "Hectare" -> inputValue /= 10000.0
                        "Acre" -> inputValue /= 4046.86
                        "Square Kilometer" -> inputValue /= 1e6
                        "Square Meter" -> {}
                        "Square Foot" -> inputValue /= 0.092903
                        "Square Inch" -> inputValue /= 0.00064516
                        "Square Mile" -> inputValue /= 2.58998811e6
                        "Square Yard" -> inputValue /= 0.836127
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    result = inputValue.toString()
                }

                // Data goes through bytes with binary steps of 1024. Example: 1 GigaByte becomes
                // 1073741824 bytes, and converting to MegaByte gives 1024. 16 Bit gives 2 bytes.
                5 -> {
                    var inputValue = value1.toDouble()

                    when (unit1) {
                        "TeraByte" -> inputValue *= 1024.0 * 1024 * 1024 * 1024
                        "MegaByte" -> inputValue *= 1024.0 * 1024
                        "KiloByte" -> inputValue *= 1024.0
                        "Bit" -> inputValue /= 8
                        "Byte" -> {}
                        "PetaByte" -> inputValue *= 1024.0 * 1024 * 1024 * 1024 * 1024
                        "GigaByte" -> inputValue *= 1024.0 * 1024 * 1024
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    // Each factor starts with 1024.0, so the product is computed as a Double.
                    // Written as Int, 1024 to the fourth power or higher would overflow.
                    when (unit2) {
                        "TeraByte" -> inputValue /= 1024.0 * 1024 * 1024 * 1024
                        "MegaByte" -> inputValue /= 1024.0 * 1024
                        "KiloByte" -> inputValue /= 1024.0
                        "Bit" -> inputValue *= 8
                        "Byte" -> {}
                        "PetaByte" -> inputValue /= 1024.0 * 1024 * 1024 * 1024 * 1024
                        "GigaByte" -> inputValue /= 1024.0 * 1024 * 1024
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    result = inputValue.toString()
                }

                // Energy goes through joules, with one gram calorie counted as 4.184 J. Example: 1
                // KiloCalorie becomes 4184 J, and converting to Watt Hour gives about 1.1622.
                6 -> {
                    var inputValue = value1.toDouble()

                    when (unit1) {
                        "Joule" -> {}
                        "KiloJoule" -> inputValue *= 1000.0
                        "Gram Calorie" -> inputValue *= 4.184
                        "KiloCalorie" -> inputValue = inputValue * 4.184 * 1000.0
                        "Watt Hour" -> inputValue *= 3600.0
                        "Kilowatt Hour" -> inputValue = inputValue * 3600.0 * 1000.0
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    when (unit2) {
                        "Joule" -> {}
                        "KiloJoule" -> inputValue /= 1000.0
                        "Gram Calorie" -> inputValue /= 4.184
                        "KiloCalorie" -> inputValue /= 1000.0 * 4.184
                        "Watt Hour" -> inputValue /= 3600.0
                        "Kilowatt Hour" -> inputValue /= 3600.0 * 1000.0
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    val roundedValue = inputValue.toString()
                }

                // Pressure goes through pascals. Example: 1 Standard atmosphere becomes 101325 Pa,
                // and converting to Bar gives 1.01325.
                7 -> {
                    var inputValue = value1.toDouble()
                    when (unit1) {
                        "Pascal" -> {}
                        "Bar" -> inputValue *= 100000.0
                        "Torr" -> inputValue *= 133.322
                        "Pound per square inch" -> inputValue *= 6894.76
                        "Standard atmosphere" -> inputValue *= 101325.0
                        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                    }
                    when (unit2) {
                        "Pascal" -> {}
                        "Bar" -> inputValue /= 100000.0
                        "Torr" -> inputValue /= 133.322
                        "Pound per square inch" -> inputValue /= 6894.76
                        "Standard atmosphere" -> inputValue /= 101325.0
                        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $unit2")
                    }
                    result = inputValue.toString()
                }

                // Temperature has offsets, so it cannot use the factor-in, factor-out pattern and
                // handles each source and target pair directly. When the target is the source unit
                // or any other name, the value stays as entered; only an unknown source unit
                // throws.
                8 -> {

                    var inputTemperature = value1.toDouble() // assuming value1 is the input temperature to be converted

                    when (unit1) {
                        "Celsius" -> {
                            // Example: 100 Celsius gives 100 × 1.8 + 32 = 212 Fahrenheit, or
                            // 373.15 Kelvin.
                            if (unit2 == "Fahrenheit") {
                                inputTemperature = (inputTemperature * 1.8) + 32
                            } else if (unit2 == "Kelvin") {
                                inputTemperature += 273.15
                            }
                            result = inputTemperature.toString()
                        }

                        "Fahrenheit" -> {
                            if (unit2 == "Celsius") {
                                inputTemperature = (inputTemperature - 32) / 1.8
                            } else if (unit2 == "Kelvin") {
                                // Example: 32 Fahrenheit gives (32 + 459.67) × 5 / 9 = 273.15
                                // Kelvin.
                                inputTemperature = (inputTemperature + 459.67) * 5 / 9
                            }
                            result = inputTemperature.toString()
                        }

                        "Kelvin" -> {
                            if (unit2 == "Celsius") {
                                inputTemperature -= 273.15
                            } else if (unit2 == "Fahrenheit") {
                                // Example: 273.15 Kelvin gives 273.15 × 9 / 5 − 459.67 = 32
                                // Fahrenheit.
                                inputTemperature = (inputTemperature * 9 / 5) - 459.67
                            }
                            result = inputTemperature.toString()
                        }

                        else -> {
                            throw IllegalArgumentException("Invalid 'fromUnit' value: $unit1")
                        }
                    }
                }

                // Volume is delegated to VolumeConverter.convert with the parsed value and the two
                // unit names.
                9 -> {
                    result = VolumeConverter.convert(CountryCodes.stripCommas(inputValue).toDouble(), binding.emptyText.text.toString(), binding.titleText.text.toString()).toString()
                }


                else -> {}
            }


            // The unit labels are read again after the conversion has run, so matching units still
            // go through the branch above first.
            val u1 = binding.emptyText.text.toString()
            val u2 = binding.titleText.text.toString()
            // When the source and target names are equal, the input is copied to the output and a
            // toast asks for a different pair.
            if (u1 == u2) {
                binding.outputText.setText(binding.inputText.text.toString())
                requireActivity().showToast(getString(R.string.choose_different_conversion_mode))
            } else {
                binding.outputText.setText("")
                // Clears outputText and then sets the stored result. The result goes through
                // CountryCodes.stripCommas and CountryCodes.formatResult with 2, so the displayed
                // text is whatever formatResult produces, not the raw Double string.
                binding.outputText.setText(CountryCodes.formatResult(CountryCodes.stripCommas(result?.toDouble().toString()), 2))
            }
        } else {
            // Reached when isInputValid rejects "0", "." or empty input; outputText is left as it
            // was.
            requireActivity().showToast(getString(R.string.enter_correct_value))
        }
    }

}
