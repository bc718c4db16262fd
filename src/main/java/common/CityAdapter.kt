/*
 * Binds a fixed list of CityTimeInfo by index: each row inflates a CustomClockBinding, gives its
 * clock the city and gives its card a ClickListener.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.currency2.ClickListener
import app.timezone.CityTimeInfo
import app.ui.binding.CustomClockBinding

/**
 * Lists cities found by name, each as a clock card; a tap hands the city and its position on.
 */
class CityAdapter(
    private val context: Context,
    private val data: List<CityTimeInfo>,
    callback: (CityTimeInfo, Int) -> Unit,
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    /**
     * A plain public field, so Java code holding the adapter reads the callback without a getter.
     */
    @JvmField val onItemClick = callback

    class ViewHolder(val binding: CustomClockBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CustomClockBinding.inflate(LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = data[position]
        holder.binding.customClock.setTimeZoneModel(city)
        /**
         * Set again on every bind, which replaces the listener a recycled holder kept from its
         * earlier city.
         */
        holder.binding.customClockView.setOnClickListener(ClickListener(this, city, holder, 2))
    }

    override fun getItemCount() = data.size
}
