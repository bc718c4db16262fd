/*
 * Shrinks the font of this edit field until its text fits in the measured width, then animates
 * each size change. The constructor reads the max, min and step sizes from styled attributes and
 * starts at the max size. onMeasure sets availableWidth and refits, and onTextChanged refits too;
 * both go through fitTextSize, which keeps the current size until a measure has happened.
 * setTextSize plays the scale animation only while a size-change listener is set. The compound
 * padding overrides let the font's unused space above the cap height and below the baseline
 * overlap the top and bottom padding.
 */
package com.example.scientific.calculator.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public class CalculatorEditText extends AppCompatEditText {
    /**
     * Pixel bounds of the fitted size; fitTextSize walks upward from min to max in steps of
     * stepGranularity.
     */
    public final float maxTextSize;
    public final float minTextSize;
    public final float stepGranularity;
    public final TextPaint measurePaint = new TextPaint();
    public final Rect textBounds = new Rect();
    /**
     * Pixel width the text must fit in, set by onMeasure; while it is -1, fitTextSize returns the
     * current size.
     */
    public int availableWidth = -1;
    /**
     * Only whether this is null matters here: a non-null listener switches on the animation in
     * setTextSize.
     */
    public OnTextSizeChangeListener textSizeListener;

    public CalculatorEditText(Context context) {
        this(context, null);
    }

    public CalculatorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackground(null);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CalculatorEditText, defStyleAttr, 0);
        // With no attributes set, both sizes equal the current size, so fitting never changes it.
        maxTextSize = attributes.getDimension(R.styleable.CalculatorEditText_maxTextSize, getTextSize());
        minTextSize = attributes.getDimension(R.styleable.CalculatorEditText_minTextSize, getTextSize());
        // By default the range is split into three steps, e.g. max 48px and min 24px give 8px
        // steps: 24, 32, 40, 48.
        stepGranularity = attributes.getDimension(R.styleable.CalculatorEditText_stepGranularity, (maxTextSize - minTextSize) / 3f);
        attributes.recycle();

        // Apply the maximum text size to the view
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

        // Set the view min height
        int numberLineHeight = getLineHeight();
        // These calls use the trimmed paddings overridden below, so the minimum height is one line
        // plus the reduced paddings.
        int weNeedForCursor = getCompoundPaddingBottom() + numberLineHeight;
        setMinHeight(weNeedForCursor + getCompoundPaddingTop());

    }

    /** Marks this field as the one the keypad types into (the selected state). */
    public void setSingleSelected() {
        setSelected(true);
    }

    /** Clears the keypad-target mark of this field. */
    public void setNothingSelected() {
        setSelected(false);
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        textSizeListener = listener;
    }

    @Override
    public int getCompoundPaddingBottom() {
        // Let the font descent overlap the bottom padding
        Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
        // The trim is capped at the bottom padding itself, e.g. padding 10 and descent 6 remove
        // 6px, while descent 14 removes only 10px.
        return super.getCompoundPaddingBottom() - Math.min(getPaddingBottom(),
                fontMetrics.descent);
    }

    @Override
    public int getCompoundPaddingTop() {
        // Let the space above the cap height overlap the top padding
        getPaint().getTextBounds("H", 0, 1, textBounds);
        Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
        // ascent is negative, so this is minus the gap above the cap height, e.g. ascent -40 and
        // an H of height 28 give -12, which is negated to 12.
        int visibleVerticalSpaceAboveText = fontMetrics.ascent + textBounds.height();
        int verticalPadding = -1 * visibleVerticalSpaceAboveText;
        return super.getCompoundPaddingTop() - Math.min(getPaddingTop(), verticalPadding);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Keep the background removed
        if (getBackground() != null) {
            setBackground(null);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        // Reserve a fifth of the width
        int verticalPadding = (int) (0.2 * parentWidth);
        // Example: a 500px parent with 16px padding on each side leaves 500 - 32 - 100 = 368px for
        // text.
        availableWidth = parentWidth - horizontalPadding - verticalPadding;
        // The width may differ on each measure, so the size is refitted every time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(getText().toString()));
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start,
                                    final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Moves the cursor to the current selection start, which collapses any selected range.
        setSelection(getSelectionStart());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(text.toString()));
    }

    @Override
    public final void setTextSize(int unit, float size) {
        float prevSize = getTextSize();
        super.setTextSize(unit, size);
        // Compares pixel sizes after the call, so a request that ends at the same size does not
        // animate.
        if (textSizeListener != null && getTextSize() != prevSize) {
            // Animate the change from the previous text size
            float textScale = prevSize / getTextSize();
            float translationFactor = 1.0f - textScale;
            // With the default centre pivot, these shifts keep the point paddingEnd from the right
            // edge and paddingBottom from the bottom in place during the scale, so the text stays
            // anchored at its end and bottom.
            float translationX = (getWidth() / 2.0f - getPaddingEnd()) * translationFactor;
            float translationY = (getHeight() / 2.0f - getPaddingBottom()) * translationFactor;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(this, View.SCALE_X, textScale, 1.0f),
                    ObjectAnimator.ofFloat(this, View.SCALE_Y, textScale, 1.0f),
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translationX, 0.0f),
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, 0.0f));
            // The duration is the platform's medium animation time.
            animatorSet.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    }

    public final float fitTextSize(String text) {
        // If nothing laid out yet
        if (availableWidth < 0 || maxTextSize <= minTextSize) {
            // Also reached when the max is not above the min, since then there is no range to
            // search.
            return getTextSize();
        }
        // Trial sizes are set on a copy of the view's paint, so the displayed paint never changes
        // while searching.
        measurePaint.set((Paint) getPaint());
        float lastSize = minTextSize;
        // Keeps the last size that fit, e.g. min 24, step 8 and max 48, with text that fits at 32
        // but overflows at 40, gives 32. If the first step already overflows, min is returned even
        // if it does not fit.
        while (lastSize < maxTextSize) {
            // The last step is clamped so a step that doesn't divide the range still ends exactly
            // at max.
            float textSize = Math.min(lastSize + stepGranularity, maxTextSize);
            measurePaint.setTextSize(textSize);
            // Check if we found the size that fits
            if (measurePaint.measureText(text) > availableWidth) {
                break;
            }
            lastSize = textSize;
        }
        return lastSize;
    }


    /**
     * Has no methods; setting any instance only enables the size-change animation.
     */
    public interface OnTextSizeChangeListener {
    }

}
