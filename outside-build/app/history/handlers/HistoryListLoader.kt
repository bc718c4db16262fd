package app.history.handlers

import adapter.HistoryAdapter
import app.dialogs.hide
import app.dialogs.show
import com.example.scientific.calculator.modules.history.HistoryActivity
import entity.HistoryRecordEntity
import kotlin.jvm.internal.Lambda
import model.HistoryItem
import model.HistoryRecord

class HistoryListLoader(private val activity: HistoryActivity) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Unchecked cast; a null list and an empty list are both shown as no history.
        val list = p1 as List<HistoryRecordEntity>?
        if (list.isNullOrEmpty()) {
            activity.getBinding().rv.hide()
            activity.getBinding().noHistory.show()
            activity.getBinding().clearHistory.hide()
        } else {
            activity.getBinding().noHistory.hide()
            activity.getBinding().rv.show()
            activity.getBinding().clearHistory.show()
            val viewModel = activity.viewModel()
            val context = this@HistoryListLoader.activity
            val records = list.map {
                HistoryRecord(
                    timestamp = it.timestamp,
                    expression = it.expression, result = it.result
                )
            }
            // Each item is flagged with whether its date matches the previous and the next entry
            val items = ArrayList<HistoryItem>()
            var previousDate = ""
            for (i in records.indices) {
                // formatDate runs twice for most records, once when the record is the next entry
                // and once when it is current.
                val date = viewModel.formatDate(context, records[i].timestamp)
                val sameDateAsPrevious = date == previousDate
                // The last record has no next entry, so its flag is false. Example: dates A, A, B
                // give next flags true, false, false, and previous flags true for the second item
                // and false for the third.
                val sameDateAsNext = if (i < records.lastIndex) {
                    viewModel.formatDate(context, records[i + 1].timestamp) == date
                } else {
                    false
                }
                items.add(HistoryItem(date, records[i].expression, records[i].result, sameDateAsPrevious, sameDateAsNext))
                previousDate = date
            }
            // A new adapter is built on every call, replacing the old one instead of updating it.
            this@HistoryListLoader.activity.adapter = HistoryAdapter(
                items,
                ExpressionPickListener(this@HistoryListLoader.activity)
            )
            activity.getBinding().rv.adapter = this@HistoryListLoader.activity.adapter
        }
    }

}
