/*
 * Shows a world clock screen with a header clock for the device's default zone and a list of saved
 * cities. onCreate reads the saved city names from activity preferences, seeding defaults on first
 * run. It looks each name up in the city database, puts a "Current Zone" entry in front, and hands
 * the list to TimeZoneAdapter. While the screen is resumed, a main-looper handler redraws the list
 * every second, and onPause cancels it. A delete from the context menu, or a city passed through
 * the global timeZoneCallback, rewrites the semicolon-terminated saved list from the adapter's
 * current entries.
 */
package com.example.scientific.calculator.modules.timezone.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ads.isNetworkAvailable
import ads.refreshNativeBanner
import ads.showAdEveryNthTime
import base.BaseBindingActivity
import app.ui.binding.AdShimmerBinding
import app.ui.binding.ClockBinding
import app.ui.binding.ToolbarBinding
import app.timezone.CityLookup
import app.timezone.CityTimeInfo
import com.example.scientific.calculator.modules.timezone.helper.CustomViewClock
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.dialogs.AppUtils.showToast
import callbacks.timeZoneCallback as onCitySelected
import utils.setOnClickAction as click
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class TimeZoneHome : BaseBindingActivity() {
    private var prefs: SharedPreferences? = null
    private var dbHelper: CityLookup? = null
    /**
     * Each name is followed by ';', which the split in onCreate depends on.
     */
    private var defaultCities = "New York, NY;Sydney;Paris;"
    private var citiesKey = "BuildConfig.APPLICATION_IDcities"
    /**
     * Marks that the default cities have already been written once.
     */
    private var isSetKey = "isset"
    private var selectedData: String? = null
    private var currentZoneCity: String? = null
    private var adapter: TimeZoneAdapter? = null
    private var currentClock: CustomViewClock? = null
    private val currentZone: CityTimeInfo = CityTimeInfo()
    /**
     * Posts to the main looper, so the adapter is always updated on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 1000L
    // Starts true so that the first onResume also loads the banner.
    private var refreshPending = true
    /**
     * Builds the binding by hand. Every view id is checked, but only some of them are passed to
     * ClockBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.time_zone_home, null, false)

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addMoreCites = requireView<FloatingActionButton>(R.id.addMoreCites)
        requireView<TextView>(R.id.am_pm)
        val background = requireView<ImageView>(R.id.background)
        requireView<TextView>(R.id.city)
        requireView<TextView>(R.id.country)
        val customClockLinear = requireView<CustomViewClock>(R.id.customClockLinear)
        requireView<MaterialCardView>(R.id.customClockView)
        requireView<TextView>(R.id.date)
        requireView<ImageFilterView>(R.id.flag)
        val include2 = ToolbarBinding.bind(requireView(R.id.include2))
        val nativeSmallAdLayout = AdShimmerBinding.bind(requireView(R.id.nativeSmallAdLayout))
        requireView<LinearLayout>(R.id.rightLayout)
        val rvList = requireView<RecyclerView>(R.id.rvList)
        requireView<TextView>(R.id.timeDisplay)
        requireView<ImageView>(R.id.timeImage)
        requireView<SeekBar>(R.id.time_switcher_seekbar)
        return ClockBinding(
            view as ConstraintLayout, addMoreCites, background, customClockLinear,
            include2, nativeSmallAdLayout, rvList,
        )
    }

    var selectedCityName = ""
    var selectedPosition = 0
    /**
     * Reposts itself every delayMillis. The chain ends only when onPause removes all of the
     * handler's callbacks.
     */
    private fun scheduleRefresh() {
        handler.postDelayed({
            adapter?.notifyDataSetChanged()
            scheduleRefresh()
        }, delayMillis)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteTimeZone -> {
                // A long press on a row reports it through onCityItemClicked too, before this menu.
                // selectedPosition comes from the last row tapped (onCityItemClicked) and counts
                // the current-zone entry at 0.
                adapter?.zones?.removeAt(selectedPosition)
                adapter?.notifyDataSetChanged()
                // With an empty name and checkExisting false, the saved list is rebuilt from the
                // rows that remain after the removal.
                saveCities("", true, false)
            }
        }

        // The super result is returned even after a delete has been handled.
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as ClockBinding
        setupToolbar(binding.include2.toolbar, getString(R.string.world_time_converter))
        // Opens MoreCitiesActivity with a fade and finishes this screen.
        binding.addMoreCites.click {
            startActivity(Intent(this, MoreCitiesActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            getSelectedViewModel().filter = getString(R.string.tools)
            finish()
        }
        // Registering the list is what lets a long press on a row open the context menu.
        registerForContextMenu(binding.recyclerView)

        prefs = getPreferences(MODE_PRIVATE)
        // On first run the defaults are stored and the flag is set. Later runs read the stored
        // list, falling back to the defaults.
        if (!prefs!!.getBoolean(isSetKey, false)) {
            selectedData = defaultCities
            prefs!!.edit().putString(citiesKey, selectedData).apply()
            prefs!!.edit().putBoolean(isSetKey, true).apply()
        } else {
            selectedData = prefs!!.getString(citiesKey, defaultCities)
        }
        Log.d("!!!SelectedData", selectedData.toString())
        dbHelper = CityLookup(this)
        var cities = ArrayList<CityTimeInfo?>()
        val lookup = dbHelper!!
        // "New York, NY;Sydney;Paris;" splits into four parts, the last one empty. dropLastWhile
        // removes that empty part, which leaves three names.
        val cityNames = selectedData!!.split(";").dropLastWhile { it.isEmpty() }
        // The database is opened once for the whole loop and closed through dbHelper after it.
        lookup.helper.openDatabase()
        // one entry per saved city name, null when the city is not in the database
        for (city in cityNames) {
            var info: CityTimeInfo? = null
            val dataSource = lookup.helper
            // Without a database, info stays null and a null entry is still added, so the list
            // keeps one entry per name.
            if (dataSource.database != null) {
                val cursor = dataSource.database!!.query(
                    "data", dataSource.columns, "city = ?", arrayOf(city), null, null, null
                )
                // Only the first matching row is used.
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    info = CityTimeInfo()
                    cursor.getInt(cursor.getColumnIndex("_id"))
                    info.cityName = cursor.getString(cursor.getColumnIndex("city"))
                    info.timezoneId = cursor.getString(cursor.getColumnIndex("timezone_id"))
                    info.country = cursor.getString(cursor.getColumnIndex("country"))
                    // The calendar is set to the city's zone. TimeZone.getTimeZone falls back to
                    // GMT for an unknown id.
                    val calendar: Calendar = GregorianCalendar(TimeZone.getTimeZone(info.timezoneId))
                    calendar.time
                    info.time = calendar
                }
                cursor.close()
            }
            lookup.cities.add(info)
        }
        lookup.helper.dbHelper!!.close()
        // cities now refers to the same list object that lookup.cities holds.
        cities = lookup.cities
        //add current zone
        val tz = TimeZone.getDefault()
        currentZoneCity = "Current Zone"
        currentZone.cityName = currentZoneCity
        // For this entry, country holds the zone's display name instead of a country.
        currentZone.country = tz.displayName
        currentZone.timezoneId = tz.id
        currentZone.time = Calendar.getInstance()
        dbHelper = CityLookup(this)
        // Index 0 is always the current zone, so the positions used for deletion count it.
        cities.add(0, currentZone)
        // The adapter gets this same list, so removeAt on adapter.zones changes it.
        adapter = TimeZoneAdapter(this, cities, onCityItemClicked)
        binding.recyclerView.adapter = adapter
        currentClock = CustomViewClock(this)
        currentClock = binding.clockView
        // The header clock shows the current-zone entry and is registered in clockMap just like
        // the rows.
        currentClock?.setTimeZoneModel(cities[0])
        currentClock?.customHolder!!.flag!!.visibility = View.VISIBLE
        TimeZoneAdapter.clockMap[cities[0]] = currentClock
    }

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        view: View?, menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, view, menuInfo)
        val inflater = menuInflater
        inflater.inflate(R.menu.context_menu, menu)
    }

    /**
     * Records the tapped row for the delete action in onContextItemSelected.
     * A long-pressed row is recorded the same way.
     */
    private val onCityItemClicked: (cityTimeInfo: CityTimeInfo, position: Int, view: View) -> Unit =
        { cityTimeInfo, position, _ ->
            selectedCityName = cityTimeInfo.cityName.toString()
            selectedPosition = position
        }

    override fun onPause() {
        super.onPause()
        // Stops the once-a-second refresh chain while the screen is not visible.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared clockMap lets go of this screen's clocks.
        TimeZoneAdapter.clockMap.values.removeAll { it?.context == this }
    }

    /**
     * The first resume loads the native banner when the network is available, and hides its frame
     * otherwise. Every resume starts the refresh chain again. The day or night icon is chosen once
     * per resume from currentZone.isDaytime.
     */
    override fun onResume() {
        super.onResume()
        if (!refreshPending) {
            scheduleRefresh()
        } else {
            refreshPending = false
            if (this@TimeZoneHome.isNetworkAvailable()) {
                (binding as ClockBinding).nativeSmallAdLayout.adFrameLayout.visibility = View.VISIBLE
                refreshNativeBanner(
                    this@TimeZoneHome,
                    (binding as ClockBinding).nativeSmallAdLayout.adFrameLayout,
                    getString(R.string.other_bottom_native),
                    (binding as ClockBinding).nativeSmallAdLayout.shimmerContainer
                )
            } else {
                (binding as ClockBinding).nativeSmallAdLayout.adFrameLayout.visibility = View.INVISIBLE

            }
            scheduleRefresh()
        }

        when {
            (currentZone.isDaytime) -> (binding as ClockBinding).iconView.setImageResource(R.drawable.day_new)
            else -> (binding as ClockBinding).iconView.setImageResource(R.drawable.night_new)
        }
        // The global callback is replaced on each resume. A city passed to it is checked for
        // duplicates before the list is rewritten.
        onCitySelected = { city ->
            saveCities(city, true)
        }
    }


    override fun onBackPressed() {
        // super.onBackPressed runs only from inside the ad helper's block.
        showAdEveryNthTime {
            super.onBackPressed()
        }
    }

    /**
     * Does nothing unless includesCity is true. For example, after Sydney is deleted from [Current
     * Zone, New York, NY, Sydney, Paris], s is "" and the stored value becomes "New York,
     * NY;Paris;".
     */
    private fun saveCities(s: String, includesCity: Boolean = false, checkExisting: Boolean = true) {
        if (includesCity) {
            val t = prefs?.getString(citiesKey, defaultCities)
            // contains is a substring test on the whole stored string, not a match against each
            // name.
            if (t!!.contains(s) && checkExisting) {
                showToast(this, getString(R.string.already_exits))
            } else {
                var newCities = s
                if (adapter?.itemCount!! > 0) {
                    for (i in 0 until adapter!!.itemCount) {
                        val city = adapter?.zones?.get(i)
                        // Null entries and the current-zone entry are left out, so names that were
                        // not found in the database are dropped at the next save.
                        if (city != null && city.cityName != currentZoneCity) {
                            newCities = StringBuilder(newCities).append(city.cityName)
                                .append(";").toString()
                        }
                    }
                }

                // apply writes the change to disk asynchronously, while reads through prefs see
                // the new value at once.
                prefs?.edit()?.putString(citiesKey, newCities)?.apply()
            }
        }
    }

}
