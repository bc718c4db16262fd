package com.example.scientific.calculator.modules.timezone.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.timezone.CityTimeInfo
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A clock card for one city: its name, country, local date and time read from its zone id, and a
 * day or night picture. The child views come from the layout the clock is inflated with.
 */
class CustomViewClock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class Holder(
        val city: TextView?, val country: TextView?, val date: TextView?, val time: TextView?,
        val amPm: TextView?, val timeImage: ImageView?, val flag: ImageView?,
    )

    var customHolder: Holder? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        customHolder = Holder(
            findViewById(R.id.city), findViewById(R.id.country), findViewById(R.id.date),
            findViewById(R.id.timeDisplay), findViewById(R.id.am_pm), findViewById(R.id.timeImage),
            findViewById(R.id.flag),
        )
    }

    /**
     * Shows the city's current local time. The time is read anew on every call, so rebinding
     * advances the clock; it is also stored back in the model, which updates isDaytime.
     */
    fun setTimeZoneModel(model: CityTimeInfo?) {
        if (model == null) return
        val zone = TimeZone.getTimeZone(model.timezoneId ?: TimeZone.getDefault().id)
        val now = Calendar.getInstance(zone)
        model.time = now
        fun format(pattern: String) =
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }.format(now.time)
        customHolder?.apply {
            city?.text = model.cityName
            country?.text = model.country
            date?.text = format("EEE, d MMM")
            time?.text = format("hh:mm")
            amPm?.text = format("a")
            timeImage?.setImageResource(if (model.isDaytime) R.drawable.day_new else R.drawable.night_new)
        }
    }
}
