/*
 * Robolectric tests that attach each adapter to a real RecyclerView in a started activity and idle
 * the main looper so layout binds every row. They then read labels and card colours and click
 * cards. Selection is checked before and after a click by laying out the same list again and
 * comparing each card's background with the two theme colours.
 */
package adapter

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calc.expr.CountryCodes
import com.example.scientific.calculator.ui.languages.LanguagesModel
import com.google.android.material.card.MaterialCardView
import languages.LanguageAdapter
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import moreitems.MoreItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows the adapter in a laid-out list, as the screens do, and returns its rows. */
    private fun rows(adapter: RecyclerView.Adapter<*>): List<RecyclerView.ViewHolder> {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        return relaidOut(list)
    }

    private fun relaidOut(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // Draining the main looper runs the pending layout pass; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        // Every position must be laid out, which holds for these few rows.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    private val card = { h: RecyclerView.ViewHolder -> h.itemView.findViewById<MaterialCardView>(R.id.item) }
    private val primary get() = ContextCompat.getColor(activity, R.color.md_theme_light_primary)
    private val plain get() = ContextCompat.getColor(activity, R.color.setting_text_color)
    /**
     * Reads each card's background ColorStateList default colour, the value compared against
     * primary and plain.
     */
    private fun colours(rows: List<RecyclerView.ViewHolder>) = rows.map { card(it).cardBackgroundColor.defaultColor }

    @Test
    fun theSelectedUnitCardIsHighlightedAndAClickMovesTheSelection() {
        val items = listOf(MoreItems("Area", R.drawable.ic_info), MoreItems("Length", R.drawable.ic_search))
        var clicked: Pair<String, Int>? = null
        // The third callback argument is ignored; the test records only the name and the position.
        val adapter = MoreUnitsAdapter(activity, items) { item, position, _ -> clicked = item.name to position }
        val shown = rows(adapter)
        assertEquals("Length", shown[1].itemView.findViewById<TextView>(R.id.unitItem).text.toString())
        // Before any tap, the first unit card is the highlighted one.
        assertEquals(listOf(primary, plain), colours(shown))

        card(shown[1]).performClick()
        assertEquals("Length" to 1, clicked)
        // After the click, the list is laid out again through the clicked row's parent, and the
        // highlight has moved to the second card.
        assertEquals(listOf(plain, primary), colours(relaidOut(shown[1].itemView.parent as RecyclerView)))
    }

    @Test
    fun theCurrentLanguageIsMarkedUntilAnotherIsPicked() {
        // Only the first three languages are used; per the assertions, the second is Afrikaans
        // with code af and the third has code ar.
        val languages = CountryCodes.getLanguages().filterIsInstance<LanguagesModel>().take(3)
        var picked: String? = null
        val adapter = LanguageAdapter("af") { picked = it.code }
        adapter.items = languages
        val shown = rows(adapter)
        assertEquals("Afrikaans (Afrikaans)", shown[1].itemView.findViewById<TextView>(R.id.unitItem).text.toString())
        // The row matching the current code af is marked on its first bind, without any tap.
        assertEquals(listOf(plain, primary, plain), colours(shown))

        card(shown[2]).performClick()
        assertEquals("ar", picked)
        assertEquals(listOf(plain, plain, primary), colours(relaidOut(shown[2].itemView.parent as RecyclerView)))
    }

    @Test
    fun settingsListShowsTitlesAsHeadersAndToolsAsRows() {
        // The true flag makes Finance a header, so it binds to a HeaderViewHolder and the other
        // item to a SettingItemViewHolder.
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
