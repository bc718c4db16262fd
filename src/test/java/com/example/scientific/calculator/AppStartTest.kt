/*
 * Walks the real start sequence under Robolectric: it resolves the launcher intent, launches each
 * activity from the intent the previous one started, and taps through every screen between the
 * splash and the main screen. On the main screen it presses keypad keys on HomeFragment and checks
 * the result. A LocalServer runs for each test, and its base URL is published as the
 * stub.server.url system property and cleared afterwards. Idling for set durations lets the
 * delayed work on the main looper run, and the println lines trace the screens passed.
 */
package com.example.scientific.calculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.scientific.calculator.ui.activities.MainActivity
import com.example.scientific.calculator.ui.activities.PremiumActivity
import com.example.scientific.calculator.ui.activities.SelectLanguageActivity
import com.example.scientific.calculator.ui.activities.SplashActivity
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start as the host runs it: the manifest's launcher activity, the splash's course (first run:
 * premium offer, language choice) and the main screen, where keys typed on the keypad show their
 * result. Run alone it prints what the main screen shows (README: "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: LocalServer

    @Before
    fun startStubs() {
        server = LocalServer.start(0)
        // The property carries the server's address to the code under test.
        System.setProperty("stub.server.url", server.baseUrl())
    }

    @After
    fun stopStubs() {
        server.stop()
        // Clearing the property keeps it from reaching later tests in the same JVM.
        System.clearProperty("stub.server.url")
    }

    private fun idle(seconds: Long) {
        // idleFor advances the looper clock and runs every post that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun launch(intent: Intent): Activity {
        println("Start: ${intent.component!!.shortClassName.substringAfterLast('.')}")
        // The class is loaded from the intent's component name, so whichever activity was started
        // is built with its own intent.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle(3)
        return activity
    }

    private fun next(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun press(root: View, label: String) {
        // isShown skips keys that are hidden, so a label that also appears on a hidden panel is
        // not pressed by mistake.
        val key = views(root).first { it is TextView && it.isShown && it.text.toString() == label }
        val time = SystemClock.uptimeMillis()
        // A down and an up event 50 ms apart make a real tap, for keys that react to touch rather
        // than to performClick.
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        key.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(1)
    }

    @Test
    fun launcherReachesTheMainScreenWhereTypedKeysShowTheirResult() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        var activity = launch(launcher)
        activity.findViewById<View>(R.id.startNow).performClick()
        idle(3)
        var intent = next(activity)
        // The loop accepts the screens in between in whatever order, and however many, until the
        // intent for MainActivity comes up.
        while (intent.component!!.className != MainActivity::class.java.name) {
            activity = launch(intent)
            when (activity) {
                is PremiumActivity -> activity.findViewById<View>(R.id.ivClose).performClick()
                is SelectLanguageActivity -> activity.findViewById<View>(R.id.doneButton).performClick()
            }
            // Idling lets the click on the current screen post its next start.
            idle(2)
            intent = next(activity)
        }
        val main = launch(intent) as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the destination currently shown.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        listOf("2", "+", "3", "×", "4").forEach { press(home.requireView(), it) }
        println("Main screen: ${home.expressionText} = ${home.resultText}")
        // 2 + 3 × 4 respects precedence and gives 14.
        assertEquals("14", home.resultText)
    }
}
