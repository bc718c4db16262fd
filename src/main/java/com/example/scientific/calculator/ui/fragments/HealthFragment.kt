/*
 * Builds and runs a screen with three numeric entry fields, a custom digit keypad, two choice
 * cards, a toolbar and a native ad slot. The view tree is checked by hand in createBinding, and
 * onViewCreated then attaches numbered click listeners to each control. selectedInput chooses
 * which field the inputText and inputView getters read and write, and setInputValue applies the
 * entry rules to that field. While the screen is resumed, a self-reposting task on mainHandler
 * reloads the ad; onPause cancels it, so onResume and onPause must stay paired. A back press is
 * always consumed and goes through an ad gate before the screen is popped.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import app.ui.base2.BaseHealthFragment
import app.ui.base2.HealthClickListener
import app.ui.base2.HealthFragmentClickListener
import app.util2.Constants
import app.ui.binding.AdShimmerBinding
import app.ui.binding.OperatorKeypadBinding
import app.ui.binding.ResultCardBinding
import app.ui.binding.ToolbarBinding
import utils.getTitleSuffix as getVersionSuffix
import utils.showToast as showMessage
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Keeps one field active at a time through selectedInput and rewrites that field's text through
 * setInputValue.
 */
class HealthFragment : BaseHealthFragment<ResultCardBinding>() {

