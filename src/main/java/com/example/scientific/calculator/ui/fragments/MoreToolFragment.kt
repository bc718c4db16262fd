/*
 * Shows a searchable grid of utility tools above a horizontal row of favorite tools, and loads a
 * banner and an interstitial ad. onViewCreated sets up the toolbar search and builds the tool
 * catalog on an IO coroutine. It then passes the catalog to setupAdapter on the main thread and
 * observes favorites from calculatorViewModel. filterData copies the shared tools list, filters
 * the copy on IO and pushes the result into toolAdapter. The favorites field is kept so that the
 * search back button can decide whether the favorite row reappears.
 */
package com.example.scientific.calculator.ui.fragments

import adapter.FavoriteAdapter
import adapter.SettingsAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.InterstitialAdHolder
import ads.InterstitialLoadCallback
import ads.isNetworkAvailable
import ads.isPremiumUser
import ads.isRewardedLoaded
import ads.loadBannerAd
import app.ui.base2.EditorActionHandler
import app.ui.base2.MoreToolFragmentBase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.DualRecyclerBinding
import app.favorite.data.FavoriteEntity
import extensions.hide
import extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.Analytics.logEvent
import moreitems.MoreItems
import moreitems.MoreItemsCatalog
import utils.getTitleSuffix as getAppName
import utils.setOnClickAction as onClick
import java.util.Locale

class MoreToolFragment : MoreToolFragmentBase<DualRecyclerBinding>() {

