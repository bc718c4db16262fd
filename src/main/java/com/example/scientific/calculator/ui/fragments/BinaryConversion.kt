/*
 * Provides a converter screen that turns a number typed on an on-screen keypad from one base
 * (binary, octal, decimal or hexadecimal) into another. createBinding inflates the layout and
 * wires its views into a CalculatorEntryBinding, and onViewCreated attaches the keypad, swap and
 * base-picker listeners. Every key press passes through setInputValue, which rewrites the input
 * field. The text watcher on that field then calls convert whenever the text is a usable number.
 * convert checks the digits against the source base, copies input and base labels into the shared
 * ConversionState object, and dispatches to a converter chosen by the from/to pair before writing
 * ConversionState.result into the output field.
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
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import app.ui.base2.BinaryButtonListener
import app.ui.base2.HiltBinaryConversionBaseFragment
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import converter.ConversionMode.BinaryToDecimal
import converter.ConversionMode.BinaryToHex
import converter.ConversionMode.BinaryToOctal
import converter.ConversionState
import converter.ConversionMode.DecimalToBinary
import converter.ConversionMode.DecimalToHex
import converter.ConversionMode.DecimalToOctal
import converter.ConversionMode.HexToBinary
import converter.ConversionMode.HexToDecimal
import converter.ConversionMode.HexToOctal
import converter.NumberConverter
import converter.OctalState
import converter.ConversionMode.OctalToBinary
import converter.ConversionMode.OctalToDecimal
import converter.ConversionMode.OctalToHex
import app.ui.binding.AdShimmerBinding
import app.ui.binding.ButtonGridBinding
import app.ui.binding.CalculatorEntryBinding
import app.ui.binding.ToolbarBinding
import debug.logText
import radix.DecimalConverter
import extensions.hide
import utils.getTitleSuffix as getAppName
import utils.showToast
import validation.InputState

class BinaryConversion : HiltBinaryConversionBaseFragment<CalculatorEntryBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalculatorEntryBinding {
        val view = inflater.inflate(R.layout.binary_conversion_activity, container, false)

        // Finds a required child view and fails with its resource name when it is missing
        fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups whose result is discarded only assert that the view exists in the layout; the
        // binding never keeps them.
        view.requireChild<ConstraintLayout>(R.id.constraintLayout4)
        view.requireChild<ConstraintLayout>(R.id.constraintLayout5)
        view.requireChild<ConstraintLayout>(R.id.constraintLayout9)
        val pad = view.requireChild<View>(R.id.decimalPad)
        val a = pad.requireChild<MaterialButton>(R.id.a)
        val allClear = pad.requireChild<MaterialButton>(R.id.allClear)
        val b = pad.requireChild<MaterialButton>(R.id.b)
        val c = pad.requireChild<MaterialButton>(R.id.c)
        val clear = pad.requireChild<MaterialButton>(R.id.clear)
        pad.requireChild<MaterialButton>(R.id.clear2)
        val d = pad.requireChild<MaterialButton>(R.id.d)
        val decimal = pad.requireChild<MaterialButton>(R.id.decimal)
        val e = pad.requireChild<MaterialButton>(R.id.e)
        val eight = pad.requireChild<MaterialButton>(R.id.eight)
        val equal = pad.requireChild<MaterialButton>(R.id.equal)
        val f = pad.requireChild<MaterialButton>(R.id.f)
        pad.requireChild<ConstraintLayout>(R.id.fifthRow)
        val five = pad.requireChild<MaterialButton>(R.id.five)
        val four = pad.requireChild<MaterialButton>(R.id.four)
        pad.requireChild<ConstraintLayout>(R.id.fourthRow)
        pad.requireChild<Guideline>(R.id.guideline)
        pad.requireChild<ConstraintLayout>(R.id.newRow)
        pad.requireChild<ConstraintLayout>(R.id.newRow2)
        val nine = pad.requireChild<MaterialButton>(R.id.nine)
        val one = pad.requireChild<MaterialButton>(R.id.one)
        pad.requireChild<ConstraintLayout>(R.id.secondRow)
        val seven = pad.requireChild<MaterialButton>(R.id.seven)
        val six = pad.requireChild<MaterialButton>(R.id.six)
        pad.requireChild<ConstraintLayout>(R.id.thirdRow)
        val three = pad.requireChild<MaterialButton>(R.id.three)
        val two = pad.requireChild<MaterialButton>(R.id.two)
        val zero = pad.requireChild<MaterialButton>(R.id.zero)
        val zero2 = pad.requireChild<MaterialButton>(R.id.zero2)
        // The pad root is cast to ConstraintLayout, so a pad whose root is another layout type
        // fails here with a ClassCastException.
        val decimalPad = ButtonGridBinding(
            pad as ConstraintLayout,
            a, allClear, b, c,
            clear, d, decimal, e,
            eight, equal, f, five,
            four, nine, one, seven,
            six, three, two, zero,
            zero2
        )
        view.requireChild<Guideline>(R.id.guideline4)
        view.requireChild<TextView>(R.id.heightSecondary)
        view.requireChild<ImageView>(R.id.imageView10)
        val includeToolbar = ToolbarBinding.bind(view.requireChild(R.id.includeToolbar))
        view.requireChild<Spinner>(R.id.inputSpinner)
        val inputText = view.requireChild<CalculatorEditText>(R.id.inputText)
        val inputTv = view.requireChild<TextView>(R.id.inputTv)
        view.requireChild<MaterialDivider>(R.id.materialDivider)
        view.requireChild<MaterialDivider>(R.id.materialDivider2)
        val nativeSmallAdLayout = AdShimmerBinding.bind(view.requireChild(R.id.nativeSmallAdLayout))
        view.requireChild<Spinner>(R.id.outPutSpinner)
        val outputText = view.requireChild<CalculatorEditText>(R.id.outputText)
        val outputTv = view.requireChild<TextView>(R.id.outputTv)
        val swap = view.requireChild<ImageView>(R.id.swap)
        view.requireChild<TextView>(R.id.weightSecondaryText)
        // The root view must also be a ConstraintLayout for this cast to succeed.
        return CalculatorEntryBinding(
            view as ConstraintLayout, decimalPad,
            includeToolbar, inputText, inputTv, nativeSmallAdLayout, outputText, outputTv,
            swap
        )
    }

    override fun onPause() {
        super.onPause()
        // Passing null drops every pending callback and message on mainHandler, including the
        // delayed focus request posted by scheduleUpdate, so none runs while the fragment is
        // paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded only on the first resume; firstLaunch is cleared before loading so
        // later resumes skip straight to scheduling the focus request.
        if (firstLaunch) {
            firstLaunch = false
            if (requireActivity().isNetworkAvailable()) {
                binding.nativeSmallAdLayout.adFrameLayout.isVisible = true
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer
                )
            } else {
                // isInvisible keeps the ad frame's space in the layout while hiding it, unlike
                // hide or GONE.
                binding.nativeSmallAdLayout.adFrameLayout.isInvisible = true
            }
            scheduleUpdate()
        } else {
            scheduleUpdate()
        }
    }

    /**
     * Kept as a field so the same watcher instance is registered on inputText in onViewCreated.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            logText(p0.toString())
            // Output is shown only when the edited text is not exactly "0" and hasValidInput
            // passes; for example, after allClear sets "0" the output field is hidden rather than
            // converted.
            if (p0?.toString() != "0" && binding.inputText.text.toString() != "0" && hasValidInput()) {
                convert(binding)
                binding.outputText.isVisible = true
            } else {
                binding.outputText.hide()
            }
        }
    }

    /**
     * Becomes true when setInputValue receives exactly "0" and false when it strips zeros from a
     * longer value; the other setInputValue branches leave it unchanged.
     */
    var isPlainZero = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setToolbarTitle(
                binding.includeToolbar.toolbar,
                getString(R.string.hexa_decimal_converter) + requireActivity().getAppName()
            )
            // The watcher is attached before the first convert call, so later edits to inputText,
            // including those from setInputValue, trigger conversion.
            binding.inputText.addTextChangedListener(textWatcher)
            // Runs one conversion on whatever the input holds at creation; if hasValidInput is
            // false this shows the enter_correct_value toast.
            convert(this)

            with(binding.decimalPad) {
                // Digit and decimal point buttons share one click listener
                listOf(
                    seven,
                    eight,
                    nine
                ).forEach { it.setOnClickListener(clickListener) }

                listOf(
                    four,
                    five,
                    six
                ).forEach { it.setOnClickListener(clickListener) }

                listOf(
                    a, b, c, d, e,
                    f, one, two, three
                ).forEach { it.setOnClickListener(clickListener) }

                // The decimal point and both zero keys also append their label text through
                // clickListener, so no key has special handling here.
                listOf(
                    decimal,
                    zero,
                    zero2
                ).forEach { it.setOnClickListener(clickListener) }

                equal.setOnClickListener {
                    convert(binding)
                }
                allClear.setOnClickListener {
                    // Setting "0" fires the text watcher, which hides the output because the text
                    // is "0".
                    binding.inputText.setText("0")
                }

                clear.setOnClickListener {
                    // Removes the last character and lets setInputValue normalise the rest; for
                    // example "A1" becomes "A", and "7" becomes "", which setInputValue turns into
                    // "0".
                    setInputValue(getInputValue().dropLast(1))
                }
            }

            // Swapping only exchanges the two base labels, then convert reruns with the same input
            // text read against the new source base.
            binding.swap.setOnClickListener {
                val input = binding.inputTv.text
                val output = binding.outputTv.text
                binding.inputTv.text = output
                binding.outputTv.text = input
                convert(binding)
            }
            // Both base labels open a BinaryButtonListener bound to this fragment and binding; the
            // two differ only in the last argument.
            binding.inputTv.setOnClickListener(BinaryButtonListener(this@BinaryConversion, binding, 2))

            binding.outputTv.setOnClickListener(BinaryButtonListener(this@BinaryConversion, binding, 3))
        }
    }

    /**
     * False for exactly "0", "." or the empty string and true for anything else, including text
     * that is invalid for the chosen base; that check happens inside convert.
     */
    fun hasValidInput() =
        !(binding.inputText.text.toString() == "0"
                || binding.inputText.text.toString() == "."
                || binding.inputText.text.toString() == "")

    fun getInputValue() = binding.inputText.text.toString()
    fun getInputText() = binding.inputText


    /**
     * Validates the input for its source base, then calls the local callback with the outcome and
     * an error message; everything that writes to ConversionState and outputText happens inside
     * that callback.
     */
    fun convert(binding: CalculatorEntryBinding) {
        if (hasValidInput()) {
            val context = requireActivity()
            val input = getInputValue()
            val fromSystem = binding.inputTv.text.toString()
            val toSystem = binding.outputTv.text.toString()
            // Labelled so the early returns below leave only the callback, not convert.
            val callback = callback@{ isValid: Boolean, errorMsg: String ->
                if (isValid) {
                    val context = requireActivity()
                    // The shared ConversionState is overwritten on every valid call, so the
                    // converters read this call's input and trimmed base labels rather than values
                    // from an earlier run.
                    ConversionState.input = binding.inputText.text.toString()
                    ConversionState.from = binding.inputTv.text.toString().trim()
                    ConversionState.to = binding.outputTv.text.toString().trim()
                    // Syntax checking
                    if ((ConversionState.from == "Binary" && ConversionState.isBinaryValid() || ConversionState.from != "Binary")
                        && (ConversionState.from == "Octal" && ConversionState.isOctalValid() || ConversionState.from != "Octal")
                        && (ConversionState.from == "Decimal" && ConversionState.isDecimalValid() || ConversionState.from != "Decimal")
                    ) {
                        // Identical bases copy the input straight to the output with a toast and
                        // return before any converter runs.
                        if (ConversionState.from == ConversionState.to) {
                            binding.outputText.setText(ConversionState.input.toString())
                            context.showToast(context.getString(R.string.conversion_same_msg))
                            return@callback
                        } else {
                            // Clearing the result here means that when no branch below matches,
                            // outputText receives "" rather than the previous conversion's value.
                            ConversionState.result = ""
                        }
                    } else {
                        return@callback
                    }
                    // Converting
                    if (ConversionState.from == "Binary" && ConversionState.to == "Decimal" && ConversionState.isBinaryValid()) {
                        NumberConverter.convert(2L, ConversionState.input!!, BinaryToDecimal)
                    } else if (ConversionState.from == "Octal" && ConversionState.to == "Decimal" && ConversionState.isOctalValid()) {
                        NumberConverter.convert(8L, ConversionState.input!!, OctalToDecimal)
                    } else if (ConversionState.from == "Hexadecimal" && ConversionState.to == "Decimal") {
                        NumberConverter.convert(16L, ConversionState.input!!, HexToDecimal)
                    } else if (ConversionState.from == "Decimal" && ConversionState.to == "Binary" && ConversionState.isDecimalValid()) {
                        DecimalConverter.convert(ConversionState.input!!, 2, DecimalToBinary)
                    } else if (ConversionState.from == "Octal" && ConversionState.to == "Binary" && ConversionState.isOctalValid()) {
                        // Octal to binary is expanded inline: each octal digit maps to three bits,
                        // so "17" becomes "001" + "111" = "001111", leading zeros included.
                        val result = OctalToBinary
                        OctalState.input = ConversionState.input!!
                        val binary = StringBuilder()
                        var index = 0L
                        while (index < OctalState.input!!.length) {
                            val position = index.toInt()
                            when (OctalState.input!![position]) {
                                '0' -> binary.append("000")
                                '1' -> binary.append("001")
                                '2' -> binary.append("010")
                                '3' -> binary.append("011")
                                '4' -> binary.append("100")
                                '5' -> binary.append("101")
                                '6' -> binary.append("110")
                                '7' -> binary.append("111")
                                else -> println("Invalid Octal Digit ${OctalState.input!![position]}".trimIndent())
                            }
                            index++
                        }
                        // The assembled bit string is handed to OctalToBinary, which is invoked as
                        // a function with it.
                        result(binary.toString())
                    } else if (ConversionState.from == "Hexadecimal" && ConversionState.to == "Binary") {
                        NumberConverter.convert(16L, ConversionState.input!!, HexToBinary)
                    } else if (ConversionState.from == "Decimal" && ConversionState.to == "Octal" && ConversionState.isDecimalValid()) {
                        DecimalConverter.convert(ConversionState.input!!, 8, DecimalToOctal)
                    } else if (ConversionState.from == "Binary" && ConversionState.to == "Octal" && ConversionState.isBinaryValid()) {
                        NumberConverter.convert(2L, ConversionState.input!!, BinaryToOctal)
                    } else if (ConversionState.from == "Hexadecimal" && ConversionState.to == "Octal") {
                        NumberConverter.convert(16L, ConversionState.input!!, HexToOctal)
                    } else if (ConversionState.from == "Decimal" && ConversionState.to == "Hexadecimal" && ConversionState.isDecimalValid()) {
                        DecimalConverter.convert(ConversionState.input!!, 16, DecimalToHex)
                    } else if (ConversionState.from == "Octal" && ConversionState.to == "Hexadecimal" && ConversionState.isOctalValid()) {
                        NumberConverter.convert(8L, ConversionState.input!!, OctalToHex)
                    } else if (ConversionState.from == "Binary" && ConversionState.to == "Hexadecimal" && ConversionState.isBinaryValid()) {
                        NumberConverter.convert(2L, ConversionState.input!!, BinaryToHex)
                    }
                    // Whatever ConversionState.result holds after dispatch is written to
                    // outputText, so each branch above must leave a non-null result.
                    binding.outputText.setText(ConversionState.result!!)
                } else {
                    // Invalid input leaves outputText unchanged and only shows the message built
                    // during validation.
                    requireActivity().showToast(errorMsg)
                }
            }
            // The raw input is stored in InputState before validation so the error message can
            // append it; for example binary input "102" yields the binary error text followed by
            // "102".
            InputState.input = input
            var isValid = false
            when (fromSystem) {
                "Binary" -> {
                    // Binary accepts only the characters '0' and '1'; any other character,
                    // including '.', marks the input invalid.
                    if (InputState.input!!.any { it.toString() != "0" && it.toString() != "1" }) {
                        isValid = false
                        InputState.errorMessage =
                            context.getString(R.string.binary_number_error_msg) + InputState.input
                    } else {
                        isValid = true
                    }
                }

                "Octal" -> {
                    // Octal is rejected when it contains any of A to F, 8 or 9; other characters
                    // are not checked here.
                    if (InputState.input!!.contains("A")
                        || InputState.input!!.contains("B")
                        || InputState.input!!.contains("C")
                        || InputState.input!!.contains("D")
                        || InputState.input!!.contains("E")
                        || InputState.input!!.contains("F")
                        || InputState.input!!.contains("9")
                        || InputState.input!!.contains("8")
                    ) {
                        isValid = false
                        InputState.errorMessage =
                            context.getString(R.string.octal_number_error_msg) + InputState.input
                    } else {
                        isValid = true
                    }
                }

                "Decimal" -> {
                    // Decimal is rejected only for the letters A to F.
                    if (InputState.input!!.contains("A")
                        || InputState.input!!.contains("B")
                        || InputState.input!!.contains("C")
                        || InputState.input!!.contains("D")
                        || InputState.input!!.contains("E")
                        || InputState.input!!.contains("F")
                    ) {
                        isValid = false
                        InputState.errorMessage =
                            context.getString(R.string.decimal_number_error_msg) + InputState.input
                    } else {
                        isValid = true
                    }
                }

                else -> isValid = true
            }
            // The error message is passed even when the input is valid; the callback reads it only
            // on failure, so a message left from an earlier call is ignored.
            callback(isValid, InputState.errorMessage)
        } else {
            requireActivity().showToast(getString(R.string.enter_correct_value))
        }
    }

    /**
     * Normalises every new input string: exactly "0" stays "0"; a longer string starting with "0"
     * has its zeros removed, so "07" becomes "7"; an empty string becomes "0"; anything else is
     * set unchanged.
     */
    fun setInputValue(value: String) {
        if (value.startsWith("0")) {
            if (value == "0") {
                getInputText().setText(value.replace("0", "0"))
                isPlainZero = true
            } else {
                getInputText().setText(value.replace("0", ""))
                isPlainZero = false
            }
        } else {
            if (value.isEmpty()) {
                getInputText().setText("0")
            } else {
                getInputText().setText(value)
            }
        }
    }

    /**
     * Appends the pressed key's label to the current input, so pressing 7 on "0" produces "07",
     * which setInputValue reduces to "7".
     */
    val clickListener = View.OnClickListener { view ->
        setInputValue(getInputValue() + (view as MaterialButton).text)
    }

    /**
     * Requests focus on the input field after timeoutMillis; the isAdded check keeps the delayed
     * call from touching binding once the fragment is detached.
     */
    fun scheduleUpdate() {
        mainHandler.postDelayed({
            if (isAdded) {
                binding.inputText.requestFocus()
            }
        }, timeoutMillis)
    }

    /**
     * Always reports the back press as handled; navigation back happens only when
     * showAdEveryNthTime runs its callback.
     */
    override fun isBackHandled(): Boolean {
        requireActivity().showAdEveryNthTime {
            Log.d("TAG", "onBackPressing: ")
            findNavController().popBackStack()
        }
        return true
    }
}
