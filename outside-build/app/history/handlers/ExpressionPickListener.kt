package app.history.handlers

import adapter.HistoryAdapter
import com.example.scientific.calculator.modules.history.HistoryActivity
import model.HistoryItem
import util.toStorageForm

class ExpressionPickListener(private val activity: HistoryActivity) : HistoryAdapter.OnItemClickListener {
    override fun onItemClick(item: HistoryItem) {
        val viewModel = activity.viewModel()
        val expressionStrTemp = item.expression.toStorageForm()
        // The picked expression is saved in storage form before finish() runs.
        viewModel.store.put("app_expression_string", expressionStrTemp)
        activity.finish()
    }
}
