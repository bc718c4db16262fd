/*
 * Returns the same drawable resource id on every call; no image is loaded here.
 */
package image

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * The image shown while a flag loads.
 */
object PlaceholderImage {
    fun create(): Int = R.drawable.flag_placeholder
}
