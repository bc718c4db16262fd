/*
 * Binds a city's time model to a card and keeps it current. Child views are looked up once after
 * inflation. While the card is attached, a main-thread ticker rebinds the stored model every whole
 * second, and detaching cancels it. Ticks show nothing until setTimeZoneModel has stored a model.
 */
package com.example.scientific.calculator.modules.timezone.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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

    /**
     * Cached child views. findViewById returns null for an id the layout lacks, and binding then
     * skips that view.
     */
    class Holder(
        val city: TextView?, val country: TextView?, val date: TextView?, val time: TextView?,
        val amPm: TextView?, val timeImage: ImageView?, val flag: ImageView?,
    )

    var customHolder: Holder? = null
    /**
     * The last model bound, which updateTime reuses on each tick.
     */
    private var model: CityTimeInfo? = null
    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch views.
     */
    val tickHandler = Handler(Looper.getMainLooper())
    var ticker: Runnable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once the XML children exist. Until then customHolder is null and setTimeZoneModel
        // updates no view.
        customHolder = Holder(
            findViewById(R.id.city), findViewById(R.id.country), findViewById(R.id.date),
            findViewById(R.id.timeDisplay), findViewById(R.id.am_pm), findViewById(R.id.timeImage),
            findViewById(R.id.flag),
        )
    }

    /**
     * Ticks while the clock is in a window: the ticker shows the time anew and posts itself again
     * for the next whole second.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ticker = Runnable {
            val clock = this
            clock.updateTime()
            clock.invalidate()
            // schedule the next tick on the next whole second
            val uptimeMillis = SystemClock.uptimeMillis()
            val interval: Long = 1000
            // Rounds up to the next whole second on the uptime clock, the same clock
            // postAtTime uses. At uptime 12345 this gives 1000 - 345 + 12345 = 13000. At
            // exactly 13000 it gives 14000, so the next tick is never scheduled for the
            // current instant.
            val nextTick = interval - uptimeMillis % interval + uptimeMillis
            val ticker = clock.ticker
            // With no ticker set, nothing is re-posted and the clock stops ticking after this
            // update.
            if (ticker != null) {
                clock.tickHandler.postAtTime(ticker, nextTick)
            }
        }
        // Runs the first tick at once; it shows the time and schedules the next one.
        ticker!!.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callbacks drops the pending tick. Clearing ticker stops a tick that is
        // already running from posting again.
        tickHandler.removeCallbacksAndMessages(null)
        ticker = null
    }

    /** Shows the time of the city last set anew. */
    fun updateTime() = setTimeZoneModel(model)

    /**
     * Shows the city's current local time. The time is read anew on every call, so rebinding
     * advances the clock; it is also stored back in the model, which updates isDaytime.
     */
    fun setTimeZoneModel(model: CityTimeInfo?) {
        // A null model keeps the previous one and changes nothing on screen.
        if (model == null) return
        this.model = model
        // A missing zone id falls back to the device's zone, and an id TimeZone does not know
        // gives GMT.
        val zone = TimeZone.getTimeZone(model.timezoneId ?: TimeZone.getDefault().id)
        // System.currentTimeMillis, as Android's own clock views read the time
        val now = Calendar.getInstance(zone).apply { timeInMillis = System.currentTimeMillis() }
        model.time = now
        // Each field gets a new formatter set to the city's zone, so the text shows the city's
        // time rather than the device's.
        fun format(pattern: String) =
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }.format(now.time)
        customHolder?.apply {
            city?.text = model.cityName
            country?.text = model.country
            date?.text = format("EEE, d MMM")
            // 12-hour clock with the marker in its own view, e.g. 14:05 in the city shows 02:05
            // and the PM marker.
            time?.text = format("hh:mm")
            amPm?.text = format("a")
            timeImage?.setImageResource(if (model.isDaytime) R.drawable.day_new else R.drawable.night_new)
        }
    }
}
