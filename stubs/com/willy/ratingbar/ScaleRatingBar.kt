// Stand-in for SimpleRatingBar's ScaleRatingBar (not served here): a row of stars the user taps
// or drags across; it holds the chosen rating and reports each change to its listener.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    /**
     * Fixed at five, and no attribute of its own is read, while the library takes the star count
     * from XML.
     */
    private val numStars = 5
    private var listener: OnRatingChangeListener? = null
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 179, 0) }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    var rating: Float = 0f
        private set

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val starWidth = width.toFloat() / numStars
            // Whole stars only, while the library also honours a fractional step size.
            val touched = ceil(event.x / starWidth).coerceIn(1f, numStars.toFloat())
            if (touched != rating) {
                rating = touched
                invalidate()
                listener?.onRatingChange(this, rating, true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val starWidth = width.toFloat() / numStars
        val radius = minOf(starWidth, height.toFloat()) * 0.4f
        for (i in 0 until numStars) {
            // Draws circles, not the library's star drawables.
            canvas.drawCircle(starWidth * (i + 0.5f), height / 2f, radius, if (i < rating) filled else empty)
        }
    }
}
