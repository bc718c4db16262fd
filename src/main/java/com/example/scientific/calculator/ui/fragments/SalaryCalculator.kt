/*
 * Salary screen fragment that reads a monthly or yearly amount from a keypad-driven field and
 * shows hourly, daily, weekly and annual equivalents, based on four work settings held in private
 * fields. The text watcher, the settings sheet callback, the fragment result listener, view setup
 * and the delayed task posted from onResume all reach calculateSalary, either directly or through
 * calculateDefaultSalary with the stored settings. payType must equal the localized monthly or
 * yearly string, and onViewCreated sets it before the first calculation runs. The toolbar menu
 * adds an info dialog, a debounced settings sheet and a favorite toggle stored through
 * calculatorViewModel.
 */
package com.example.scientific.calculator.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dialogs.AppUtils
import app.favorite.data.FavoriteEntity
import calc.expr.CountryCodes
import app.listeners.FragmentClickListener
import app.ui.base2.SalaryCalculatorBase
import app.ui.base2.SalaryClickListener
import app.ui.base2.SalarySettingsBottomSheet
import app.ui.base2.SalaryTabListener
import app.ui.binding.SalaryCalculatorBinding
import app.util2.Constants
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalaryCalculator:SalaryCalculatorBase<SalaryCalculatorBinding>() {
    /**
     * Read by getInputText and getInputField, which return the salary field on either branch.
     */
    @JvmField
    var isFirstInput = true
    /**
     * Set true by setInputText after "0" or "00", and false after it strips zeros from other text
     * that starts with "0".
     */
    @JvmField
    var trailingZeroAllowed = true
    /**
     * Compared against the localized monthly and yearly strings in calculateSalary; any other
     * value makes it throw IllegalArgumentException.
     */
    var payType= ""
    /**
     * Defaults of 40 hours, 5 days, 10 holidays and 15 vacation days stay in use until the
     * settings sheet or the fragment result listener replaces them.
     */
    private var settingsHoursPerWeek = 40
    private var settingsDaysPerWeek = 5
    private var settingsHolidaysPerYear = 10
    private var settingsVacationPerYear = 15
     override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
             inflater.inflate(R.menu.toolbar_menu, menu)
             super.onCreateOptionsMenu(menu, inflater)
             val favoriteItem = menu.findItem(R.id.actionFavorite)
             menu.findItem(R.id.actionSettings).isVisible = true
             // The favorite action is hidden, but its icon is still brought up to date below so it
             // is correct if it is shown.
             favoriteItem.isVisible = false

             // isFavorite runs on IO, and each icon change switches to Main because menu items
             // must be touched on the UI thread.
             lifecycleScope.launch(Dispatchers.IO) {
                 // Check if the item is already a favorite
                 if (calculatorViewModel.isFavorite(calculatorViewModel.selectedId)) {
                     withContext(Dispatchers.Main) {
                         favoriteItem.setIcon(R.drawable.ic_favorite_filled) // Already marked as favorite, show filled icon
                     }
                 } else {
                     withContext(Dispatchers.Main) {
                         favoriteItem.setIcon(R.drawable.ic_favorite) // Not marked as favorite, show normal icon
                     }
                 }
             }

     }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionInfo -> {
                val infoContent = getString(R.string.salary_body)
                val ruleContent = getString(R.string.salary_formula)


                AppUtils.showInfoDialog(
                    requireActivity(),
                    calculatorViewModel.filter,
                    infoContent,
                    ruleContent,
                )
                return true
            }

            R.id.actionSettings -> {
                // Ignore repeated taps within 1.2 seconds
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is a field on AppUtils, so any other code that writes it also
                // affects this 1.2 s window; a rejected tap returns false.
                if (currentTimeMillis - AppUtils.lastClickTime < 1200L) {
                    return false
                }
                AppUtils.lastClickTime = currentTimeMillis
                // The callback gives days, hours, holidays and vacation in that order; the values
                // are stored first so later edits and the delayed task reuse them.
                val bottomSheet = SalarySettingsBottomSheet  { daysPerWeek, hoursPerWeek, holidaysPerYear, vacationPerYear ->
                    settingsHoursPerWeek = hoursPerWeek.toInt()
                    settingsDaysPerWeek = daysPerWeek.toInt()
                    settingsHolidaysPerYear = holidaysPerYear.toInt()
                    settingsVacationPerYear = vacationPerYear.toInt()
                    calculateSalary(
                        hoursPerWeek.toInt(),
                        daysPerWeek.toInt(),
                        holidaysPerYear.toInt(),
                        vacationPerYear.toInt()
                    )

                }

                // Show the BottomSheet
                bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)

                return true
            }

            R.id.actionFavorite -> {

                // Toggles the favorite: if absent, the entry is inserted and the icon filled;
                // otherwise the icon is reset and the entry is deleted by selectedId.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (!calculatorViewModel.isFavorite(calculatorViewModel.selectedId)) {
                        Log.d("TAG", "onOptionsItemSelected: ${calculatorViewModel.selectedId}")
                        calculatorViewModel.insertData(
                            FavoriteEntity(
                                0L,
                                calculatorViewModel.filter,
                                calculatorViewModel.selectedId
                            )
                        )
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite_filled)
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite)
                        }
                        calculatorViewModel.deleteByResourceId(calculatorViewModel.selectedId)

                    }
                }
                return true
            }


            else -> super.onOptionsItemSelected(item)
        }
    }


     override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SalaryCalculatorBinding {
       return SalaryCalculatorBinding.bind(inflater.inflate(R.layout.salary_calculator,container,false))

        }

    fun calculateSalary(
        hoursPerWeek: Int,
        daysPerWeek: Int,
        holidaysPerYear: Int,
        vacationDaysPerYear: Int
    ) {
        // Rejects "0", "." and empty input with a toast before anything is parsed or cleared.
        if (getBinding(this).salaryCalculatorLayout.inputSalary.let{it.text.toString()=="0"||it.text.toString()=="."||it.text.toString()==""}) {
            AppUtils.showToast(requireActivity(), getString(R.string.zero_can_not_calculated))
            return

        }
        // Reached only once the input passes the guard, so a rejected attempt leaves the
        // open-first value checked in onViewCreated untouched.
        viewModel.clearOpenFirst()
        val context: Context = requireActivity()

        // Clean and parse input salary
        val cleanSalary = CountryCodes.stripCommas(getBinding(this).salaryCalculatorLayout.inputSalary.text.toString())
        // Commas are stripped first, so "1,250.5" parses as 1250.5.
        val baseAmount = cleanSalary.toDouble()

        // Get selected pay type
        val selectedPayType = payType

        // Adjust salary based on pay type
        val adjustedAmount = when (selectedPayType) {
            // A monthly amount is annualized, e.g. 5000 becomes 60000; the yearly amount is used
            // as is.
            context.getString(R.string.monthly) -> baseAmount * 12
            context.getString(R.string.yearly) -> baseAmount
            else -> throw IllegalArgumentException("Invalid pay type: $selectedPayType")
        }

        // Calculate work hours and days
        val weeksPerYear = 52
        // With the defaults: 52 × 5 = 260 days, minus 10 holidays and 15 vacation days gives 235
        // work days.
        val totalWorkDaysPerYear = weeksPerYear * daysPerWeek
        val workDaysPerYear = totalWorkDaysPerYear - holidaysPerYear - vacationDaysPerYear
        // Integer division truncates, e.g. 235 / 5 = 47 weeks, so 47 × 40 = 1880 work hours.
        val workWeeksPerYear = workDaysPerYear / daysPerWeek
        val totalWorkHours = workWeeksPerYear * hoursPerWeek

        // Calculate salary components (hourly, daily, weekly, annually)
        val hourlyRate = adjustedAmount / totalWorkHours
        val dailyRate = adjustedAmount / workDaysPerYear
        val weeklyRate = adjustedAmount / workWeeksPerYear
        val annualRate = adjustedAmount

        // Define a helper function to set the appropriate TextView text

        fun sethourly(value: String) {
            // Each setter turns the formatAmount text back into a Double, shortens it with
            // formatCompactAmount, then adds grouping separators; `this` here is the fragment.
            getBinding(this).salaryCalculatorLayout.hourly.text = CountryCodes.addGroupingSeparators(formatCompactAmount(this,value.toDouble()), false, 6)
        }

        fun setdaily(value: String) {
            getBinding(this).salaryCalculatorLayout.daily.text = CountryCodes.addGroupingSeparators(formatCompactAmount(this,value.toDouble()), false, 6)
        }

        fun setweekly(value: String) {
            getBinding(this).salaryCalculatorLayout.weekly.text = CountryCodes.addGroupingSeparators(formatCompactAmount(this,value.toDouble()), false, 6)
        }

        fun setannually(value: String) {
            getBinding(this).salaryCalculatorLayout.annually.text = CountryCodes.addGroupingSeparators(formatCompactAmount(this,value.toDouble()), false, 6)
        }
                // Set the calculated rates to the respective TextViews



        setdaily(AppUtils.formatAmount(dailyRate).toString())
        sethourly(AppUtils.formatAmount(hourlyRate).toString())
        setweekly(AppUtils.formatAmount(weeklyRate).toString())
        setannually(AppUtils.formatAmount(annualRate).toString())

    }
    fun getInputText(): String {
        return if (isFirstInput) {
            getBinding(this).salaryCalculatorLayout.inputSalary.text.toString()
        } else {
            getBinding(this).salaryCalculatorLayout.inputSalary.text.toString()
        }
    }
    /**
     * One shared listener, created with code 2, serves every digit button and the decimal button.
     */
    val keypadClickListener = SalaryClickListener(this, 2)
    val inputWatcher =  object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Runs on each change to inputSalary, including the setText calls from setInputText and
        // onViewCreated.
        override fun afterTextChanged(editableText: Editable?) {
            Log.d("*******Textlength",editableText.toString())
            // Every edit that isn't "0" recalculates with the current settings, which start at
            // 40/5/10/15 until changed in the settings sheet.
            if(editableText?.toString()!="0"&&getBinding(this@SalaryCalculator).salaryCalculatorLayout.inputSalary.text.toString()!="0"){
                getBinding(this@SalaryCalculator).salaryCalculatorLayout.infoLayout.setVisibility(
                    View.VISIBLE)
                calculateDefaultSalary(this@SalaryCalculator)

            }else{

                // Input of "0" hides the results instead of calculating; "." or empty text still
                // reaches calculateSalary, which shows the toast.
                getBinding(this@SalaryCalculator).salaryCalculatorLayout.infoLayout.let(AppUtils::hide)
            }

        }

    }
    fun getInputField(): CalculatorEditText {
        return if (isFirstInput) {
            getBinding(this).salaryCalculatorLayout.inputSalary
        } else {
            getBinding(this).salaryCalculatorLayout.inputSalary
        }
    }

    /**
     * Normalizes keypad text before it is written to the field, which in turn fires inputWatcher.
     */
    fun setInputText(text: String) {

        if (text.startsWith("0")) {
            if(text=="0"||text=="00"){
                // "0" and "00" are written unchanged and re-allow trailing zeros.
                getInputField().setText(text.replace("0","0"))
                trailingZeroAllowed=true
                return
            }
            // replace drops every '0' character in the text, so "05" becomes "5".
            getInputField().setText(text.replace("0",""))
            trailingZeroAllowed=false
        }else if (text.isEmpty()) {
            // Empty text is shown as "0", which makes the watcher hide the results.
            getInputField().setText("0")
        } else {
            getInputField().setText(text)
        }


    }
    companion object{
        @JvmField
        val defaultResult=0
        /**
         * Casts the base class binding; all view access in this class goes through here.
         */
        fun getBinding(fragment:SalaryCalculator)=fragment.binding as SalaryCalculatorBinding
        /**
         * Recalculates with whatever settings are currently stored in the fragment.
         */
        fun calculateDefaultSalary(fragment: SalaryCalculator){
            fragment.calculateSalary(fragment.settingsHoursPerWeek,fragment.settingsDaysPerWeek,fragment.settingsHolidaysPerYear,fragment.settingsVacationPerYear)
        }
        /**
         * Divides by 1000 until the value is below 1000 or the "T" suffix is reached, e.g. 60000 →
         * 60 → "60k" and 1276.6 → 1.2766 → "1.3k".
         */
        fun formatCompactAmount(fragment:SalaryCalculator,value: Double): String {
            val suffixes = arrayOf("", "k", "M", "B", "T")
            var index = 0
            var number = value

            while (number >= 1000 && index < suffixes.size - 1) {
                number /= 1000
                index++
            }

            // The pattern keeps one fraction digit, using DecimalFormat's default half-even
            // rounding, so 255.32 prints as "255.3".
            return DecimalFormat("#,###.#").format(number) + suffixes[index]
        }

    }




    /**
     * Returns true so the back press is consumed here; navigation happens inside the
     * showAdEveryNthTime callback.
     */
    override fun isBackHandled(): Boolean {
        requireActivity().showAdEveryNthTime {
            findNavController().navigateUp()
        }
        return true
    }
      override  fun onPause() {
            super.onPause()

            // Drops every pending callback on mainHandler, including a recalculation posted by
            // scheduleDelayedTask.
            mainHandler.removeCallbacksAndMessages(null)

        }
     override fun onResume() {
            super.onResume()
            // On the first resume, firstLaunch is cleared and the native banner is loaded once;
            // each resume schedules a recalculation.
            if (!firstLaunch) {
                scheduleDelayedTask()
            } else {
                firstLaunch = false

                if (requireActivity().isNetworkAvailable()) {
                    getBinding(this).nativeSmallAdLayout.adFrameLayout.setVisibility(View.VISIBLE)
                    refreshNativeBanner(
                        requireActivity(), getBinding(this).nativeSmallAdLayout.adFrameLayout,
                        getString(R.string.other_bottom_native),
                        getBinding(
                            this@SalaryCalculator
                        ).nativeSmallAdLayout.shimmerContainer
                    )
                } else {
                    // INVISIBLE keeps the ad frame's space so the layout does not shift when there
                    // is no network.
                    getBinding(this).nativeSmallAdLayout.adFrameLayout.setVisibility(View.INVISIBLE)
                }

                scheduleDelayedTask()
            }
        }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Must come before any calculation, or the pay type match in calculateSalary throws.
            payType=getString(R.string.monthly)
            // Settings from a sheet that the system made again, after a configuration change.
            requireActivity().supportFragmentManager.setFragmentResultListener(SalarySettingsBottomSheet.RESULT_KEY, viewLifecycleOwner) { _, result ->
                val (daysPerWeek, hoursPerWeek, holidaysPerYear, vacationPerYear) = result.getIntArray(SalarySettingsBottomSheet.RESULT_KEY)!!
                settingsHoursPerWeek = hoursPerWeek
                settingsDaysPerWeek = daysPerWeek
                settingsHolidaysPerYear = holidaysPerYear
                settingsVacationPerYear = vacationPerYear
                calculateDefaultSalary(this)
            }
            val numberOfMonths = Constants.defaultValues[0]
            with(getBinding(this)) {
                // The watcher is attached before the optional setText("0") below, so that reset
                // also hides the results.
                salaryCalculatorLayout.inputSalary.addTextChangedListener(inputWatcher)
                getBinding(this@SalaryCalculator).includeToolbar.toolbar.setToolbarTitle(
                    getString(R.string.salary_claculator)+AppUtils.getTitleSuffix(requireActivity())
                )
                Log.d("##Pref",viewModel.getOpenFirst())
                if(viewModel.getOpenFirst().equals("removeValue")){
                    salaryCalculatorLayout.inputSalary.setText("0")
                }
                salaryCalculatorLayout.run{
                    // Initial pass with the stored settings; for input of "0" it only shows the
                    // guard toast.
                    calculateDefaultSalary(this@SalaryCalculator)
                    tabsLayout.addOnTabSelectedListener(SalaryTabListener(this@SalaryCalculator))
                    inputValue.setOnClickListener(FragmentClickListener(this@SalaryCalculator, getBinding(this@SalaryCalculator), 5))
                }

                decimalPad.run {
                    listOf(
                        eightButton,
                        fiveButton,
                        fourButton,
                        nineButton,
                        oneButton,
                        sixButton,
                        sevenButton,
                        twoButton,
                        threeButton,
                        zeroButton,
                        zero2Button,
                        decimalButton
                    ).forEach { button ->
                        button.setOnClickListener(keypadClickListener)
                    }
                    // All-clear and clear each get their own listener, with codes 0 and 1.
                    allClearButton.setOnClickListener(SalaryClickListener(this@SalaryCalculator, 0))
                    clearButton.setOnClickListener(SalaryClickListener(this@SalaryCalculator, 1))

                }
            }
        }
     /**
      * Posts one recalculation with the stored settings after timeoutMillis; onPause cancels it.
      */
     fun scheduleDelayedTask() {
            mainHandler.postDelayed(
                {
                    calculateDefaultSalary(this)

                },
                timeoutMillis
            )

     }
}
