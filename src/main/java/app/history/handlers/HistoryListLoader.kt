/*
 * Receives History records and updates HistoryActivity's list screen. With a null or empty list it
 * hides rvTime and the add button and shows the name view. Otherwise it builds adapter items and
 * installs a new HistoryAdapter whose clicks go to ExpressionPickListener. Each item carries its
 * date, formatted by HistoryViewModel.formatDate, and flags that tell whether the entries next to
 * it in list order share that date. The new adapter is stored on the activity and also set on
 * rvTime.
 */
package app.history.handlers

import adapter.HistoryAdapter
import extensions.hide
import extensions.show
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.example.scientific.calculator.modules.history.domain.History
import com.example.scientific.calculator.modules.history.domain.HistoryAdapterItem
import com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel

class HistoryListLoader(private val activity: HistoryActivity) : Function1<List<History>?, Unit> {
    override fun invoke(p1: List<History>?) {
        // A null list and an empty list are both shown as no history.
        val list = p1
        if (list.isNullOrEmpty()) {
            activity.listBinding.rvTime.hide()
            activity.listBinding.name.show()
            activity.listBinding.btnAdd.hide()
        } else {
            activity.listBinding.name.hide()
            activity.listBinding.rvTime.show()
            activity.listBinding.btnAdd.show()
            val context = this@HistoryListLoader.activity
            // Each record is copied keeping only its date, expression and result.
            val records = list.map {
                History(
                    date = it.date,
                    expression = it.expression, result = it.result
                )
            }
            // Each item is flagged with whether its date matches the previous and the next entry
            val items = ArrayList<HistoryAdapterItem>()
            var previousDate = ""
            for (i in records.indices) {
                val date = HistoryViewModel.formatDate(context, records[i].date)
                val sameDateAsPrevious = date == previousDate
                // For formatted dates A, A, B the flags are (false, true), (true, false) and
                // (false, false). The last item never matches a next one.
                val sameDateAsNext = if (i < records.lastIndex) {
                    HistoryViewModel.formatDate(context, records[i + 1].date) == date
                } else {
                    false
                }
                items.add(HistoryAdapterItem(date, records[i].expression, records[i].result, sameDateAsPrevious, sameDateAsNext))
                previousDate = date
            }
            this@HistoryListLoader.activity.adapter = HistoryAdapter(
                items,
                ExpressionPickListener(this@HistoryListLoader.activity)
            )
            activity.listBinding.rvTime.adapter = this@HistoryListLoader.activity.adapter
        }
    }

}
