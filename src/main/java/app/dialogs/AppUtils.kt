package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import adapter.OptionAdapter
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calculator.viewmodel.MainViewModel
import app.grades.GradeScale
import app.ui.binding.HeightBottomSheetBinding
import app.util2.Constants
import app.util2.UnitLabels
import calc.expr.CountryCodes
import com.example.scientific.calculator.utils.unitconverters.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * The screens' shared helpers: showing and hiding views, toasts, colours, the toolbar-title
 * suffix, the tool screens' money and health maths, and the small dialogs and links.
 */
object AppUtils {

    /** Time of the last accepted click, for screens that debounce by hand. */
    @JvmField
    var lastClickTime: Long = 0L

    /** Selected rows of the two option pickers (the "from" and the "to" list). */
    @JvmField
    var primarySelection: Int = 0

    @JvmField
    var secondarySelection: Int = 0

    /** The callback that takes a message and does nothing, for optional message arguments. */
    @JvmField
    val stringCallback: (String) -> Unit = {}

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Text appended to every tool title: empty for left-to-right locales, and the right-to-left
     * mark for right-to-left ones, so a title ending in Latin letters, digits or "%" keeps its
     * right-to-left order.
     */
    @JvmStatic
    fun getTitleSuffix(activity: Activity): String {
        val locale = activity.resources.configuration.locales[0]
        return if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            "\u200F"
        } else {
            ""
        }
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int, theme: Resources.Theme?) {
        textView.setTextColor(ResourcesCompat.getColor(textView.resources, colorRes, theme))
    }

    @JvmStatic
    fun setCardColor(card: MaterialCardView, @ColorRes colorRes: Int, theme: Resources.Theme?) {
        card.setCardBackgroundColor(ResourcesCompat.getColor(card.resources, colorRes, theme))
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isActivityDestroyed(activity: Activity): Boolean = activity.isDestroyed || activity.isFinishing

    /** Time after the language choice at which the start shows the history intro (and the premium offer) once. */
    private const val INTRO_DELAY_MILLIS = 24 * 60 * 60 * 1000L

    /** True once the intro delay has passed since [startTime]; 0 (nothing stored) never times out. */
    @JvmStatic
    fun isTimedOut(startTime: Long, currentTime: Long): Boolean =
        startTime != 0L && currentTime - startTime >= INTRO_DELAY_MILLIS

    /** The premium offer comes back on the start where the history intro comes due. */
    @JvmStatic
    fun shouldShowPremium(savedTime: Long, currentTime: Long): Boolean = isTimedOut(savedTime, currentTime)

    /** The version segment of the currency-rates URL: the newest published rates. */
    @JvmStatic
    fun getCurrencyApiVersion(): String = "latest"

    // ---- maths of the tool screens ----

    /** Body-mass index from height in centimetres and weight in kilograms. */
    @JvmStatic
    fun calculateBmi(heightCm: Double, weightKg: Double): Double {
        val heightM = heightCm / 100.0
        return weightKg / (heightM * heightM)
    }

    /** Rounds to two decimals (half up), for the salary rates. */
    @JvmStatic
    fun formatAmount(value: Double): Double =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * Turns Arabic-Indic and Persian digits into ASCII digits, the Arabic decimal separator into
     * "." and drops grouping separators, so the text parses as a number.
     */
    @JvmStatic
    fun normalizeFloatArabic(value: String): String {
        val out = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                in '\u0660'..'\u0669' -> out.append('0' + (c - '\u0660'))
                in '\u06F0'..'\u06F9' -> out.append('0' + (c - '\u06F0'))
                '\u066B' -> out.append('.')
                '\u066C', ',' -> {}
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Tip split between persons: hands on the amount each person pays, the tip per person and
     * the whole bill with tip. Empty fields, a tip outside 0..100 % or no persons show a toast.
     */
    @JvmStatic
    fun calculateTip(
        activity: Activity, bill: String, persons: String, tipPercent: String,
        onResult: (perPerson: String, tipPerPerson: String, total: String) -> Unit
    ) {
        val amount = parse(activity, bill) ?: return
        val people = parse(activity, persons) ?: return
        val percent = parsePercent(activity, tipPercent) ?: return
        if (people <= 0.0) {
            showToast(activity, activity.getString(R.string.enter_correct_value))
            return
        }
        val tip = amount * percent / 100.0
        onResult(format(amount / people + tip / people), format(tip / people), format(amount + tip))
    }

    /**
     * Monthly deposit that reaches a saving goal in the given months at a yearly interest rate
     * (compounded monthly): hands on the deposit per month and the sum of all deposits.
     */
    @JvmStatic
    fun calculateSaving(
        activity: Activity, goal: String, yearlyRate: String, months: String,
        onResult: (perMonth: String, totalPayment: String) -> Unit
    ) {
        val target = parse(activity, goal) ?: return
        val rate = parsePercent(activity, yearlyRate) ?: return
        val n = parse(activity, months) ?: return
        if (n <= 0.0) {
            showToast(activity, activity.getString(R.string.enter_correct_value))
            return
        }
        val i = rate / 100.0 / 12.0
        val perMonth = if (i == 0.0) target / n else target * i / ((1 + i).pow(n) - 1)
        onResult(format(perMonth), format(perMonth * n))
    }

    /**
     * Monthly payment of a loan paid off in the given months at a yearly interest rate
     * (compounded monthly): hands on the payment per month, the interest paid and the sum repaid.
     */
    @JvmStatic
    fun calculateLoan(
        activity: Activity, loan: String, yearlyRate: String, months: String,
        onResult: (perMonth: String, interest: String, totalPayment: String) -> Unit
    ) {
        val principal = parse(activity, loan) ?: return
        val rate = parsePercent(activity, yearlyRate) ?: return
        val n = parse(activity, months) ?: return
        if (n <= 0.0) {
            showToast(activity, activity.getString(R.string.enter_correct_value))
            return
        }
        val i = rate / 100.0 / 12.0
        val perMonth = if (i == 0.0) principal / n else principal * i / (1 - (1 + i).pow(-n))
        onResult(format(perMonth), format(perMonth * n - principal), format(perMonth * n))
    }

    /** Price after a discount (or percentage) and the amount taken off. */
    @JvmStatic
    fun calculateDiscount(
        activity: Activity, price: String, percent: String,
        onResult: (finalPrice: String, saved: String) -> Unit
    ) {
        val amount = parse(activity, price) ?: return
        val rate = parsePercent(activity, percent) ?: return
        val saved = amount * rate / 100.0
        onResult(format(amount - saved), format(saved))
    }

    /** Price with tax added and the tax amount. */
    @JvmStatic
    fun calculateTax(
        activity: Activity, price: String, percent: String,
        onResult: (total: String, tax: String) -> Unit
    ) {
        val amount = parse(activity, price) ?: return
        val rate = parsePercent(activity, percent) ?: return
        val tax = amount * rate / 100.0
        onResult(format(amount + tax), format(tax))
    }

    /** Empty field: toast field_empty_msg; no number: toast enter_correct_value. */
    private fun parse(context: Context, text: String): Double? {
        val plain = CountryCodes.stripCommas(normalizeFloatArabic(text))
        if (plain.isEmpty()) {
            showToast(context, context.getString(R.string.field_empty_msg))
            return null
        }
        return plain.toDoubleOrNull() ?: run {
            showToast(context, context.getString(R.string.enter_correct_value))
            null
        }
    }

    /** As [parse], and a rate outside 0..100 shows percentage_range. */
    private fun parsePercent(context: Context, text: String): Double? {
        val rate = parse(context, text) ?: return null
        if (rate !in 0.0..100.0) {
            showToast(context, context.getString(R.string.percentage_range))
            return null
        }
        return rate
    }

    /** At most two decimals with '.', then grouped with ',' as the screens show amounts. */
    private fun format(value: Double): String =
        CountryCodes.addGroupingSeparators(
            DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(value), false, 6
        )

    // ---- dialogs and links ----

    /**
     * The option picker of the tool screens: a bottom sheet listing the options of [category], a
     * unit category code of UnitCategories ("1" to "10"), "Length" or "Weight" (BMI), "Distance" or
     * "FuelEfficiency" (fuel), "Tax", "Binary" (number bases), "Grades" or "creditHour" (GPA). A
     * picked name goes, for the first side ([isFirst]), to the view model's displayInput and to
     * [onFirst] (not for "Tax"), for the second side to displayResult and [onSecond]; its short
     * name goes to [onShortName], a grade's letter to [onFirst] and a credit hour's code to
     * [onSecond].
     */
    @JvmStatic
    @JvmOverloads
    fun showSelectionDialog(
        activity: Activity,
        category: String,
        isFirst: Boolean,
        viewModel: MainViewModel,
        onFirst: ((String) -> Unit)? = null,
        onSecond: ((String) -> Unit)? = null,
        onShortName: ((String) -> Unit)? = null
    ) {
        val sheet = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
        val view = HeightBottomSheetBinding.inflate(activity.layoutInflater)
        val holder = Ref.ObjectRef<String>().apply { element = "" }
        val parseShortName = ValueParseHandler(category, onFirst, holder)
        view.rv.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = OptionAdapter(
                activity,
                selectionOptions(category),
                NameSelectHandler(viewModel, category, onFirst, sheet, onSecond, isFirst),
                { shortName ->
                    parseShortName(shortName)
                    if (category != "Grades" && category != "creditHour") onShortName?.invoke(shortName)
                },
                { if (category == "creditHour") onSecond?.invoke(holder.element) },
                isFirst
            )
        }
        sheet.setContentView(view.root)
        sheet.show()
    }

    /** The picker's rows: name and short name (unit symbol, grade or credit-hour label). */
    private fun selectionOptions(category: String): List<ListItem> = when (category) {
        "Length" -> Constants.length2.map { ListItem(it, Constants.formatHeight(it)) }
        "Weight" -> Constants.weight2.map { ListItem(it, Constants.formatWeight(it)) }
        "Distance" -> Constants.inputUnits.map { ListItem(it, it) }
        "FuelEfficiency" -> Constants.outputUnits.map { ListItem(it, it) }
        "Tax" -> Constants.percentages.map { ListItem(it, "$it%") }
        "Binary" -> listOf("Binary", "Octal", "Decimal", "Hexadecimal").map { ListItem(it, it) }
        "Grades" -> GradeScale.LETTER_GRADE_LABELS.map { ListItem("", it) }
        "creditHour" -> GradeScale.CREDIT_HOUR_NAMES.map { ListItem("", it) }
        else -> {
            val code = category.toIntOrNull() ?: -1
            UnitLabels.labelsFor(code).map { ListItem(it, UnitLabels.symbolFor(code, it)) }
        }
    }


    /** The tool's explanation and its formula, with an OK button. */
    @JvmStatic
    fun showInfoDialog(activity: Activity, title: String, message: String, formula: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message + "\n\n" + formula)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** Asks to confirm; Yes hands true to [onConfirm] and closes, No only closes. */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity, title: String, message: String, onConfirm: ((Boolean) -> Unit)?
    ) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.yes, null)
            .setNegativeButton(R.string.no, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { DialogConfirmAction(onConfirm, dialog)() }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener { DialogDismissAction(dialog)() }
    }

    /**
     * The option picker as the discount screen's tax row opens it: a list of the [category]'s
     * options (the preset rates for "Tax"), titled [title]; the chosen one goes to [onFrom] when
     * [isFrom], else to [onTo]. [target] is the input the picker serves.
     */
    @JvmStatic
    fun showSelectionDialog(
        activity: Activity, title: String, isFrom: Boolean, target: View, category: String,
        onFrom: (String) -> Unit, onTo: (String) -> Unit
    ) {
        val options = if (category == "Tax") Constants.percentages else emptyArray()
        AlertDialog.Builder(target.context)
            .setTitle(title)
            .setItems(options) { _, which -> if (isFrom) onFrom(options[which]) else onTo(options[which]) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Explains why a permission is needed; Allow runs [onAllow], Cancel runs [onCancel]. */
    @JvmStatic
    fun showPermissionDialog(
        activity: Activity, message: String, onAllow: () -> Unit, onCancel: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_required)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.allow) { _, _ -> onAllow() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /**
     * The share button of a result dialog: the texts the dialog shows (its visible text views,
     * buttons left out, in layout order, one a line) go to the share sheet and the dialog closes.
     * When no app takes the share, [action] gets the error message (a toast, then the dialog
     * closes).
     */
    @JvmStatic
    fun shareDialog(activity: Activity, dialog: Dialog, action: (String) -> Unit) {
        val lines = ArrayList<String>()
        dialog.window?.decorView?.let { collectTexts(it, lines) }
        try {
            shareText(activity, lines.joinToString("\n"))
            dialog.dismiss()
        } catch (e: ActivityNotFoundException) {
            action(activity.getString(R.string.error))
        }
    }

    private fun collectTexts(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view !is Button && view.text.isNotBlank()) lines.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), lines)
    }

    /** Shares the store link of the given package. */
    @JvmStatic
    fun shareApp(activity: Activity, packageName: String) {
        shareText(activity, STORE_WEB_URL + packageName)
    }

    /** Opens the store page of the given package, in the store app or else in the browser. */
    @JvmStatic
    fun openPackagePage(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)))
        }
    }

    /**
     * The rate prompt (rate_dialog). Four or five stars open the store page, fewer hand the stars
     * and the package to [onRated]; either marks is_rating_given. "Later" runs [onLater]. The
     * "don't ask again" row shows only with [showDontAsk] and stops the prompt for good.
     */
    @JvmStatic
    fun showPromptDialog(
        activity: Activity, preferences: AppPreferences, showDontAsk: Boolean,
        onRated: (String, String) -> Unit, onLater: () -> Unit
    ) {
        val binding = RateDialogBinder(activity)()
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.content.visibility = if (showDontAsk) View.VISIBLE else View.GONE
        binding.subtitle.setOnClickListener { RateDismissAction(preferences, dialog)() }
        binding.description.setOnClickListener { dialog.dismiss() }
        binding.titleText.setOnClickListener {
            onLater()
            dialog.dismiss()
        }
        binding.ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
            if (fromUser && rating > 0f) {
                preferences.putBoolean("is_rating_given", true)
                dialog.dismiss()
                if (rating >= 4f) {
                    openPackagePage(activity, activity.packageName)
                } else {
                    onRated(rating.toInt().toString(), activity.packageName)
                }
            }
        }
        dialog.show()
    }

    /** Opens the privacy policy page (R.string.privacy_policy_url) in the browser. */
    @JvmStatic
    fun openExternalLink(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
        } catch (e: ActivityNotFoundException) {
            showToast(activity, activity.getString(R.string.error))
        }
    }

    private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="
}
