/*
 * Sets one typeface on the paint for both drawing and measuring the spanned text, so widths
 * computed during layout match the glyphs that are drawn.
 */
package app.dialogs

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures the spanned text in the given typeface (the toolbar titles' font).
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * Both overrides go through apply, so the measure pass and the draw pass always use the same
     * typeface; changing only one would misalign text.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
