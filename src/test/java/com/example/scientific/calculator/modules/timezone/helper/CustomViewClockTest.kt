/*
 * Checks the clock view of the city clock layout and the country-to-code helper. For each zone the
 * view is given a CityTimeInfo and must show that zone's current time with its am/pm marker and
 * the city name. It must also mark the model as daytime for local hours 7 to 17. normalizeCode
 * must turn known country names into two-letter codes and return an unknown name unchanged.
 */
package com.example.scientific.calculator.modules.timezone.helper

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.timezone.CityTimeInfo
import app.ui.binding.CustomClockBinding
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import helpers.normalizeCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CustomViewClockTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Formats the current instant in the given zone with the same hh:mm a pattern the view's time
     * and marker are compared against.
     */
    private fun now(zone: String) = SimpleDateFormat("hh:mm a", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone(zone) }.format(System.currentTimeMillis())

    @Test
    fun showsEachCityItsOwnLocalTimeAndDaytime() {
        // Inflated without a parent; the activity only supplies the inflater's context.
        val binding = CustomClockBinding.inflate(LayoutInflater.from(activity), null)
        fun text(id: Int) = binding.root.findViewById<TextView>(id).text.toString()

        for (zone in listOf("Asia/Tokyo", "America/New_York")) {
            val city = CityTimeInfo().apply { cityName = zone; country = "Japan"; timezoneId = zone }
            val before = now(zone)
            binding.customClock.setTimeZoneModel(city)
            val shown = text(R.id.timeDisplay) + " " + text(R.id.am_pm)
            // read on both sides of the call, so a minute turning over in between still matches
            assertTrue("$zone shows $shown", shown == before || shown == now(zone))
            assertEquals(zone, text(R.id.city))
            val hour = Calendar.getInstance(TimeZone.getTimeZone(zone)).get(Calendar.HOUR_OF_DAY)
            // Both ends count as daytime: 07:00 and 17:59 give true, while 18:00 gives false.
            assertEquals(hour in 7..17, city.isDaytime)
        }
    }

    @Test
    fun countryNamesBecomeFlagCodes() {
        assertEquals("US", normalizeCode("United States"))
        assertEquals("GB", normalizeCode("United Kingdom"))
        assertEquals("Atlantis", normalizeCode("Atlantis"))
    }
}
