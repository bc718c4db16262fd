/*
 * Shows an intro screen in front of the history feature. onCreate loads the stored history through
 * the history view model and keeps the latest list in the history field. One button opens
 * MainActivity, and the other launches HistoryActivity with a copy of that list as an extra. Both
 * paths set boolean flags in appPreference: moveToHome when the screen is created, and
 * moveToHistory just before the history screen starts.
 */
package com.example.scientific.calculator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.injection.BaseHistoryIntroActivity
import app.ui.binding.FooterBinding
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.example.scientific.calculator.modules.history.domain.History
import kotlinx.coroutines.launch
import utils.setOnClickAction

/* =========================================================
   Coroutine run when the history button is clicked
   ========================================================= */
private suspend fun HistoryIntroScreen.HistoryLaunchCoroutine(activity: HistoryIntroScreen) {
    // The flag is written before startActivity, so it is already stored when the history screen
    // starts.
    activity.appPreference.putBoolean("moveToHistory", true)
    val intent = Intent(activity, HistoryActivity::class.java).apply {
        putExtra(
            "history",
            ArrayList(activity.history)
        )
    }
    activity.startActivity(intent)
}

class HistoryIntroScreen : BaseHistoryIntroActivity<ViewBinding>() {


    /**
     * Holds the most recent list from the history observer and starts empty, so a click before the
     * first emission sends an empty list.
     */
    var history: List<History> = ArrayList()


    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.history_intro_screen, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.guideline
        // Same chain as in FeedbackActivity: missingId is advanced before each lookup, so a failed
        // lookup leaves it naming the absent view. For example, a missing guideline4 yields
        // R.id.guideline4 in the message.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
            missingId = R.id.guideline4
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4) != null) {
                missingId = R.id.historyAnimation
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.historyAnimation) != null) {
                    missingId = R.id.moveToHistory
                    val moveToHistory = ViewBindings.findChildViewById<MaterialButton>(view, R.id.moveToHistory)
                    if (moveToHistory != null) {
                        missingId = R.id.skipButton
                        val skipButton = ViewBindings.findChildViewById<TextView>(view, R.id.skipButton)
                        if (skipButton != null) {
                            missingId = R.id.textView35
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView35) != null) {
                                // Only moveToHistory and skipButton are kept; the root cast
                                // requires a ConstraintLayout at the top of the layout.
                                return FooterBinding(view as ConstraintLayout, moveToHistory, skipButton)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ---------- 1. Observe history ---------- */
        lifecycleScope.launch {
            // The observer is tied to this activity's lifecycle, so updates stop once the activity
            // is destroyed. Each emission replaces history wholesale and logs its size.
            getHistoryViewModel()
                .loadHistory()
                .observe(this@HistoryIntroScreen) { list ->
                    Log.d("HISTORY_SIZE", list.size.toString())

                    history = list

                }
        }

        /* ---------- 2. Hand-off to MainActivity ---------- */

        val footer = binding as FooterBinding
        // Set on every creation, before either button is pressed.
        appPreference.putBoolean("moveToHome", true)
        // Opens MainActivity without finishing this screen.
        footer.resultTxt1.setOnClickAction {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
        }

        footer.btnReset.setOnClickAction {
            // Launched in lifecycleScope because HistoryLaunchCoroutine is a suspend function; the
            // coroutine is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                HistoryLaunchCoroutine(activity = this@HistoryIntroScreen)
            }
        }


    }
}
