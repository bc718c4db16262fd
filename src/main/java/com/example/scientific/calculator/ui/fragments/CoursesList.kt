/*
 * Runs a GPA calculator screen. It builds its view binding by hand, takes course entries (name,
 * credit hours, letter grade) and inserts them through the view model, and lists the stored
 * courses. It turns them into a credit-weighted GPA shown in a bottom sheet. The observer on
 * aboutViewModel.allCourses switches the layout between the input form (no courses) and the list.
 * inAddMode records that the form was opened over an existing list, so back returns to the list.
 * The native ad is loaded on the first resume and refreshed by a self-reposting task on
 * mainHandler, which onPause cancels.
 */
package com.example.scientific.calculator.ui.fragments

import adapter.CourseAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.currency2.ClickListener
import app.ui.base2.CoursesClickListener
import app.ui.base2.HiltCoursesListBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.AdShimmerBinding
import app.ui.binding.ConverterScreenBinding
import app.dialogs.GpaResultBinder
import app.ui.binding.ToolbarBinding
import app.grades.GradeScale.CREDIT_HOURS
import app.grades.GradeScale.LETTER_GRADES
import app.gpa.InsertCourseCoroutine
import kotlinx.coroutines.launch
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course
import app.dialogs.CourseSelectHandler
import app.dialogs.AppUtils.getTitleSuffix as getVersionSuffix
import app.dialogs.AppUtils.hideKeyboard
import app.dialogs.AppUtils.hide as hideView
import utils.setOnClickAction
import app.dialogs.AppUtils.showConfirmDialog
import app.dialogs.AppUtils.show as showView

@Suppress("DEPRECATION")
@SuppressLint("SetTextI18n")
class CoursesList : HiltCoursesListBaseFragment<ConverterScreenBinding>() {
    /**
     * Copy of the last list emitted by allCourses, replaced on each emission; the result dialog's
     * transcript is built from it.
     */
    private val courses = mutableListOf<Course>()

