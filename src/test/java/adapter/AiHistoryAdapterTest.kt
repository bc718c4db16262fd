/*
 * Checks that AiHistoryAdapter flattens date groups into one list, each group a header row
 * followed by its answers, and that a tap reports the answer behind the tapped row.
 */
package adapter

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.AIHistory
import app.history.DateGroup
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AiHistoryAdapterTest {

    @Test
    fun eachDayIsAHeaderFollowedByItsAnswers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The image paths point nowhere; the test reads only header dates and click results.
        fun answer(id: Int) = AIHistory(id, "/none/$id.png", "answer $id", Date())
        val clicked = mutableListOf<AIHistory>()
        val adapter = AiHistoryAdapter { clicked += it }
        adapter.historyGroups = listOf(
            DateGroup("2026-12-15", listOf(answer(1), answer(2))),
            DateGroup("2026-12-14", listOf(answer(3))),
        )
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, adapter.itemCount)
        // Two groups holding two answers and one answer give 5 rows: type 0 for the headers at 0
        // and 3, and type 1 for the answers.
        assertEquals(listOf(0, 1, 1, 0, 1), (0 until 5).map { adapter.getItemViewType(it) })
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("2026-12-15", row(0).findViewById<TextView>(R.id.dateTextView).text)
        assertEquals("2026-12-14", row(3).findViewById<TextView>(R.id.dateTextView).text)
        row(4).performClick()
        row(2).performClick()
        // Position 4 holds the only answer of the second day (id 3), and position 2 holds the
        // second answer of the first day (id 2).
        assertEquals(listOf(3, 2), clicked.map { it.id })
        // A position past the last row resolves to neither a header nor an answer.
        assertEquals(null to null, adapter.resolveItem(5))
    }
}
