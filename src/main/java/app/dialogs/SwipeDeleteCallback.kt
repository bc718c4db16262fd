/*
 * Serves as a base for swipe-to-delete on RecyclerView rows, which swipe left only and cannot be
 * dragged because onMove returns false. While a row moves, a rounded strip in swipeColor is drawn
 * behind it, with a trash icon near its right edge. Subclasses implement the one-argument
 * onSwiped, and the direction-taking override forwards to it. The icon and its size are read once,
 * at construction, from the context passed in.
 */
package app.dialogs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

abstract class SwipeDeleteCallback(var context: Context) :
    ItemTouchHelper.Callback() {

    private val clearPaint =
        Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val background = ColorDrawable()

    private val swipeColor = Color.parseColor("#EA3F3F")
    private val cornerRadius = 16f

    /**
     * The !! makes construction throw if this drawable cannot be loaded from the context.
     */
    private val trashIcon: Drawable =
        ContextCompat.getDrawable(context, R.drawable.trash)!!

    private val iconWidth = trashIcon.intrinsicWidth
    private val iconHeight = trashIcon.intrinsicHeight

    override fun onMove(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        target: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        // A row at rest with no finger on it gets no strip or icon; because dX is 0 here, the
        // cleared rectangle has zero width.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = swipeColor

        // The strip runs from the row's shifted right edge to its original right edge; with right
        // = 1080 and a left swipe of dX = -300, it covers x 780 to 1080.
        val rect = RectF(
            itemView.right + dX,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )

        val paint = Paint().apply { color = swipeColor }
        c.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // Icon position
        val iconTop = itemView.top + (itemHeight - iconHeight) / 2
        // The same margin is used above the icon and to its right: a 120px row with a 48px icon
        // gives (120 - 48) / 2 = 36, so the icon is centred vertically and sits 36px in from the
        // right.
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconLeft = itemView.right - iconMargin - iconWidth
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight

        // The bounds come from the unshifted right edge, so the icon stays still while the strip
        // widens beneath it.
        trashIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        trashIcon.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Rows swipe to the left only, where the strip is drawn; nothing drags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT)

    /**
     * The direction is dropped, since getMovementFlags allows only LEFT.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped(viewHolder)

    abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    /**
     * A row must travel 70% of its width before release counts as a swipe; a 1000px row needs
     * 700px.
     */
    override fun getSwipeThreshold(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    /**
     * Only the base behaviour runs here, which resets the row's translation once the swipe or its
     * cancellation ends.
     */
    override fun clearView(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
    }
}