    /**
     * Returns a binding only when every looked-up view exists; otherwise it throws, so callers
     * never see a partial binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConverterScreenBinding {
        val view = layoutInflater.inflate(R.layout.courses_list, container, false)
        // Every required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.addMoreSubject
        // return@run only leaves this block, while the return below leaves createBinding. Reaching
        // the code after the block therefore always means a lookup failed, with missingId naming
        // it.
        run {
            val addMoreSubject = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addMoreSubject) ?: return@run
            missingId = R.id.addSubject
            val addSubject = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addSubject) ?: return@run
            missingId = R.id.calculateTotal
            val calculateTotal = ViewBindings.findChildViewById<MaterialButton>(view, R.id.calculateTotal) ?: return@run
            missingId = R.id.creditHourSpinner
            // Some views, such as this spinner and the dividers below, are only checked for
            // presence and are not passed into the binding.
            ViewBindings.findChildViewById<Spinner>(view, R.id.creditHourSpinner) ?: return@run
            missingId = R.id.creditSpinnerTv
            val creditSpinnerTv = ViewBindings.findChildViewById<TextView>(view, R.id.creditSpinnerTv) ?: return@run
            missingId = R.id.etCourseName
            val etCourseName = ViewBindings.findChildViewById<EditText>(view, R.id.etCourseName) ?: return@run
            missingId = R.id.gpaLayout
            val gpaLayout = ViewBindings.findChildViewById<ScrollView>(view, R.id.gpaLayout) ?: return@run
            missingId = R.id.gpaListLayout
            val gpaListLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.gpaListLayout) ?: return@run
            missingId = R.id.gradeSpinner
            ViewBindings.findChildViewById<Spinner>(view, R.id.gradeSpinner) ?: return@run
            missingId = R.id.gradeSpinnerTv
            val gradeSpinnerTv = ViewBindings.findChildViewById<TextView>(view, R.id.gradeSpinnerTv) ?: return@run
            missingId = R.id.includeToolbar
            val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar) ?: return@run
            // The included toolbar and ad layouts are wrapped in their own nested bindings rather
            // than stored as plain views.
            val toolbarBinding = ToolbarBinding.bind(includeToolbar)
            missingId = R.id.inputCardView
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.inputCardView) ?: return@run
            missingId = R.id.materialDivider5
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider5) ?: return@run
            missingId = R.id.materialDivider6
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider6) ?: return@run
            missingId = R.id.materialDivider7
            ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider7) ?: return@run
            missingId = R.id.nativeSmallAdLayout
            val nativeSmallAdLayout = ViewBindings.findChildViewById<View>(view, R.id.nativeSmallAdLayout) ?: return@run
            val adBinding = AdShimmerBinding.bind(nativeSmallAdLayout)
            missingId = R.id.personsCard
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.personsCard) ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: return@run
            missingId = R.id.secondaryGradeText
            ViewBindings.findChildViewById<TextView>(view, R.id.secondaryGradeText) ?: return@run
            missingId = R.id.secondaryText
            val secondaryText = ViewBindings.findChildViewById<TextView>(view, R.id.secondaryText) ?: return@run
            missingId = R.id.subjectsText
            ViewBindings.findChildViewById<TextView>(view, R.id.subjectsText) ?: return@run
            missingId = R.id.textView18
            ViewBindings.findChildViewById<TextView>(view, R.id.textView18) ?: return@run
            missingId = R.id.tipAmountCard
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.tipAmountCard) ?: return@run
            missingId = R.id.tvGrade
            val tvGrade = ViewBindings.findChildViewById<TextView>(view, R.id.tvGrade) ?: return@run
            missingId = R.id.tvHours
            val tvHours = ViewBindings.findChildViewById<TextView>(view, R.id.tvHours) ?: return@run
            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is another view type.
            return ConverterScreenBinding(
                view as ConstraintLayout,
                addMoreSubject,
                addSubject,
                calculateTotal,
                creditSpinnerTv,
                etCourseName,
                gpaLayout,
                gpaListLayout,
                gradeSpinnerTv,
                toolbarBinding,
                adBinding,
                recyclerView,
                secondaryText,
                tvGrade,
                tvHours,
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * True only while the input form is shown on top of a non-empty list after addMoreSubject;
     * isBackHandled reads it to return to the list instead of leaving.
     */
    private var inAddMode = false

    @SuppressLint("UseKtx")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            setToolbarTitle(
                includeToolbar.toolbar,
                getString(R.string.gpa_calculator) + getVersionSuffix(requireActivity()),
            )
            // Starting values for the two pickers; the cast throws ClassCastException unless the
            // third CREDIT_HOURS entry is an Int.
            tvHours.text = (CREDIT_HOURS[2] as Int).toString()
            tvGrade.text = LETTER_GRADES[1]
            // The two listeners differ only in the last argument: 0 for the credit field and 1 for
            // the grade field.
            creditSpinnerTv.setOnClickListener(CoursesClickListener(this@CoursesList, this, 0))
            gradeSpinnerTv.setOnClickListener(CoursesClickListener(this@CoursesList, this, 1))

            addSubject.setOnClickAction {
                // The name is the only field checked; credit and grade always hold a value from
                // the defaults above. An empty name sets an error on the field and nothing is
                // inserted.
                if (etCourseName.text.isNotEmpty()) {
                    hideKeyboard(requireActivity())
                    inAddMode = false
                    val viewModel = aboutViewModel
                    // The three texts are read on the main thread before the coroutine starts, so
                    // the insert receives what was on screen at the tap.
                    val courseName = etCourseName.text.toString()
                    val courseCredit = tvHours.text.toString()
                    val courseGrade = tvGrade.text.toString()
                    // viewModelScope is tied to the view model, not the fragment, so the insert is
                    // not cancelled when the fragment's view is destroyed.
                    viewModel.viewModelScope.launch {
                        InsertCourseCoroutine(viewModel, courseName, courseCredit, courseGrade)()
                    }
                } else {
                    etCourseName.error = getString(R.string.field_empty_msg)
                }
            }

