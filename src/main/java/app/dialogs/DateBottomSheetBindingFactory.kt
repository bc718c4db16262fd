/*
 * Builds the date result sheet's binding on demand: each call inflates date_bottom_sheet without a
 * parent, checks that every expected child view exists by ID, and returns a DateBottomSheetBinding
 * over the root and seven of those views. Nothing is cached, so each call gives a fresh,
 * unattached view tree that the caller must place in a dialog or parent itself.
 */
package app.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.DateBottomSheetBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class DateBottomSheetBindingFactory(private val activity: Activity) : () -> DateBottomSheetBinding {

    override fun invoke(): DateBottomSheetBinding {
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // parameters, because no parent is there to generate them.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.date_bottom_sheet, null, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Several views are looked up only so that a layout missing them fails here. Only the
        // days, months, years, next-date, OK and share views are kept.
        ViewBindings.findChildViewById<TextView>(view, R.id.Information)
            ?: missingView(R.id.Information)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout3)
            ?: missingView(R.id.constraintLayout3)
        val daysTv = ViewBindings.findChildViewById<TextView>(view, R.id.daysTv)
            ?: missingView(R.id.daysTv)
        val daysUntilNext = ViewBindings.findChildViewById<TextView>(view, R.id.daysUntilNext)
            ?: missingView(R.id.daysUntilNext)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView8)
            ?: missingView(R.id.imageView8)
        ViewBindings.findChildViewById<MaterialDivider>(view, R.id.materialDivider2)
            ?: missingView(R.id.materialDivider2)
        val monthTv = ViewBindings.findChildViewById<TextView>(view, R.id.monthTv)
            ?: missingView(R.id.monthTv)
        val monthsUntilNext = ViewBindings.findChildViewById<TextView>(view, R.id.monthsUntilNext)
            ?: missingView(R.id.monthsUntilNext)
        // The OK and share buttons are returned in the binding so the caller can attach click
        // handlers; this factory sets none.
        val okButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.okButton)
            ?: missingView(R.id.okButton)
        val shareDate = ViewBindings.findChildViewById<MaterialButton>(view, R.id.shareDate)
            ?: missingView(R.id.shareDate)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView6)
            ?: missingView(R.id.textView6)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView7)
            ?: missingView(R.id.textView7)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView8)
            ?: missingView(R.id.textView8)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView9)
            ?: missingView(R.id.textView9)
        ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: missingView(R.id.titleText)
        val yearsTv = ViewBindings.findChildViewById<TextView>(view, R.id.yearsTv)
            ?: missingView(R.id.yearsTv)

        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        // Arguments are positional, so their order must match the binding's constructor: root,
        // days, days until next, months, months until next, OK, share, years.
        return DateBottomSheetBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            daysTv,
            daysUntilNext,
            monthTv,
            monthsUntilNext,
            okButton,
            shareDate,
            yearsTv
        )
    }
}
