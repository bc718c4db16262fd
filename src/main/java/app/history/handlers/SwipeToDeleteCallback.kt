/*
 * Handles a swiped history row. It finds the swiped item in rvTime's HistoryAdapter and deletes
 * its expression from the history repository in a coroutine on the main view model's scope. It
 * then shows a short snackbar, kept on the activity. Any exception in these steps is caught and
 * ignored.
 */
package app.history.handlers

import adapter.HistoryAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.SwipeDeleteCallback
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.google.android.material.snackbar.Snackbar
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.launch

class SwipeToDeleteCallback(private val activity: HistoryActivity) : SwipeDeleteCallback(activity) {
    @SuppressLint("NotifyDataSetChanged")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        try {
            // adapterPosition can be NO_POSITION (-1), and the list lookup then throws and ends in
            // the empty catch.
            val position = viewHolder.adapterPosition

            val adapter = activity.listBinding.rvTime.adapter as HistoryAdapter

            val item = adapter.items[position]

            val viewModel = activity.getMainViewModel()

            val expression = item.expression
            // Deletion is keyed by the expression string and runs asynchronously, so it may not
            // have finished when the snackbar appears.
            viewModel.viewModelScope.launch {
                viewModel.historyRepository.deleteOne(expression)
            }

            activity.snackbar = Snackbar.make(
                activity.listBinding.root,
                activity.getString(R.string.item_was_removed_from_the_list),
                Snackbar.LENGTH_SHORT
            )

            activity.snackbar?.show()

        } catch (ignored: Exception) {
        }
    }

}
