/*
 * Binds a list of city time entries to clock rows in a RecyclerView. Each bind hides the card for
 * the "Current Zone" entry, routes taps and long presses to the optional callback, loads the
 * country flag with Glide, and gives the entry to the row's CustomViewClock. The companion
 * clockMap is shared by every adapter and screen, and links each entry to the clock view that
 * shows it.
 */
package com.example.scientific.calculator.modules.timezone.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomClockBinding
import app.timezone.CityLookup
import app.timezone.CityTimeInfo
import com.bumptech.glide.Glide
import com.example.scientific.calculator.modules.timezone.helper.CustomViewClock
import extensions.hide
import helpers.normalizeCode
import java.util.ArrayList
import java.util.HashMap

/**
 * The owning screen removes rows from zones directly. The callback receives the entry, its adapter
 * position at click time, and the clicked view.
 */
class TimeZoneAdapter(
    private val context: Context,
    var zones: ArrayList<CityTimeInfo?>?,
    @JvmField val onItemClick: ((CityTimeInfo, Int, View) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dbHelper = CityLookup(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ViewHolder, so this cast holds.
        holder as ViewHolder
        val tvViewBinding: CustomClockBinding = (holder).binding
        // A null entry, such as a saved city that was not found in the database, binds nothing.
        zones?.get(position)?.let { cityInfo ->
            if (cityInfo.cityName == "Current Zone") {
                // The current-zone entry is matched by its fixed name. Other rows set the card
                // visible again, because a recycled view may arrive hidden.
                tvViewBinding.customClockView.hide()
            } else {
                tvViewBinding.customClockView.visibility = View.VISIBLE
            }
            // The position is read when the click happens, not at bind time, so it follows rows
            // that have moved since.
            tvViewBinding.customClockView.setOnClickListener { view ->
                onItemClick?.invoke(cityInfo, holder.adapterPosition, view)
            }
            // A long press reports its row the same way, then returns false so the screen's
            // context menu opens for that row.
            tvViewBinding.customClockView.setOnLongClickListener { view ->
                onItemClick?.invoke(cityInfo, holder.adapterPosition, view)
                false
            }
            // The flag image is chosen by the normalized, lowercased country code.
            Glide.with(context)
                .load("https://flagcdn.com/w80/" + normalizeCode(cityInfo.country.toString()).lowercase() + ".png")
                .into(tvViewBinding.flag)
            holder.adapterPosition
            val holder2 = ClockHolder()
            holder2.clock = CustomViewClock(context)
            holder2.clock = holder.binding.customClock
            holder2.clock?.setTimeZoneModel(zones!![holder.adapterPosition])
            holder2.clock?.customHolder!!.flag!!.visibility = View.VISIBLE
            clockMap.values.remove(holder2.clock)
            clockMap.put(zones?.get(holder.adapterPosition), holder2.clock)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            CustomClockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    fun getCity(position: Int): CityTimeInfo {
        // Throws if zones is null or if the entry at this position is null.
        return zones?.get(position)!!
    }

    override fun getItemCount(): Int {
        return zones?.size!!
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so a row's id changes when an earlier row is removed.
        return position.toLong()
    }

    inner class ViewHolder(val binding: CustomClockBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * TimeZoneHome also adds its header clock here and removes its own clocks in onDestroy.
         */
        var clockMap: HashMap<CityTimeInfo?, CustomViewClock?> = HashMap()
    }

    class ClockHolder {
        var clock: CustomViewClock? = null
    }
}
