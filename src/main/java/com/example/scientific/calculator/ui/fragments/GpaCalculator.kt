/*
 * Edits one stored GPA course. The layout is inflated and bound by hand, and the credit and grade
 * spinners are filled from GradeScale. The course whose ID came in the launching intent is then
 * observed from the database. Each delivered course is kept in currentCourse and copied into the
 * name field, the hours and grade text views and both spinners. The add button reads those views
 * back and launches UpdateCourseCoroutine with the kept course's ID before closing, while back
 * presses pass through the ad helper first.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course
import androidx.lifecycle.viewModelScope
import app.gpa.UpdateCourseCoroutine
import kotlinx.coroutines.launch
import app.grades.GradeScale
import app.ui.binding.UnitConverterBinding as GpaCalculatorBinding
import app.ui.binding.ToolbarBinding
import app.ui.base2.BindingActivity
import app.ui.base2.GpaClickListener
import app.ui.base2.GpaFromSpinnerListener
import app.ui.base2.GpaSpinnerListener
import utils.setOnClickAction
import utils.showToast
import ads.showAdEveryNthTime

/**
 * Activity for editing an existing GPA course's details.
 * Loads the course by the view model's last course ID, populates views, and updates the course.
 * Uses GradeScale data source for spinners.
 */
class GpaCalculator : BindingActivity<ViewBinding>() {
    /**
     * Set only by the database observer in onCreate; while it is null, pressing the add button
     * saves nothing.
     */
    var currentCourse: Course? = null
    @JvmField var loaded: Boolean = false

    companion object {
        const val NO_SELECTION = 0
        /**
         * Intent extra key holding the course ID; a missing or negative value means no course is
         * loaded.
         */
        const val COURSE_ID = "course_id"
    }

    /**
     * Inflate the GPA layout and bind its views, failing with the name of the first missing view.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout for
        // the binding.
        val view = layoutInflater.inflate(R.layout.gpa_calculator, null, false)
        // The ID being looked up, reported if the view is missing
        var id = R.id.addSubject
        // Each lookup that finds nothing leaves the labeled block early with id still naming that
        // view, so the code after the block runs only when a view is missing.
        run bind@{
            val addSubject = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.creditHourSpinner
            val creditHourSpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@bind
            id = R.id.creditSpinnerTv
            val creditSpinnerTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.etCourseName
            val etCourseName = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.gpaLayout
            // Views not passed to the binding are still looked up, so their absence also fails
            // inflation.
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@bind
            id = R.id.gradeSpinner
            val gradeSpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@bind
            id = R.id.gradeSpinnerTv
            val gradeSpinnerTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.includeToolbar
            val includeToolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The included toolbar root is bound separately to reach its toolbar.
            val includeToolbar = ToolbarBinding.bind(includeToolbarView)
            id = R.id.inputCardView
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.materialDivider5
            ViewBindings.findChildViewById<MaterialDivider>(view, id) ?: return@bind
            id = R.id.materialDivider6
            ViewBindings.findChildViewById<MaterialDivider>(view, id) ?: return@bind
            id = R.id.materialDivider7
            ViewBindings.findChildViewById<MaterialDivider>(view, id) ?: return@bind
            id = R.id.personsCard
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.secondaryGradeText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.secondaryText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.textView17
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tipAmountCard
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.tvGrade
            val tvGrade = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tvHours
            val tvHours = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // Returns straight out of inflateBinding, since run is inline and this return is not
            // labeled.
            return GpaCalculatorBinding(
                view as ConstraintLayout,
                addSubject,
                creditHourSpinner,
                creditSpinnerTv,
                etCourseName,
                gradeSpinner,
                gradeSpinnerTv,
                includeToolbar,
                tvGrade,
                tvHours
            )
        }
        // A missing tvHours, for example, gives a name of the form package:id/tvHours in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets up the toolbar and spinners, fills the form from the stored course,
     * and saves the edited course when the add button is clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast matches the type inflateBinding returns; binding is read only after
        // super.onCreate.
        val binding = this.binding!! as GpaCalculatorBinding

        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.gpa_calculator))

        // Spinner positions follow the order of GradeScale.CREDIT_HOURS and LETTER_GRADES, which
        // the setSelection calls below rely on.
        val creditAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            GradeScale.CREDIT_HOURS
        )
        creditAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.creditHourSpinner.adapter = creditAdapter

        val gradeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            GradeScale.LETTER_GRADES
        )
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.gradeSpinner.adapter = gradeAdapter

        val gpaViewModel = getFavoriteViewModel()
        // A missing extra gives -1, which takeIf turns into null so nothing is observed; an extra
        // of 5 stays 5.
        gpaViewModel.lastCourseId = intent.getIntExtra(COURSE_ID, -1).takeIf { it >= 0 }
        // Observed with this activity as lifecycle owner, so the form is refilled each time a new
        // value for the row arrives.
        gpaViewModel.lastCourseId?.let { courseId ->
            gpaViewModel.repository.database.courseDao().getCourseById(courseId).observe(this) { course ->
                if (course != null) {
                    currentCourse = course
                    binding.etCourseName.setText(course.courseName.trim()).toString().trim()
                    binding.tvHours.setText(course.courseCredit.toString())
                    binding.tvGrade.setText(course.courseGrade)

                    // Credit 3 selects position 2, so position i is taken to hold credit i+1;
                    // false skips the selection animation, and indexOf gives -1 for a grade not in
                    // LETTER_GRADES.
                    binding.creditHourSpinner.setSelection(course.courseCredit - 1, false)
                    binding.gradeSpinner.setSelection(
                        GradeScale.LETTER_GRADES.indexOf(course.courseGrade),
                        false
                    )
                } else {
                    finish() // Close activity if course not found
                }
            }
        }

        binding.creditSpinnerTv.setOnClickListener(GpaClickListener(this, binding, 0))
        binding.gradeSpinnerTv.setOnClickListener(GpaClickListener(this, binding, 1))
        binding.creditHourSpinner.onItemSelectedListener = GpaFromSpinnerListener(this, binding)
        binding.gradeSpinner.onItemSelectedListener = GpaSpinnerListener(this, binding)

        // Saves from the hours and grade text views rather than the spinners, passing credits as a
        // string.
        binding.addSubject.setOnClickAction {
            // An empty name shows a toast and keeps the screen open.
            if (binding.etCourseName.text.isNotEmpty()) {
                // If no course has loaded yet, nothing is updated but the screen still closes.
                currentCourse?.let { course ->
                    val name = binding.etCourseName.text.toString()
                    val credits = binding.tvHours.text.toString()
                    val grade = binding.tvGrade.text.toString()
                    // UpdateCourseCoroutine is built and then invoked as a function inside the
                    // view model's coroutine scope.
                    gpaViewModel.viewModelScope.launch {
                        UpdateCourseCoroutine(gpaViewModel, course.id, name, credits, grade)()
                    }
                }
                // Called right after launching, without waiting for the update to finish.
                finish()
            } else {
                this.showToast(getString(R.string.course_name_empty))
            }
        }
    }

    /**
     * Routes the back press through the ad helper, then closes the screen.
     */
    override fun onBackPressed() {
        // finish is passed as the callback, so the screen closes only when the helper invokes it;
        // super.onBackPressed is not called.
        this.showAdEveryNthTime {
            finish()
        }
    }
}