    companion object {
        /**
         * Zero falls through to the else branch of inputText and inputView, so the screen starts
         * on the inputText field.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * The value 1 selects inputTextWeight, 2 selects inputAge, and any other value, including 0,
     * selects inputText.
     */
    var selectedInput = DEFAULT_MODE
    /**
     * A single instance with code 3 is shared by all twelve digit and decimal keys in
     * onViewCreated.
     */
    val buttonClickListener = HealthFragmentClickListener(this, 3)
    /**
     * onViewCreated replaces this with the localized R.string.male text before any listener can
     * run.
     */
    var gender = "Male"
    /**
     * Set to true only when setInputValue writes exactly "0", and to false when it strips a
     * leading zero. Other branches leave it unchanged.
     */
    var isZeroInput = true
    val textWatcher = EmptyTextWatcher()

    /**
     * The required views are checked in a fixed order, and id or padId is updated before each
     * lookup, so the exception names the view that failed. Some lookups only confirm that a view
     * exists and drop the result.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResultCardBinding {
        val view = inflater.inflate(R.layout.health_activity, container, false)
        // Every required view is looked up in turn; the first missing id is reported
        var id = R.id.constraintLayout11
        run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.constraintLayout4
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.constraintLayout5
            if (ViewBindings.findChildViewById<MaterialCardView>(view, id) == null) return@bind
            id = R.id.decimalPad
            val decimalPadView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            var padId = R.id.allClear
            // A nested block returns null at the first missing keypad child. The elvis throw then
            // reports padId through the keypad view's resources, not the root's.
            val decimalPad = run pad@{
                val allClear = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.clear
                val clear = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.decimal
                val decimal = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.decimal2
                if (ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) == null) return@pad null
                padId = R.id.eight
                val eight = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.equal
                val equal = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.fifthRow
                if (ViewBindings.findChildViewById<ConstraintLayout>(decimalPadView, padId) == null) return@pad null
                padId = R.id.five
                val five = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.four
                val four = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.fourthRow
                if (ViewBindings.findChildViewById<ConstraintLayout>(decimalPadView, padId) == null) return@pad null
                padId = R.id.guideline
                if (ViewBindings.findChildViewById<Guideline>(decimalPadView, padId) == null) return@pad null
                padId = R.id.nine
                val nine = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.one
                val one = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.secondRow
                if (ViewBindings.findChildViewById<ConstraintLayout>(decimalPadView, padId) == null) return@pad null
                padId = R.id.seven
                val seven = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.six
                val six = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.thirdRow
                if (ViewBindings.findChildViewById<ConstraintLayout>(decimalPadView, padId) == null) return@pad null
                padId = R.id.three
                val three = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.two
                val two = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.zero
                val zero = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.zero2
                val zero2 = ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) ?: return@pad null
                padId = R.id.zero3
                if (ViewBindings.findChildViewById<MaterialButton>(decimalPadView, padId) == null) return@pad null
                // decimal2, zero3, the row layouts and the guideline must exist, but they are not
                // passed to the binding. The cast assumes the keypad root is a ConstraintLayout.
                OperatorKeypadBinding(
                    decimalPadView as ConstraintLayout,
                    allClear, clear, decimal, eight,
                    equal, five, four, nine,
                    one, seven, six, three,
                    two, zero, zero2
                )
            } ?: throw NullPointerException("Missing required view with ID: " + decimalPadView.resources.getResourceName(padId))
            id = R.id.female
            val female = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.guideline4
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@bind
            id = R.id.heightSecondary
            val heightSecondary = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.heightText
            val heightText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.includeToolbar
            val includeToolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The included toolbar layout gets its own binding, built from the view found above.
            val includeToolbar = ToolbarBinding.bind(includeToolbarView)
            id = R.id.inputAge
            val inputAge = ViewBindings.findChildViewById<CalculatorEditText>(view, id) ?: return@bind
            id = R.id.inputSpinner
            if (ViewBindings.findChildViewById<Spinner>(view, id) == null) return@bind
            id = R.id.inputText
            val inputText = ViewBindings.findChildViewById<CalculatorEditText>(view, id) ?: return@bind
            id = R.id.inputTextWeight
            val inputTextWeight = ViewBindings.findChildViewById<CalculatorEditText>(view, id) ?: return@bind
            id = R.id.male
            val male = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.materialCardView
            if (ViewBindings.findChildViewById<MaterialCardView>(view, id) == null) return@bind
            id = R.id.materialCardViewTop
            if (ViewBindings.findChildViewById<MaterialCardView>(view, id) == null) return@bind
            id = R.id.materialDivider
            if (ViewBindings.findChildViewById<MaterialDivider>(view, id) == null) return@bind
            id = R.id.nativeSmallAdLayout
            val nativeSmallAdLayoutView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val nativeSmallAdLayout = AdShimmerBinding.bind(nativeSmallAdLayoutView)
            id = R.id.outPutSpinner
            if (ViewBindings.findChildViewById<Spinner>(view, id) == null) return@bind
            id = R.id.weightSecondaryText
            val weightSecondaryText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.weightText
            val weightText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // This return leaves createBinding directly. The throw below is reached only after
            // some return@bind, with id still holding the id that failed.
            return ResultCardBinding(
                view as ConstraintLayout, decimalPad,
                female, heightSecondary, heightText, includeToolbar, inputAge, inputText,
                inputTextWeight, male, nativeSmallAdLayout, weightSecondaryText, weightText
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, which stops the ad refresh
        // chain started by scheduleUpdate.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume sets the ad frame's visibility and loads the ad at once. Later
        // resumes only restart the delayed refresh chain that onPause stopped.
        if (!firstLaunch) {
            scheduleUpdate()
        } else {
            firstLaunch = false
            val activity = requireActivity()
            if (activity.isNetworkAvailable()) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer
                )
            } else {
                // INVISIBLE keeps the frame's layout space, so the rest of the screen does not
                // shift when offline.
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleUpdate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            gender = getString(R.string.male)
            // Because the default is "", the result is non-null whenever the key is missing. When
            // the stored flag is "removeValue", all three fields start at "0".
            val value = appPreference.sharedPreferences.getString("app_open_first_health", "")!!
            if (value == "removeValue") {
                binding.inputText.setText("0")
                binding.inputTextWeight.setText("0")
                binding.inputAge.setText("0")
            }
            setToolbarTitle(includeToolbar.toolbar, getString(R.string.bmi) + requireActivity().getVersionSuffix())
            // The first entries of both unit arrays become the labels and the view model's display
            // values. isBackHandled clears those values again.
            heightSecondary.text = Constants.length2[0]
            weightSecondaryText.text = Constants.weight2[0]
            viewModel.displayInput = Constants.length2[0]
            viewModel.displayResult = Constants.weight2[0]

            // The integer codes 0 to 6 tell the listeners apart. Each listener gets the fragment
            // and the binding, in the order shown.
            heightText.setOnClickListener(HealthClickListener(this@HealthFragment, this, 0))
            weightText.setOnClickListener(HealthClickListener(this@HealthFragment, this, 1))
            male.setOnClickListener(HealthClickListener(this, this@HealthFragment, 2))
            female.setOnClickListener(HealthClickListener(this, this@HealthFragment, 3))
            decimalPad.clear.setOnClickListener(HealthFragmentClickListener(this@HealthFragment, 0))
            inputTextWeight.setOnClickListener(HealthClickListener(this@HealthFragment, this, 4))
            inputText.setOnClickListener(HealthClickListener(this@HealthFragment, this, 5))
            inputAge.setOnClickListener(HealthClickListener(this@HealthFragment, this, 6))
            binding.decimalPad.apply {
                // All digit keys share buttonClickListener. equal, allClear and clear each get
                // their own instance, with codes 1, 2 and 0.
                for (button in listOf(seven, eight, nine, four, five, six, one, two, three, decimal, zero, zero2)) {
                    button.setOnClickListener(buttonClickListener)
                }
                equal.setOnClickListener(HealthFragmentClickListener(this@HealthFragment, 1))
                allClear.setOnClickListener(HealthFragmentClickListener(this@HealthFragment, 2))
            }
            // Only the weight and height fields get the watcher, and inputAge gets none. All of
            // EmptyTextWatcher's callbacks are empty.
            binding.inputTextWeight.addTextChangedListener(textWatcher)
            binding.inputText.addTextChangedListener(textWatcher)
        }
    }

    /**
     * This follows the same selectedInput mapping as inputView, so reads and writes always target
     * the same field.
     */
    val inputText: String get() = when (selectedInput) {
        1 -> binding.inputTextWeight.text.toString()
        2 -> binding.inputAge.text.toString()
        else -> binding.inputText.text.toString()
    }

    val inputView: CalculatorEditText get() = when (selectedInput) {
        1 -> binding.inputTextWeight
        2 -> binding.inputAge
        else -> binding.inputText
    }

    /**
     * The branches are checked in order, so the age rule applies before the leading-zero rule. For
     * example, age "2.5" becomes "25" and shows a message, "07" becomes "7" with isZeroInput
     * false, "0" stays "0", and an empty string becomes "0".
     */
    fun setInputValue(input: String) = when {
        selectedInput == 2 && input.contains(".") -> {
            inputView.setText(input.replace(".", ""))
            requireActivity().showMessage(getString(R.string.age_msg))
        }
        input.startsWith("0") -> {
            if (input == "0") {
                inputView.setText(input.replace("0", "0"))
                isZeroInput = true
            } else {
                inputView.setText(input.replace("0", ""))
                isZeroInput = false
            }
        }
        input.isEmpty() -> inputView.setText("0")
        else -> inputView.setText(input)
    }

    /**
     * Each run posts the next run after timeoutMillis, so one call starts an endless chain on
     * mainHandler. A second call without an onPause in between would start a second chain.
     */
    fun scheduleUpdate() {
        mainHandler.postDelayed({
            // Reloads the native ad while online, then posts the next refresh.
            if (requireActivity().isNetworkAvailable()) {
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer
                )
            }
            scheduleUpdate()
        }, timeoutMillis)
    }

    override fun isBackHandled(): Boolean {
        // Returning true marks the back press as handled right away. The pop and the clearing of
        // the view model's display values happen only when showAdEveryNthTime invokes the lambda.
        requireActivity().showAdEveryNthTime {
            findNavController().popBackStack()
            val viewModel = viewModel
            viewModel.displayInput = ""
            viewModel.displayResult = ""
        }
        return true
    }

    /**
     * All three callbacks are empty, so attaching this watcher does not change or react to the
     * text.
     */
    class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {}
    }
}
