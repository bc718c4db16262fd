package adapter

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import moreitems.MoreItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreUnitsAdapterTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows the adapter in a laid-out list, as the screens do, and returns its rows. */
    private fun rows(adapter: RecyclerView.Adapter<*>): List<RecyclerView.ViewHolder> {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    @Test
    fun theSelectedUnitCardIsHighlightedAndAClickMovesTheSelection() {
        val items = listOf(MoreItems("Area", R.drawable.ic_info), MoreItems("Length", R.drawable.ic_search))
        var clicked: Pair<String, Int>? = null
        val adapter = MoreUnitsAdapter(activity, items) { item, position, _ -> clicked = item.name to position }
        val card = { h: RecyclerView.ViewHolder -> h.itemView.findViewById<MaterialCardView>(R.id.item) }
        val primary = ContextCompat.getColor(activity, R.color.md_theme_light_primary)
        val plain = ContextCompat.getColor(activity, R.color.setting_text_color)

        val (first, second) = rows(adapter)
        assertEquals("Length", second.itemView.findViewById<TextView>(R.id.unitItem).text.toString())
        assertEquals(primary, card(first).cardBackgroundColor.defaultColor)
        assertEquals(plain, card(second).cardBackgroundColor.defaultColor)

        card(second).performClick()
        assertEquals("Length" to 1, clicked)
        assertEquals(1, adapter.selectedPosition)
    }

    @Test
    fun settingsListShowsTitlesAsHeadersAndToolsAsRows() {
        val items = listOf(MoreItems("Finance", R.drawable.ic_info, true), MoreItems("Tip Calculator", R.drawable.ic_search))
        var clicked: String? = null
        val adapter = SettingsAdapter(items) { item, _ -> clicked = item.name }
        val (header, row) = rows(adapter)
        header as SettingsAdapter.HeaderViewHolder
        row as SettingsAdapter.SettingItemViewHolder
        assertEquals("Finance", header.binding.label.text.toString())
        assertEquals("Tip Calculator", row.binding.tvTitle.text.toString())
        row.itemView.performClick()
        assertEquals("Tip Calculator", clicked)
    }
}
