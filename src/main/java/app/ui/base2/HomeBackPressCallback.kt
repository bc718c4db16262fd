/*
 * Handles back presses on the home screen and is always enabled. An open nested drawer makes back
 * call resetNativeAd. Otherwise, if a native ad is cached or no rating is recorded, the network is
 * up and do_not_show_rate is unset, it shows an ExitDialogFragment whose result opens feedback.
 * Every other path uses a double-press exit: the first press sets isScientificPadOpen, shows a
 * toast and clears the flag after 2000 ms; a second press inside that window calls finishAffinity.
 */
package app.ui.base2

import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import app.dialogs.AppUtils
import app.dialogs.ExitDialogFragment
import app.ui.binding.MainDrawerBinding
import ads.NativeAdHolder
import ads.isNetworkAvailable
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class HomeBackPressCallback(private val fragment: HomeFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The cast requires the fragment's binding to be a MainDrawerBinding; any other type
        // throws ClassCastException.
        val layout = fragment.binding as MainDrawerBinding
        if (layout.nestedDrawer.isOpen) {
            fragment.resetNativeAd()
        } else {
            // Example: if a rating was given and no native ad is cached, back goes straight to the
            // double-press branch at the bottom, even when online.
            if (NativeAdHolder.nativeAd != null ||
                !fragment.appPreference.sharedPreferences.getBoolean("is_rating_given", false)
            ) {
                if (isNetworkAvailable(fragment.requireActivity())) {
                    if (!fragment.appPreference.sharedPreferences.getBoolean("do_not_show_rate", false))
                    {
                        val exitDialogFragment = ExitDialogFragment()
                        exitDialogFragment.onResultCallback = OpenFeedbackAction(fragment)
                        fragment.appOpenAdManager = exitDialogFragment
                        exitDialogFragment.show(
                            fragment.requireActivity().supportFragmentManager,
                            "")
                    } else if (fragment.isScientificPadOpen) {
                        // Reached when do_not_show_rate is set and this press came within 2000 ms
                        // of the previous one.
                        fragment.requireActivity().finishAffinity()
                    } else {
                        fragment.isScientificPadOpen = true
                        AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.press_again_to_exit))
                        // The delayed reset makes a 2-second window. Presses at 0 ms and 1500 ms
                        // exit, while presses at 0 ms and 2500 ms just show the toast twice.
                        Handler(Looper.getMainLooper()).postDelayed({
                            fragment.isScientificPadOpen = false
                        }, 2000)
                    }
                } else {
                    if (fragment.isScientificPadOpen) {
                        fragment.requireActivity().finishAffinity()
                    } else {
                        fragment.isScientificPadOpen = true
                        AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.press_again_to_exit))
                        Handler(Looper.getMainLooper()).postDelayed({
                            fragment.isScientificPadOpen = false
                        }, 2000)
                    }
                }
            } else {
                if (fragment.isScientificPadOpen) {
                    fragment.requireActivity().finishAffinity()
                } else {
                    fragment.isScientificPadOpen = true
                    AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.press_again_to_exit))
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.isScientificPadOpen = false
                    }, 2000)
                }
            }
        }
    }
}