            // A long press on a row opens the menu inflated in onCreateContextMenu;
            // onContextItemSelected then acts on aboutViewModel.lastCourseId.
            registerForContextMenu(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // If allCourses is null no observer is attached and the list stays empty. The observer
            // is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
            aboutViewModel.allCourses?.apply {
                observe(viewLifecycleOwner) { data: List<Course> ->
                    courses.clear()
                    courses.addAll(data)
                    // A new adapter is set on every emission, using mode 1, whereas the result
                    // dialog uses mode 2.
                    binding.recyclerView.adapter =
                        CourseAdapter(requireActivity(), data, 1, CourseLongClickHandler(this@CoursesList))
                    // An empty list shows only the input form and clears the name; any stored
                    // course switches to the list with the total and add-more buttons. The total
                    // button can only be pressed while courses exist.
                    if (data.isEmpty()) {
                        showView(gpaLayout)
                        showView(addSubject)
                        hideView(gpaListLayout)
                        hideView(calculateTotal)
                        hideView(addMoreSubject)
                        etCourseName.setText("")
                        inAddMode = false
                    } else {
                        hideView(gpaLayout)
                        hideView(addSubject)
                        showView(gpaListLayout)
                        showView(calculateTotal)
                        showView(addMoreSubject)
                    }
                }
            }

            calculateTotal.setOnClickAction {
                val activity = requireActivity()
                val viewModel = aboutViewModel
                // Totals come from allCourses.value rather than the courses copy; a null list or
                // value gives 0 credits.
                val totalCredits = viewModel.allCourses?.value?.sumOf { it.courseCredit } ?: 0
                // Each course adds credit times grade points. For example, 3 credits of A+ and 2
                // of B give 3*4.0 + 2*3.0 = 18.0, divided by 5 credits, formatted as 3.60. Any
                // grade not listed counts as 0.0.
                val totalWeightedPoints =
                    viewModel.allCourses?.value
                        ?.sumOf {
                            // Grade points for each letter grade
                            it.courseCredit *
                                when (it.courseGrade) {
                                    "A+" -> 4.0
                                    "A" -> 3.67
                                    "B+" -> 3.33
                                    "B" -> 3.0
                                    "B-" -> 2.67
                                    "C+" -> 2.33
                                    "C" -> 2.0
                                    "C-" -> 1.67
                                    "D+" -> 1.33
                                    "D" -> 1.0
                                    "D-" -> 0.67
                                    else -> 0.0
                                }
                        } ?: 0.0

                // String.format without a locale uses the device default, so the decimal separator
                // can be a comma.
                val gpaString = String.format("%.2f", (totalWeightedPoints / totalCredits))

                // The lazy value is read on the next lines, so the result view is created once,
                // right before the dialog needs it.
                val resultBinding by lazy { GpaResultBinder(activity)() }
                val dialog = BottomSheetDialog(activity)
                dialog.setCancelable(true)
                dialog.setContentView(resultBinding.root)
                resultBinding.apply {
                    transcriptRv.layoutManager = LinearLayoutManager(activity)
                    transcriptRv.setHasFixedSize(true)

                    // The transcript shows the courses copy, which matches the last list the
                    // observer received.
                    transcriptRv.adapter = CourseAdapter(activity, this@CoursesList.courses, 2, CourseSelectHandler)

                    resultText.text = gpaString
                    share.setOnClickListener(ClickListener(this, activity, dialog, 7))
                }
                dialog.show()
            }

            // Switches to the input form over the existing list; inAddMode lets back undo this.
            addMoreSubject.setOnClickAction {
                hideView(gpaListLayout)
                showView(gpaLayout)
                showView(addSubject)
                inAddMode = true
                etCourseName.setText("")
                hideView(calculateTotal)
                hideView(addMoreSubject)
            }
        }
    }

    /**
     * Always returns true, so the caller treats back as consumed. In add mode it only restores the
     * list; otherwise navigation runs as the callback passed to showAdEveryNthTime.
     */
    override fun isBackHandled(): Boolean {
        if (inAddMode) {
            binding.run {
                hideView(gpaLayout)
                hideView(addSubject)
                gpaListLayout.visibility = View.VISIBLE
                calculateTotal.visibility = View.VISIBLE
                addMoreSubject.visibility = View.VISIBLE
            }
            inAddMode = false
        } else {
            showAdEveryNthTime(
                requireActivity(),
            ) {
                findNavController().popBackStack()
            }
        }
        return true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteGpa -> {
                showConfirmDialog(
                    requireActivity(),
                    getString(R.string.delete_subject_title),
                    getString(R.string.delete_confrmation_msg),
                ) {
                    // With no lastCourseId the confirmation does nothing. Each confirmation
                    // attaches a new observer owned by the fragment itself, not by its view
                    // lifecycle.
                    aboutViewModel.lastCourseId?.let {
                        val result = aboutViewModel.repository.database.courseDao().getCourseById(it.toInt())
                        result.let {
                            result.observe(
                                this,
                                // Once the course is deleted the lookup emits null, which is skipped.
                                Observer<Course?> { it?.let(CourseSelectedHandler(this)) },
                            )
                        }
                    }
                }
            }

            R.id.updateGpa -> {
                val requireActivity = requireActivity()
                // The editor is another activity with its own GpaViewModel, so the pressed course's
                // id goes with the intent.
                requireActivity.startActivity(Intent(requireActivity, GpaCalculator::class.java)
                    .putExtra(GpaCalculator.COURSE_ID, aboutViewModel.lastCourseId ?: -1))
                requireActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                calculatorViewModel.filter = getString(R.string.tools)
            }
        }
        // The super result is returned whether or not one of the two items matched.
        return super.onContextItemSelected(item)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_menu_gpa, menu)
    }

    /**
     * Only the first resume loads the ad at once; every resume, including the first, starts the
     * delayed refresh chain.
     */
    override fun onResume() {
        super.onResume()
        if (!firstLaunch) {
            scheduleRefresh()
        } else {
            firstLaunch = false
            val requireContext = requireActivity()
            if (isNetworkAvailable(requireContext)) {
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer,
                )
            } else {
                // INVISIBLE keeps the ad frame's space in the layout, so the content does not
                // shift.
                binding.nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE
            }
            scheduleRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending task and message on mainHandler, which ends the refresh chain; the
        // next onResume starts a new one. Without this, each resume would add another chain.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Function object that writes the given letter grade into tvGrade of the binding it holds.
     */
    class GradeTextSetter(
        private val binding: ConverterScreenBinding,
    ) : (String) -> Unit {
        override fun invoke(string: String) {
            binding.tvGrade.text = string
        }
    }

    /**
     * Function object that writes the number into tvHours and the name into secondaryText.
     */
    class SecondaryTextUpdater(
        private val binding: ConverterScreenBinding,
    ) : (String, Int) -> Unit {
        override fun invoke(
            secondaryName: String,
            number: Int,
        ) {
            binding.tvHours.text = number.toString()
            binding.secondaryText.text = secondaryName
        }
    }

    /**
     * Posts a task that waits timeoutMillis, reloads the ad if the network is up, and then posts
     * itself again, so it repeats until onPause clears mainHandler. A run that fires while the
     * fragment is detached would throw from requireActivity.
     */
    fun scheduleRefresh() {
        mainHandler.postDelayed({
            // Reloads the native ad while online, then posts the next refresh.
            if (isNetworkAvailable(requireActivity())) {
                refreshNativeBanner(
                    requireActivity(),
                    binding.nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    binding.nativeSmallAdLayout.shimmerContainer,
                )
            }
            scheduleRefresh()
        }, timeoutMillis)
    }
}
