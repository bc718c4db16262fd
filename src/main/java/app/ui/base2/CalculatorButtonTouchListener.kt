/*
 * Handles touches for the calculator's keys, and the constructor's action code picks one behaviour
 * per listener: toggling the scientific pad, switching angle units, toggling inverse trig,
 * clearing, deleting, typing a key's label, or evaluating. Each key animates and gives feedback on
 * press and does its work on release or cancel, so a cancelled gesture still acts. Key entry runs
 * the comma-stripped expression through CalculatorDisplayHelper.appendKey and inserts only the
 * added suffix at the cursor. It reads the view model's isReady flag and then resets it.
 * Evaluation saves a History row, animates the result into the expression line and sets isReady
 * for the next key.
 */
package app.ui.base2

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ui.binding.MainDrawerBinding
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import display.CalculatorDisplayHelper
import app.calculator.viewmodel.insertHistoryLambda
import calc.expr.CountryCodes
import com.example.scientific.calculator.modules.history.domain.History
import keys.animateKeyDown
import keys.animateKeyUp
import keys.applyKeyText
import keys.isAccentKey
import keys.performKeyFeedback
import kotlinx.coroutines.launch
import java.util.regex.Pattern

// action selects which calculator key this listener handles
class CalculatorButtonTouchListener(private val fragment: HomeFragment, private val action: Int) : View.OnTouchListener {
    /**
     * Every action code except 0 returns true and consumes the gesture. Code 0 returns false after
     * key entry and for events other than down, up and cancel. ACTION_DOWN only animates and gives
     * feedback; the real work runs on ACTION_UP or ACTION_CANCEL.
     */
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        when (action) {
            1 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Shrinks the key to 90% around its centre over 250 ms. fillAfter keeps it
                        // shrunk until the release animation scales it back up from 0.9.
                        val animation: Animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        v.startAnimation(animation)
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val animation: Animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        // This matches action 2 except for the listener attached to the scale-up
                        // animation.
                        animation.setAnimationListener(ButtonTintAnimationListener(v))
                        v.startAnimation(animation)
                        // The pad is toggled as soon as the release arrives, while the scale-up
                        // animation is still running.
                        fragment.toggleScientificPad()
                        true
                    }

