/*
 * Lists course records in one of two card layouts, chosen once for the whole list by the viewType
 * constructor argument: 1 gives the full card with credit hours and 2 the compact card.
 * getItemViewType returns that value for every position. onCreateViewHolder inflates the matching
 * layout, checks that each required child view exists and wraps the views in a binding.
 * onBindViewHolder fills the card according to the holder's class, turns the stored grade into
 * points through gradeToPoints and sends taps on the card to onCourseClicked.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course
import app.ui.binding.ItemCourseBinding
import app.ui.binding.ItemCourseCompactBinding
import app.grades.GradeScale.gradeToPoints

class CourseAdapter(
    private val context: Context,
    private val courses: List<Course>,
    private var viewType: Int = 1,
    @JvmField val onCourseClicked: (Course, View) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_COURSE = 1
    private val TYPE_COMPACT_COURSE = 2

    // ViewHolder for TYPE_COURSE
    class CourseViewHolder(val binding: ItemCourseBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder for TYPE_COMPACT_COURSE
    class CompactCourseViewHolder(val binding: ItemCourseCompactBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Branches on the adapter's own viewType field, not on the viewType parameter. The two are
     * equal because getItemViewType returns the field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewholder: RecyclerView.ViewHolder
        if (this.viewType == TYPE_COURSE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.course_list_item, parent, false)
            val courseCredit = ViewBindings.findChildViewById<TextView>(view, R.id.courseCredit)
            val courseGpa = ViewBindings.findChildViewById<TextView>(view, R.id.courseGpa)
            val courseGrade = ViewBindings.findChildViewById<TextView>(view, R.id.courseGrade)
            val courseName = ViewBindings.findChildViewById<TextView>(view, R.id.courseName)
            val mainItem = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mainItem)
            // The divider has to be present, but it is not passed into ItemCourseBinding.
            val divider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider3)
            // The first required view that is missing is reported
            val missingId: Int? = when {
                courseCredit == null -> R.id.courseCredit
                courseGpa == null -> R.id.courseGpa
                courseGrade == null -> R.id.courseGrade
                courseName == null -> R.id.courseName
                mainItem == null -> R.id.mainItem
                divider == null -> R.id.materialDivider3
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            val binding = ItemCourseBinding(
                view as ConstraintLayout,
                courseCredit!!,
                courseGpa!!,
                courseGrade!!,
                courseName!!,
                mainItem!!
            )
            viewholder = CourseViewHolder(binding)
        } else if (this.viewType == TYPE_COMPACT_COURSE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.course_list_item_2, parent, false)
            val courseGpa = ViewBindings.findChildViewById<TextView>(view, R.id.courseGpa)
            val courseGrade = ViewBindings.findChildViewById<TextView>(view, R.id.courseGrade)
            val courseName = ViewBindings.findChildViewById<TextView>(view, R.id.courseName)
            val mainItem = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mainItem)
            // The first required view that is missing is reported
            val missingId: Int? = when {
                courseGpa == null -> R.id.courseGpa
                courseGrade == null -> R.id.courseGrade
                courseName == null -> R.id.courseName
                mainItem == null -> R.id.mainItem
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            val binding = ItemCourseCompactBinding(
                view as ConstraintLayout,
                courseGpa!!,
                courseGrade!!,
                courseName!!,
                mainItem!!
            )
            viewholder = CompactCourseViewHolder(binding)

        } else {
            throw IllegalArgumentException("Invalid view type")
        }
        return viewholder
    }

    override fun getItemCount(): Int = courses.size

    /**
     * Every row reports the same type, so RecyclerView asks for only one kind of holder per
     * adapter instance.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each position maps one-to-one onto the courses list.
        val course = courses[position]
        when (holder) {
            is CourseViewHolder -> {
                holder.binding.courseName.text = course.courseName
                // The credit and grade labels are a string resource prefix with the raw value
                // appended. The code adds no separator between them.
                val credit = context.getString(R.string.credit_hour) + course.courseCredit
                holder.binding.courseCredit.text = credit
                // Shows the numeric points for the stored grade text. The compact card shows the
                // same points but gives the grade without a prefix.
                holder.binding.courseGpa.text = gradeToPoints(course.courseGrade).toString()
                val grade = context.getString(R.string.grade_new) + course.courseGrade
                holder.binding.courseGrade.text = grade
                // Taps on the row itself go to CourseClickListener with 0. Taps on the mainItem
                // card call onCourseClicked with the row's root view.
                holder.itemView.setOnClickListener(CourseClickListener(this, course, 0))
                holder.binding.mainItem.setOnClickListener {
                    onCourseClicked(course, holder.itemView)
                }

            }

            is CompactCourseViewHolder -> {
                holder.binding.courseName.text = course.courseName
                holder.binding.courseGpa.text = gradeToPoints(course.courseGrade).toString()
                holder.binding.courseGrade.text = course.courseGrade
                // The compact row passes 2 to CourseClickListener, where the full row passes 0.
                holder.itemView.setOnClickListener(CourseClickListener(this, course, 2))
                holder.binding.mainItem.setOnClickListener {
                    onCourseClicked(course, holder.itemView)
                }

            }
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

}
