/*
 * Builds a date calculator screen by inflating its layout, confirming that each required child
 * view exists and wrapping them in a binding that the rest of the class reads through `binding`.
 * Once the view is created, the date fields, two cards and the calculate button get listeners
 * tagged with small integer codes, and the end-date field is filled with today's date.
 * showDatePicker writes a picked day into the start or end field. While the screen is resumed, a
 * native ad is loaded and then reloaded on a self-reposting handler loop, which onPause stops by
 * clearing the handler's queue.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.dialogs.AppUtils
import app.ui.base2.DateAgeClickListener
import app.ui.base2.HiltDateAgeFragmentBase
import app.ui.binding.AdShimmerBinding
import app.ui.binding.CalculatorKeypadBinding
import app.ui.binding.ToolbarBinding
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import listeners.CalculateClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The binding, mainHandler, firstLaunch and timeoutMillis used below are not declared in this
 * class.
 */
class DateAgeCalculator : HiltDateAgeFragmentBase<CalculatorKeypadBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Looks up the children in a fixed order and sets missingId before each lookup, so when a
     * lookup returns null the code after the nested ifs knows which id failed. The guideline, both
     * dividers and the text labels are only checked for presence and are not passed into the
     * binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CalculatorKeypadBinding {
        // attachToRoot is false, so the parent only supplies layout params and the view is added
        // by the fragment machinery.
        val view = layoutInflater.inflate(R.layout.date_age_calculator, container, false)
        // Every required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.calculateDate
        val calculateDate = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
        if (calculateDate != null) {
            missingId = R.id.guideline4
            if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                missingId = R.id.includeToolbar
                val includeToolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                if (includeToolbarView != null) {
                    // The included toolbar layout is wrapped in its own binding rather than stored
                    // as a plain view.
                    val includeToolbar = ToolbarBinding.bind(includeToolbarView)
                    missingId = R.id.inputEndDate
                    val inputEndDate = ViewBindings.findChildViewById<CalculatorEditText>(view, missingId)
                    if (inputEndDate != null) {
                        missingId = R.id.inputEndDateTv
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = R.id.inputStartDate
                            val inputStartDate =
                                ViewBindings.findChildViewById<CalculatorEditText>(view, missingId)
                            if (inputStartDate != null) {
                                missingId = R.id.inputTv
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    missingId = R.id.inputValue
                                    val inputValue =
                                        ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                                    if (inputValue != null) {
                                        missingId = R.id.inputValue2
                                        val inputValue2 =
                                            ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                                        if (inputValue2 != null) {
                                            missingId = R.id.materialDivider1
                                            if (ViewBindings.findChildViewById<MaterialDivider>(view, missingId) != null) {
                                                missingId = R.id.materialDivider2
                                                if (ViewBindings.findChildViewById<MaterialDivider>(view, missingId) != null) {
                                                    missingId = R.id.nativeSmallAdLayout
                                                    val nativeSmallAdLayoutView =
                                                        ViewBindings.findChildViewById<View>(view, missingId)
                                                    if (nativeSmallAdLayoutView != null) {
                                                        // The ad container include is likewise wrapped,
                                                        // which exposes its adFrameLayout and
                                                        // shimmerContainer.
                                                        val nativeSmallAdLayout =
                                                            AdShimmerBinding.bind(nativeSmallAdLayoutView)
                                                        missingId = R.id.textView23
                                                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one or the cast
                                                            // throws.
                                                            return CalculatorKeypadBinding(
                                                                view as ConstraintLayout,
                                                                calculateDate,
                                                                includeToolbar,
                                                                inputEndDate,
                                                                inputStartDate,
                                                                inputValue,
                                                                inputValue2,
                                                                nativeSmallAdLayout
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
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message on mainHandler. Because each
        // scheduleRefresh run posts the next one, this ends the refresh loop until the next
        // resume.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads the ad immediately. Later resumes just restart the delayed
        // loop, so returning to the screen does not trigger an instant reload.
        if (!firstLaunch) {
            scheduleRefresh()
        } else {
            firstLaunch = false
            val isConnected =
                isNetworkAvailable(requireActivity())

            if (isConnected) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer
                )
            } else {
                // INVISIBLE keeps the ad area's space in the layout, unlike GONE, so the other
                // views do not move when offline.
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each control passes a distinct integer, 0 to 3, with this fragment, so one listener
        // class can tell which field or card was tapped.
        binding.inputStartDate.setOnClickListener(DateAgeClickListener(this, 0))
        binding.inputValue.setOnClickListener(DateAgeClickListener(this, 1))
        binding.inputEndDate.setOnClickListener(DateAgeClickListener(this, 2))
        binding.inputValue2.setOnClickListener(DateAgeClickListener(this, 3))
        // The calculate listener also receives the binding, which gives it access to the input
        // fields, and it uses code 4.
        binding.calculateDate.setOnClickListener(CalculateClickListener(binding, this, 4))
        binding.includeToolbar.toolbar.setToolbarTitle(
                getString(
                    R.string.date_and_calculator
                ) + AppUtils.getTitleSuffix(requireActivity())
            )

        binding.includeToolbar.toolbar.setToolbarTitle(
            getString(
                R.string.date_and_calculator
            )
        )

        // Today's date comes from the device clock in the default time zone. With an English
        // locale the digits are Latin, so day 5 of month 3 starts "05/03/".
        val calendar: Calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val date = dateFormat.format(calendar.time)

        // The end date is prefilled with a trailing space after the formatted date.
        binding.inputEndDate.setText("$date ")
    }

    /**
     * isStart chooses the target: true writes to inputStartDate and false to inputEndDate. Each
     * call builds and shows a new picker.
     */
    fun showDatePicker(isStart: Boolean) {
        // Build the date picker dialog
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .build()

        picker.addOnPositiveButtonClickListener { selectedDate ->
            val calendar = Calendar.getInstance()
            val selection = selectedDate
            // The selection arrives as epoch milliseconds at UTC midnight. It is formatted in UTC
            // so the chosen day is kept.
            calendar.timeInMillis = selection
            // Both branches format the same way and differ only in which field receives the text.
            if (isStart) {
                val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                // Formatting in UTC keeps the chosen day. In a zone five hours behind UTC, a local
                // formatter would show UTC midnight as the evening of the previous day.
                format.timeZone = TimeZone.getTimeZone("UTC")
                val formattedDate: String = format.format(calendar.time)
                binding.inputStartDate.setText(formattedDate)
            } else {
                val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val formattedDate: String = format.format(calendar.time)
                binding.inputEndDate.setText(formattedDate)
            }
        }
        // The picker is attached to the activity's fragment manager under the tag "DATE_PICKER".
        picker.show(requireActivity().supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Posts one delayed run. That run reposts itself, so refreshes repeat every timeoutMillis
     * until onPause clears mainHandler.
     */
    fun scheduleRefresh() {
        mainHandler.postDelayed({
            // Reloads the native ad while online, then posts the next refresh.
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
            scheduleRefresh()
        }, timeoutMillis)
    }

    /**
     * Always returns true, so the back press counts as handled here. The actual pop of this
     * fragment's back stack happens inside the callback given to showAdEveryNthTime.
     */
    override fun isBackHandled(): Boolean {
        showAdEveryNthTime(requireActivity()) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        return true
    }
}