                    else -> true
                }
            }

            2 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val animation: Animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        v.startAnimation(animation)
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val animation: Animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        animation.setAnimationListener(ButtonTintFadeInListener(v))
                        v.startAnimation(animation)
                        fragment.toggleScientificPad()
                        true
                    }

                    else -> true
                }
            }

            3 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val animation: Animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        v.startAnimation(animation)
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val animation: Animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        animation.setAnimationListener(ButtonTintFadeOutListener(v))
                        v.startAnimation(animation)
                        // The current unit is read from the button label. A label equal to the deg
                        // string switches to Rad, and any other label switches to Deg. The choice
                        // is stored under app_angle_type.
                        if ((fragment.binding as MainDrawerBinding).tabs.angleUnitButton.text == fragment.getString(R.string.deg)) {
                            (fragment.binding as MainDrawerBinding).tabs.angleUnitButton.text = fragment.getString(R.string.rad)
                            fragment.appPreference.putString("app_angle_type", "Rad")
                        } else {
                            (fragment.binding as MainDrawerBinding).tabs.angleUnitButton.text = fragment.getString(R.string.deg)
                            fragment.appPreference.putString("app_angle_type", "Deg")
                        }
                        // The expression is recalculated after the preference is written, so any
                        // read of app_angle_type during calculate sees the new unit.
                        val exp: String = fragment.expressionText
                        fragment.primaryViewModel.calculate(exp)
                        true
                    }

                    else -> true
                }
            }

            4 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val animation: Animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        v.startAnimation(animation)
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val animation: Animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        animation.setAnimationListener(ViewBackgroundTintAnimator(v))
                        v.startAnimation(animation)
                        // Flips the view model's inverse flag and relabels the sin, cos and tan
                        // keys to match. The inverse labels are literal strings, while the normal
                        // labels come from resources.
                        if (fragment.primaryViewModel.isInverseMode) {
                            fragment.primaryViewModel.isInverseMode = false
                            (fragment.binding as MainDrawerBinding).tabs.cosButton.text = fragment.getString(R.string.cos)
                            (fragment.binding as MainDrawerBinding).tabs.sinButton.text = fragment.getString(R.string.sin)
                            (fragment.binding as MainDrawerBinding).tabs.tanButton.text = fragment.getString(R.string.tan)
                        } else {
                            fragment.primaryViewModel.isInverseMode = true
                            (fragment.binding as MainDrawerBinding).tabs.cosButton.text = "cos⁻¹"
                            (fragment.binding as MainDrawerBinding).tabs.sinButton.text = "sin⁻¹"
                            (fragment.binding as MainDrawerBinding).tabs.tanButton.text = "tan⁻¹"
                        }
                        true
                    }

                    else -> true
                }
            }

            5 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Keys 5, 6 and 0 use the shared keys helpers for animation and feedback,
                        // and they call performKeyFeedback again on release.
                        animateKeyDown(v)
                        performKeyFeedback(v)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        animateKeyUp(v)
                        performKeyFeedback(v)
                        // Clearing runs on release or cancel only, so holding the key down changes
                        // nothing until the finger lifts.
                        fragment.clearExpression()
                        true
                    }

                    else -> true
                }
            }

            6 -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateKeyDown(v)
                        performKeyFeedback(v)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        animateKeyUp(v)
                        performKeyFeedback(v)
                        // When there is a selection, the selected range is deleted and the cursor
                        // lands at its start. For example, 12+34 with selection 1..4 becomes 14
                        // with the cursor at 1.
                        val selectionStart = fragment.expressionView.selectionStart
                        val selectionEnd = fragment.expressionView.selectionEnd
                        try {
                            if (selectionStart != selectionEnd) {
                                fragment.expressionView.setText(fragment.expressionView.text.toString().removeRange(selectionStart, selectionEnd))
                                fragment.expressionView.setSelection(selectionStart)
                            } else {
                                val cursor = fragment.expressionView.selectionStart
                                val exp: String = fragment.expressionView.text.toString()
                                // When the expression ends with a function character, the whole
                                // trailing run of such characters is removed from the end,
                                // wherever the cursor is, and the cursor moves to the end. An
                                // empty expression makes exp.last() throw, and the empty catch
                                // turns the key into a no-op.
                                if (CountryCodes.isFunctionChar(exp.last())) {
                                    val txt: String = CountryCodes.trimTrailingWhile(exp) { CountryCodes.isFunctionChar(it) }
                                    fragment.expressionView.setText(txt)
                                    val cursorPosition = fragment.expressionView.length()
                                    fragment.expressionView.setSelection(cursorPosition)
                                } else {
                                    // Otherwise the one character before the cursor is deleted.
                                    // For example, 12+34 with the cursor at 4 splits into 12+3 and
                                    // 4, giving 12+4 with the cursor at 3. At cursor 0, left is
                                    // empty and nothing changes.
                                    if (cursor >= 0) {
                                        val left = exp.substring(0, cursor)
                                        val right = exp.substring(cursor)
                                        if (left.isNotEmpty()) {
                                            val left1 = left.substring(0, left.length - 1)
                                            val string = left1 + right
                                            fragment.expressionView.setText(string)
                                            fragment.expressionView.setSelection(cursor - 1)
                                        }
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        true
                    }

                    else -> true
                }
            }

            0 -> {
                // The button's label is the token added to the expression, so this branch needs v
                // to be a Button; any other view type throws ClassCastException.
                val button = v as Button
                val expression = button.text.toString()
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateKeyDown(button)
                        performKeyFeedback(button)
                        applyKeyText(button, expression)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        animateKeyUp(button)
                        performKeyFeedback(button)
                        applyKeyText(button, expression)
                        // On release the tint is reset by key class. Accent keys get the primary
                        // colour, labels containing %, =, ( or ) get button_tint_3, and every
                        // other label gets buttonTint.
                        button.backgroundTintList = if (isAccentKey(expression)) {
                            ContextCompat.getColorStateList(button.context, R.color.md_theme_light_primary)
                        } else {
                            if (Pattern.compile("[%=()]").matcher(expression).find()) {
                                ContextCompat.getColorStateList(button.context, R.color.button_tint_3)
                            } else {
                                ContextCompat.getColorStateList(button.context, R.color.buttonTint)
                            }
                        }
                        // When isDrawerListenerAdded is set, a key whose label ends in a digit
                        // first empties the expression. The flag is then cleared whatever the key
                        // was.
                        if (fragment.isDrawerListenerAdded) {
                            val lastChar: Char? = expression.lastOrNull()
                            if (lastChar?.isDigit() == true) {
                                fragment.expressionView.setText("")
                                fragment.expressionView.setSelection(0)
                            }
                            fragment.isDrawerListenerAdded = false
                        }
                        Log.d("@@expression", expression)
                        // Commas are stripped before appendKey, and afterLength is the number of
                        // characters appendKey added. For example, input 12 becoming 125 gives
                        // afterLength 1, and a result shorter than the input gives a negative
                        // value.
                        val input: String = CountryCodes.stripCommas(fragment.expressionText)
                        val beforeLength = input.length
                        val afterTxt: String = CalculatorDisplayHelper.appendKey(input, expression, fragment.primaryViewModel.isReady)
                        val afterLength = afterTxt.length - beforeLength
                        Log.d("exp11", ": " + afterTxt.length + "length" + beforeLength)
                        // isReady is passed to appendKey and then reset here, so only the first
                        // key after an evaluation sees true unless something sets it again.
                        fragment.primaryViewModel.isReady = false
                        Log.d("##Expression", afterTxt + afterLength)
                        val cursorPosition: Int = fragment.expressionView.selectionStart
                        // At cursor 0, a label starting with sin(, cos(, tan(, log(, ln( or sqrt
                        // is inserted at the start as typed, and × is dropped. Neither path calls
                        // saveExpression.
                        if (cursorPosition == 0 && (expression == "×" || listOf("sin(", "cos(", "tan(", "log(", "ln(", "sqrt").any {
                                expression.startsWith(it, false)
                            })
                        ) {
                            if (listOf("sin(", "cos(", "tan(", "log(", "ln(", "sqrt").any {
                                    expression.startsWith(it, false)
                                }
                            ) {
                                fragment.expressionView.text?.insert(cursorPosition, expression)
                            }
                        } else {
                            // When the cursor equals afterTxt's length and the input ends in +, −,
                            // × or ÷, the view text is replaced with afterTxt and the cursor is
                            // set to the input's length. This returns before saveExpression runs.
                            if (cursorPosition == afterTxt.length) {
                                if (input.endsWith("+") || input.endsWith("−") || input.endsWith("×") || input.endsWith("÷")) {
                                    fragment.expressionView.setText(afterTxt)
                                    fragment.expressionView.setSelection(input.length)
                                    return false
                                }
                            } else {
                                // Here the cursor is not at the end. A key whose label ends in a
                                // digit inserts only the appended suffix at the expression's cursor,
                                // then returns.
                                try {
                                    val lastChar: Char? = expression.lastOrNull()
                                    if (lastChar?.isDigit() == true) {
                                        val cursorPosition: Int = fragment.expressionView.selectionStart
                                        val takeLast = afterTxt.takeLast(afterLength)
                                        Log.d("##takeLast", takeLast)
                                        if (cursorPosition != -1) {
                                            fragment.expressionView.text?.insert(cursorPosition, takeLast)
                                        }
                                        return false
                                    }
                                    // If the character before the cursor is an operator, it is
                                    // removed. If the character at the cursor is one, the
                                    // character at that index is removed next. At cursor 0, or
                                    // with the cursor at the end, the index is out of range and
                                    // control jumps to the catch.
                                    val x: String = fragment.expressionView.text.toString()[cursorPosition - 1].toString()
                                    val y: String = fragment.expressionView.text.toString()[cursorPosition].toString()
                                    if (listOf("+", "×", "÷", "−").contains(x)) {
                                        fragment.expressionView.setText(fragment.expressionView.text.toString().removeRange(cursorPosition - 1, cursorPosition))
                                        fragment.expressionView.setSelection(cursorPosition - 1)
                                    }
                                    if (listOf("+", "×", "÷", "−").contains(y)) {
                                        fragment.expressionView.setText(fragment.expressionView.text.toString().removeRange(cursorPosition..cursorPosition))
                                        fragment.expressionView.setSelection(cursorPosition)
                                    }
                                } catch (e: java.lang.Exception) {
                                    // In the fallback, an input ending in − replaces the text with
                                    // afterTxt, puts the cursor at its end and returns without
                                    // saving.
                                    try {
                                        if (input.endsWith("−") || input.endsWith("−")) {
                                            fragment.expressionView.setText(afterTxt)
                                            fragment.expressionView.setSelection(afterTxt.length)
                                            return false
                                        }
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                            try {
                                // When appendKey added nothing, the raw label is inserted at the
                                // cursor instead. The exception is %, +, × and ÷, which are
                                // skipped while the expression is empty.
                                if (afterLength == 0) {
                                    if (expression in listOf("%", "+", "×", "÷")) {
                                        if (fragment.expressionText.isNotEmpty()) {
                                            val cursorPosition: Int = fragment.expressionView.selectionStart
                                            fragment.expressionView.text?.insert(cursorPosition, expression)
                                        }
                                    } else {
                                        val cursorPosition: Int = fragment.expressionView.selectionStart
                                        fragment.expressionView.text?.insert(cursorPosition, expression)
                                    }
                                } else {
                                    // Otherwise only the added suffix is inserted at the cursor,
                                    // with a leading × removed at position 0. A selectionStart of
                                    // -1 skips the insert. A negative afterLength makes takeLast
                                    // throw, and the catch leaves the text unchanged.
                                    val cursorPosition: Int = fragment.expressionView.selectionStart
                                    val takeLast = afterTxt.takeLast(afterLength)
                                    Log.d("##takeLast", takeLast)
                                    if (cursorPosition != -1) {
                                        if (cursorPosition == 0) {
                                            fragment.expressionView.text?.insert(cursorPosition, takeLast.removePrefix("×"))
                                        } else {
                                            fragment.expressionView.text?.insert(cursorPosition, takeLast)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            // The view model stores afterTxt, the text appendKey produced, rather
                            // than the view's text after the insert at the cursor.
                            fragment.primaryViewModel.saveExpression(afterTxt)
                        }
                        // Returning false lets the view's own onTouchEvent also handle the
                        // release.
                        false
                    }

                    else -> false
                }
            }

            else -> {
                return when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val animation: Animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        v.startAnimation(animation)
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val animation: Animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 250
                        animation.fillAfter = true
                        animation.setAnimationListener(ViewBackgroundTintAnimatorAlt(v))
                        v.startAnimation(animation)
                        // The evaluation key repeats haptic feedback on release, which keys 1 to 4
                        // do not.
                        v.isHapticFeedbackEnabled = true
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        val expressionTxt: String = CountryCodes.stripCommas(fragment.expressionText)
                        val resultTxt: String = fragment.resultText
                        // An empty expression does nothing beyond the animation. A non-empty one
                        // either commits a numeric result or shows an error.
                        if (expressionTxt.isNotEmpty()) {
                            // The result is valid only if it is non-empty and parses as a number
                            // once commas are removed. The History row keeps resultTxt with its
                            // commas and uses the view model's historyExpression rather than the
                            // displayed text.
                            if (resultTxt.isNotEmpty() && CountryCodes.isNumber(
                                    CountryCodes.stripCommas(resultTxt)
                                )
                            ) {
                                val currentTime = System.currentTimeMillis()
                                val newData = History(
                                    date = currentTime,
                                    expression = fragment.primaryViewModel.historyExpression,
                                    result = resultTxt
                                )
                                // The insert runs in the view model's scope, so the result
                                // animation starts without waiting for it.
                                fragment.primaryViewModel.viewModelScope.launch {
                                    insertHistoryLambda(fragment.primaryViewModel, newData)
                                }
                                // Setting isReady makes the next key entry pass true to appendKey.
                                fragment.primaryViewModel.isReady = true
                                val fixedResDefaultDecimalResult = CountryCodes.stripCommas(resultTxt)
                                val expression = fragment.expressionView
                                val result = fragment.resultView
                                // The result view is scaled to the text size fitTextSize gives the
                                // expression view for the result, and shifted by its
                                // padding-corrected offsets. For example, a fitted 48 px over a 32
                                // px result gives textScale 1.5 and scale -0.5, so a 1000 px wide
                                // result with 40 px end padding moves by (500 - 40) × -0.5 = -230
                                // px.
                                val expressionOldTextSize = expression.fitTextSize(fixedResDefaultDecimalResult)
                                val textScale = expressionOldTextSize / result.textSize
                                val scale = 1 - textScale
                                val translationX = (result.width / 2f - result.paddingEnd) * scale
                                val translationY = (result.height / 2f - result.paddingBottom) * scale + (expression.bottom - result.bottom) + (result.paddingBottom - expression.paddingBottom)
                                // The expression slides up by its own bottom coordinate, ending
                                // above the top of its parent. Meanwhile the result's colour
                                // blends from its own colour to the expression's colour.
                                val textExpressionTranslationInitY = (-expression.bottom).toFloat()
                                val textResultColorEnd = result.currentTextColor
                                val textExpressionColorEnd = expression.currentTextColor
                                val textColorAnimator = ValueAnimator().apply {
                                    setObjectValues(textResultColorEnd, textExpressionColorEnd)
                                    setEvaluator(ArgbEvaluator())
                                    addUpdateListener { animator ->
                                        result.setTextColor(animator.animatedValue as Int)
                                    }
                                }
                                AnimatorSet().apply {
                                    playTogether(
                                        textColorAnimator,
                                        ObjectAnimator.ofFloat(result, View.SCALE_X, textScale),
                                        ObjectAnimator.ofFloat(result, View.SCALE_Y, textScale),
                                        ObjectAnimator.ofFloat(result, View.TRANSLATION_X, translationX),
                                        ObjectAnimator.ofFloat(result, View.TRANSLATION_Y, translationY),
                                        ObjectAnimator.ofFloat(expression, View.TRANSLATION_Y, textExpressionTranslationInitY)
                                    )
                                    duration = fragment.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                                    interpolator = AccelerateDecelerateInterpolator()
                                    // ClearTextAnimatorListener receives the original result
                                    // colour and the comma-free result. The set is stored in
                                    // currentAnimator before start, so the fragment holds the
                                    // running animation.
                                    addListener(ClearTextAnimatorListener(result, textResultColorEnd, expression, fixedResDefaultDecimalResult, fragment))
                                    fragment.currentAnimator = this
                                    start()
                                }
                            } else {
                                // On an invalid result, the result view takes the colour from
                                // resolveThemeColor(true). An error id of -1 blanks the result
                                // without shaking. Any other id is shown with a shake, and
                                // R.string.invalid is used when the LiveData holds null.
                                val shake: Animation = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.shake)
                                fragment.resultView.setTextColor(fragment.resolveThemeColor(true))
                                val errorType = fragment.primaryViewModel.errorLiveData.value ?: R.string.invalid
                                if (errorType == -1) {
                                    fragment.setResultText("")
                                } else {
                                    val hint = fragment.getString(errorType)
                                    fragment.setResultText(hint)
                                    fragment.resultView.startAnimation(shake)
                                }
                            }
                        }
                        true
                    }

                    else -> true
                }
            }
        }
    }
}