    /**
     * Stays null until setupAdapter runs, so filterData and the span lookup reach it only through
     * safe calls.
     */
    var toolAdapter: SettingsAdapter? = null
    private var favAdapter: FavoriteAdapter? = null
    /**
     * Replaced by each favorites emission, and read by the search back button to decide whether
     * the favorite row is shown.
     */
    private var favorites = ArrayList<FavoriteEntity>()
    /**
     * The full catalog, replaced by the IO load. filterData always filters a copy of this list,
     * never the adapter's current list.
     */
    var tools = ArrayList<MoreItems>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualRecyclerBinding {
        return DualRecyclerBinding.bind(
            inflater.inflate(R.layout.more_tool_fragment, container, false)
        )
    }
    override fun onResume() {
        super.onResume()
        Log.d("MoreToolFragment", "onResume: ${!isRewardedLoaded(requireActivity())}    ${!isPremiumUser(requireActivity())}")

        // A new interstitial load starts on every resume, but only when isRewardedLoaded and
        // isPremiumUser both return false.
        if (!isRewardedLoaded(requireActivity()) && !isPremiumUser(requireActivity())) {
            val adHolder = InterstitialAdHolder.getInstance()
            val activity = requireActivity()
            val adUnitId = requireContext().getString(R.string.admob_interistitial_other)
            // Drops any earlier interstitial from the shared holder before a new load starts whose
            // callback is bound to that same holder.
            adHolder.interstitialAd = null
            InterstitialAd.load(
                activity,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(adHolder)
            )
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        logEvent("Utility_calculators")
        if (isAdded) {
            binding.includeToolbar.toolbar.setToolbarTitle(getString(R.string.tools) + requireActivity().getAppName())
            binding.includeToolbar.searchIcon.visibility = View.VISIBLE
            // Opening search hides the favorites, so only the grid is visible while searching.
            binding.includeToolbar.searchIcon.onClick {
                binding.includeToolbar.searchLayout.show()
                binding.includeToolbar.searchEditText.setText("")
                binding.includeToolbar.searchEditText.requestFocus()
                binding.FavRv.hide()
                binding.favRow.root.hide()
            }
            // Closing search hides the keyboard and restores the full list with an empty query. It
            // shows the favorite row again only if favorites is non-empty.
            binding.includeToolbar.searchBackBtn.onClick {
                binding.includeToolbar.searchLayout.hide()
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)

                filterData("")
                binding.FavRv.show()
                if (favorites.isNotEmpty()) {
                    binding.favRow.root.show()
                } else {
                    binding.favRow.root.hide()
                }
            }

            setupToolbar(binding.includeToolbar.toolbar, getString(R.string.utility_calculators))
            binding.FavRv.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            lifecycleScope.launch(Dispatchers.Main) {
                calculatorViewModel.getAllData().observe(requireActivity()) { list ->
                    try {
                        if (isAdded) {
                            // Stored in the field so that the search back button sees the latest
                            // list.
                            favorites = list as ArrayList<FavoriteEntity>
                            // Copies each favorite with its name resolved from nameResourceId, so
                            // the adapter receives display text and not just the resource id.
                            val items = favorites.map {
                                FavoriteEntity(
                                    Id = it.Id,
                                    name = getString(it.nameResourceId),
                                    nameResourceId = it.nameResourceId
                                )
                            }

                            if (items.isNotEmpty()) {
                                binding.favRow.icon.setImageResource(R.drawable.ic_favorite_filled)
                                binding.favRow.label.text = getString(R.string.favorite)
                                binding.favRow.root.show()
                                binding.FavRv.show()
                                favAdapter = FavoriteAdapter(
                                    requireActivity(),
                                    items, ToolClickHandler(this@MoreToolFragment)
                                )
                                binding.FavRv.adapter = favAdapter
                            } else {
                                binding.favRow.root.hide()
                                binding.FavRv.hide()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }



            binding.includeToolbar.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 1))

            val layoutManager = GridLayoutManager(requireActivity(), 3)

            // Section items span the whole row, tools take one cell
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // While toolAdapter is null, the comparison with 0 is false and every position
                // takes one cell. Once the adapter is set, a view type 0 row takes all 3 cells.
                override fun getSpanSize(position: Int) = if (toolAdapter?.getItemViewType(position) == 0) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
            binding.rv.layoutManager = layoutManager
            // The catalog is built off the main thread, and invokeOnCompletion then schedules
            // setupAdapter on Main, so the adapter is created only after tools is assigned.
            // invokeOnCompletion also fires on cancellation or failure, and in that case
            // setupAdapter sees the earlier tools list, which starts empty.
            lifecycleScope.launch(Dispatchers.IO) {
                tools = MoreItemsCatalog.buildItems(requireContext())
            }.invokeOnCompletion {
                lifecycleScope.launch(Dispatchers.Main) {
                    setupAdapter()
                }
            }

            // Without a network the banner container is made INVISIBLE, which keeps its layout
            // space rather than collapsing it.
            if (isNetworkAvailable(requireActivity())) {
                loadBannerAd(
                    requireActivity(),
                    binding.include3.bannerView,
                    binding.include3.root,
                    getString(R.string.banner_id)
                )
            } else {
                binding.include3.root.visibility = View.INVISIBLE
            }

            binding.includeToolbar.searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        filterData(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }

    private fun filterData(query: String) {
        Log.d("MoreToolFragment", "filterData: $query")
        val filteredItems = ArrayList<MoreItems>()
        // The snapshot is taken on the calling thread, so the IO loop iterates a fixed copy even
        // if tools is replaced in the meantime.
        val itemsList = ArrayList<MoreItems>(tools)
        CoroutineScope(Dispatchers.IO).launch {
            // A non-empty query keeps only non-title items whose lowercased name contains the
            // lowercased query. For example, "BM" keeps "BMI Calculator" but drops a section
            // title. An empty query matches every item, titles included, so the full sectioned
            // list comes back.
            for (item in itemsList) {
                if (!item.isTitle && query.isNotEmpty() && item.name.lowercase().contains(query.lowercase(Locale.US))) {
                    filteredItems.add(item)
                } else {
                    if (query.isEmpty() && item.name.lowercase().contains(query.lowercase(Locale.US))) {
                        filteredItems.add(item)
                    }
                }
            }
            // Once filtering finishes, the adapter's list is swapped and fully redrawn on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (filteredItems.isEmpty()) {
                    filteredItems.clear()
                }
                toolAdapter?.let {
                    it.moreItems = filteredItems
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
