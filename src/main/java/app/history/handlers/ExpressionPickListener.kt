/*
 * When a history entry is tapped, its expression is stripped of commas by CountryCodes.stripCommas
 * and saved to the activity's main view model, and HistoryActivity is then finished.
 */
package app.history.handlers

import adapter.HistoryAdapter
import calc.expr.CountryCodes
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.example.scientific.calculator.modules.history.domain.HistoryAdapterItem

class ExpressionPickListener(private val activity: HistoryActivity) : HistoryAdapter.OnItemClickListener {
    override fun onItemClick(item: HistoryAdapterItem) {
        val viewModel = activity.getMainViewModel()
        val expressionStrTemp = CountryCodes.stripCommas(item.expression)
        viewModel.saveExpression(expressionStrTemp)
        activity.finish()
    }
}
