/*
 * Shows the saved AI history as a list grouped by calendar day, where the user can open an entry
 * or clear everything. onCreateView builds the binding by hand before onViewCreated uses it.
 * onViewCreated hands getAllHistoryRecordCoroutine to runWithDefaults with the IO dispatcher,
 * wires the buttons and observes historyRecords. Each emitted list is grouped by date, diffed
 * against the adapter's current groups and applied.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import adapter.AiHistoryAdapter
import app.dialogs.AppUtils
import app.dialogs.CourseDiffCallback
import app.history.DateGroup
import app.ui.base2.HiltAiHistoryBaseFragment
import app.ui.binding.FragmentAiHistoryBinding
import app.util2.runWithDefaults
import image.viewmodel.getAllHistoryRecordCoroutine
import utils.setOnClickAction
import image.viewmodel.ImageViewModel
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Locale

class AiHistoryFragment : app.ui.base2.HiltAiHistoryBaseFragment() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentAiHistoryBinding
    private lateinit var adapter: AiHistoryAdapter
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but is cleared when the fragment is destroyed.
     */
    internal val viewModel: ImageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ai_history, container, false)
        // Each required child is looked up in turn; the id of the first missing one goes into the error
        var missingId = R.id.RVaiHistory
        val rvAiHistory = ViewBindings.findChildViewById<RecyclerView>(view, R.id.RVaiHistory)
        if (rvAiHistory != null) {
            missingId = R.id.clearHistory
            val clearHistory = ViewBindings.findChildViewById<MaterialButton>(view, R.id.clearHistory)
            if (clearHistory != null) {
                missingId = R.id.historyLayout
                val historyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.historyLayout)
                if (historyLayout != null) {
                    missingId = R.id.ivBackPress
                    val ivBackPress = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBackPress)
                    if (ivBackPress != null) {
                        missingId = R.id.noHistory
                        val noHistory = ViewBindings.findChildViewById<TextView>(view, R.id.noHistory)
                        if (noHistory != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            val root = view as ConstraintLayout
                            binding = FragmentAiHistoryBinding(root, rvAiHistory, clearHistory, historyLayout, ivBackPress, noHistory)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form, so the exception names
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The work runs in the view model's scope, not the view's, so it is not tied to this
        // fragment's view lifecycle.
        viewModel.viewModelScope.runWithDefaults(
            Dispatchers.IO,
        ) {

            getAllHistoryRecordCoroutine(viewModel)

        }

        binding.ivBackPress.setOnClickAction {
            findNavController().navigateUp()
        }

        binding.clearHistory.setOnClickAction {
            AppUtils.showConfirmDialog(
                requireActivity(), getString(R.string.clear_history), getString(R.string.clear_history_msg)
            ) { AiHistoryLoader(this)() }
        }

        binding.RVaiHistory.layoutManager = LinearLayoutManager(requireContext())

        // The key responseText must match the one the destination fragment reads from its
        // arguments.
        adapter = AiHistoryAdapter { history ->
            val bundle = Bundle().apply {
                putString("responseText", history.responseText)
            }
            findNavController().navigate(
                R.id.action_aiHistoryFragment_to_aiResponseFragment,
                bundle
            )
        }
        binding.RVaiHistory.adapter = adapter




        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // update reaches a binding from an old view.
        viewModel.historyRecords.observe(viewLifecycleOwner) { historyList ->
            if (historyList.isEmpty())
            {
                // An empty list shows the placeholder text and hides the list container; any
                // non-empty list reverses this.
                binding.noHistory.visibility = View.VISIBLE
                AppUtils.hide(binding.historyLayout)
            }
            else
            {
                AppUtils.hide(binding.noHistory)
                binding.historyLayout.visibility = View.VISIBLE
                // groupBy keeps keys in first-appearance order, so three records, two from one day
                // then one from the next, give two groups of sizes 2 and 1 in that order.
                val groupedHistory = historyList.groupBy {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.date)
                }.map { (date, histories) ->
                    DateGroup(date, histories)
                }
                // The diff needs the old groups, so it must be computed before historyGroups is
                // replaced; true asks DiffUtil to also detect moved items.
                val callback = CourseDiffCallback(adapter.historyGroups, groupedHistory)
                val diffResult = DiffUtil.calculateDiff(callback, true)


                adapter.historyGroups=groupedHistory

                // Dispatch comes after the assignment so the adapter already reports the new item
                // counts when notified.
                diffResult.dispatchUpdatesTo(adapter)


                Log.d("AiHistoryFragment", "onViewCreated: ${groupedHistory.size} and $historyList")
            }
        }
    }
}
