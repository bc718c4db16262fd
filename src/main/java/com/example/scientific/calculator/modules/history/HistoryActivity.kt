/*
 * Shows saved calculation history as a list with swipe-to-delete, a clear-all button and a back
 * arrow. The view binding is built by hand from the history layout. The view model's history
 * LiveData is observed, and each emitted list goes to a HistoryListLoader. Leaving by arrow or
 * back press goes through exitWithAd, which shows an interstitial and then returns to
 * MainActivity; one is preloaded on creation for that exit.
 */
package com.example.scientific.calculator.modules.history

import adapter.HistoryAdapter
import ads.InterstitialAdManager
import ads.isInterstitialLoaded
import ads.isPremiumUser
import ads.showInterstitialAd
import ads.showLoadingDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListPanelBinding
import app.ui.binding.ToolbarBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.example.scientific.calculator.ui.activities.MainActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import ads.AdState
import utils.setOnClickAction
import app.injection.BaseHistoryActivity
import app.history.handlers.HistoryListLoader
import app.history.handlers.SwipeToDeleteCallback
import kotlinx.coroutines.launch

class HistoryActivity : BaseHistoryActivity<ListPanelBinding>() {
    lateinit var adapter: HistoryAdapter
    var snackbar: Snackbar? = null
    /** The screen's binding: rvTime is the list, name the empty text, btnAdd the clear button. */
    val listBinding: ListPanelBinding get() = binding!!
    /**
     * Set true on the first exit attempt; after that, onBackPressed skips the loading dialog and
     * goes straight to exitWithAd.
     */
    var backPressHandled = false

    override fun inflateBinding(inflater: LayoutInflater): ListPanelBinding {
        val view = inflater.inflate(R.layout.history_fragment, null, false)
        // resolve each required child view, remembering the id that was looked up last
        var id = R.id.clearHistory
        val clearHistory = ViewBindings.findChildViewById<MaterialButton>(view, R.id.clearHistory)
        if (clearHistory != null) {
            id = R.id.includeToolbar
            val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
            if (includeToolbar != null) {
                ToolbarBinding.bind(includeToolbar)
                id = R.id.ivBackPress
                val ivBackPress = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBackPress)
                if (ivBackPress != null) {
                    id = R.id.noHistory
                    val noHistory = ViewBindings.findChildViewById<TextView>(view, R.id.noHistory)
                    if (noHistory != null) {
                        val layout = view as ConstraintLayout
                        id = R.id.rv
                        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
                        if (rv != null) {
                            return ListPanelBinding(layout, clearHistory, ivBackPress, noHistory, layout, rv)
                        }
                    }
                }
            }
        }
        // id holds the last view looked up, so the message names the first required view that was
        // missing, e.g. R.id.noHistory when the text view is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = listBinding

        // Preload only when no interstitial is already loaded, the user is not premium and
        // full-screen ads are switched on.
        if(!isInterstitialLoaded(this) && !isPremiumUser() && AdState.isFullScreenEnable){
            InterstitialAdManager.getInstance().load(this@HistoryActivity, getString(R.string.interistitial_history_backpress))
        }

        binding.btnAdd.setOnClickListener {
            LoadHistoryAction(this).invoke()
        }
        binding.icLatitude.setOnClickAction {
            this.onBackPressed()
        }

        // observeHistory is suspend, so it is started in the lifecycle scope; the observer it
        // registers follows the activity's lifecycle.
        lifecycleScope.launch {
            observeHistory()
        }

        // set swipe delete support
        val swipeToDelete: ItemTouchHelper.Callback = SwipeToDeleteCallback(this)
        val touchHelper = ItemTouchHelper(swipeToDelete)
        touchHelper.attachToRecyclerView(binding.rvTime)
    }

    /**
     * Every branch ends in exitWithAd. Only the first back press of a non-premium user, with no ad
     * loaded and full-screen ads on, shows the loading dialog first and exits from its callback.
     */
    override fun onBackPressed() {
        if(!isInterstitialLoaded(this)){
            if(AdState.isFullScreenEnable){
                if(!(backPressHandled)){
                    if(!isPremiumUser()){
                        showLoadingDialog {
                            exitWithAd()
                        }
                    }else{
                        exitWithAd()
                    }

                }else{
                    exitWithAd()
                }
            }else{
                exitWithAd()
            }
        }else{
            exitWithAd()
        }

    }

    private fun exitWithAd() {
        // Marked before the ad shows, so a repeated back press does not bring up the loading
        // dialog again.
        backPressHandled = true
        showInterstitialAd {
            // Once the ad callback runs, MainActivity is started with a fade and this activity
            // finishes.
            lifecycleScope.launch {
                startActivity(Intent(this@HistoryActivity, MainActivity::class.java))
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                finish()
            }
        }
    }

    // observe the history list
    private suspend fun observeHistory() {
        val loader = HistoryListLoader(this)
        // Each list the view model emits is handed to the loader while the activity is at least
        // started.
        getHistoryViewModel()
            .loadHistory()
            .observe(this) { loader(it) }
    }


    companion object {
        const val NO_RESULT_CODE = 0
    }

    /** The clear button's action: deletes every calculation, and the observed list then shows none. */
    class LoadHistoryAction(private val activity: HistoryActivity) : () -> Unit {

        override fun invoke() {
            // The list is not touched here; the emptied history arrives through the LiveData
            // observed in observeHistory.
            activity.lifecycleScope.launch { activity.getHistoryViewModel().deleteAll() }
        }
    }
}
