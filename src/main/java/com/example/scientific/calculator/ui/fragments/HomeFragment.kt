/*
 * Hosts the calculator screen and wires its parts to small helper objects. onViewCreated finds the
 * expression and result fields, binds keys and drawer rows to listeners that carry this fragment
 * and a kind number, and launches five coroutines on the view's lifecycle. Every edit of the
 * expression is saved through the view model and, if non-empty, sent there to be calculated. The
 * stored expression is put back on each resume, and each view creation asks Play for update info.
 */
package com.example.scientific.calculator.ui.fragments

import android.Manifest
import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.calculator.viewmodel.MainViewModel
import app.dialogs.AppUtils
import app.dialogs.ExitDialogFragment
import app.dialogs.SnackbarBinder
import app.ui.base2.BaseHomeFragment
import app.ui.base2.CalculatorButtonTouchListener
import app.ui.base2.CameraPermissionRequester
import app.ui.base2.HomeBackPressCallback
import app.ui.base2.HomeClickListener
import app.ui.base2.HomeCopyResultAction
import app.ui.base2.HomeInitViewsCoroutine
import app.ui.base2.HomeInstallStateListener
import app.ui.base2.HomeLongClickListener
import app.ui.base2.HomeSetupObserversCoroutine
import app.ui.base2.HomeUpdateCheckAction
import app.ui.base2.LifecycleRepeatCollector
import app.ui.base2.MoreToolsNavigator
import app.ui.base2.ThemeToggleAction
import app.ui.base2.loadGpaCourses
import app.ui.base2.loadMoreItems
import app.ui.binding.MainDrawerBinding
import com.android.billingclient.api.ProductDetails
import com.example.scientific.calculator.customviews.CalculatorEditText
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.launch
import languages.LanguageAdapter
import moreitems.MoreItemsViewModel
import utils.setOnClickAction
import app.ui.base2.OpenSettingsAction as OpenAppSettingsAction

/**
 * The calculator home: keypads enter an expression, the calculator view model computes it as it is
 * typed and the result shows below it; "=" keeps the result and saves the calculation in history.
 * The drawer opens settings, tools, currency, language, feedback and rating.
 */
class HomeFragment : BaseHomeFragment<MainDrawerBinding>() {

    /**
     * Set in onViewCreated; as lateinit, reading either field earlier throws.
     */
    lateinit var expressionView: CalculatorEditText
    lateinit var resultView: CalculatorEditText

    /**
     * Alias of the base class's view model.
     */
    val primaryViewModel: MainViewModel get() = viewModel

    /** Set by the first back press; a second one within two seconds leaves the app. */
    var isScientificPadOpen = false
    /** Set after "=" has moved the result up: the next number key starts a new expression. */
    var isDrawerListenerAdded = false
    var isNativeAdShown = false
    @JvmField
    var currentAnimator: Animator? = null
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var rateDialogHelper: LanguageAdapter? = null
    var adManager: ProductDetails? = null
    var appOpenAdManager: ExitDialogFragment? = null
    /** Play in-app updates: the check starts with the home's view; none answers under the host. */
    var reviewManager: AppUpdateManager? = null
    val updateRequestCode = 100
    /**
     * Kept as one instance so onDestroy can unregister the same object.
     */
    val installStateListener = HomeInstallStateListener(this)

    /** Camera permission for the image AI screen: granted opens it, refused for good offers settings. */
    val activityLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                Analytics.logEvent("home_screen_ai_button")
                navigateTo(R.id.action_homeActivity_to_imageAIFragment)
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Reached only when the request is refused and no rationale is to be shown, which
                // after a refusal means the system will not ask again.
                AppUtils.showPermissionDialog(requireActivity(), getString(R.string.camera_permission_needed), OpenSettingsAction(this), {})
            } else {
                AppUtils.showToast(requireActivity(), "Camera permission denied")
            }
        }

    /**
     * Read live from the field on each access, never cached.
     */
    val expressionText: String get() = expressionView.text.toString()
    val resultText: String get() = resultView.text.toString()

    fun setResultText(text: String) {
        // Does not run onExpressionChanged; only the expression field has the text watcher.
        resultView.setText(text)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainDrawerBinding =
        MainDrawerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields sit in the footer layout, so they are found from its root.
        expressionView = binding.footer.rootView.findViewById(R.id.expressionInput)
        resultView = binding.footer.rootView.findViewById(R.id.resultInput)
        // Keys write the expression; the system keyboard stays hidden while the cursor still moves.
        expressionView.showSoftInputOnFocus = false
        // Fires after every change, including setText from clearExpression and onResume, so those
        // edits are saved and recomputed too.
        expressionView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onExpressionChanged()
            }
        })
        // Tied to the view's lifecycle, so the callback is dropped with the view and added again
        // for a new one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeBackPressCallback(this))
        bindKeys()
        bindMenus()
        // Only the exact stored value "Rad" shows rad; any other or missing value shows deg.
        binding.tabs.angleUnitButton.text = getString(
            if (appPreference.getString("app_angle_type", "Deg") == "Rad") R.string.rad else R.string.deg
        )
        // Shows the name the language screen saved under "LocalName", and English until one is
        // saved.
        binding.bottomSheet.languageName.text = appPreference.getString("LocalName", "English")
        // All five coroutines use the view's lifecycle scope, so they are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HomeSetupObserversCoroutine(this@HomeFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { HomeInitViewsCoroutine(this@HomeFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { LifecycleRepeatCollector(this@HomeFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { loadMoreItems() }
        viewLifecycleOwner.lifecycleScope.launch { loadGpaCourses() }
        // Created once per fragment instance and kept across view recreations.
        if (reviewManager == null) reviewManager = AppUpdateManagerFactory.create(requireActivity())
        // Only success is handled; if the update-info request fails, the screen stays as it is.
        reviewManager?.appUpdateInfo?.addOnSuccessListener(HomeUpdateCheckAction(this))
    }

    override fun onDestroy() {
        // Done in onDestroy rather than with the view, since reviewManager outlives view
        // recreation.
        reviewManager?.unregisterListener(installStateListener)
        super.onDestroy()
    }

    /** The update is downloaded: a snackbar over the main screen offers the restart that installs it. */
    fun onUpdateDownloaded() {
        // LENGTH_INDEFINITE keeps the snackbar up until the restart action dismisses it; its own
        // text is empty.
        val snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE)
        val restart = SnackbarBinder(requireActivity())()
        // Dismisses the snackbar first, then asks Play to complete the update, which restarts the
        // app.
        restart.actionButton.setOnClickListener { snackbar.dismiss(); reviewManager?.completeUpdate() }
        (snackbar.view as ViewGroup).addView(restart.root)
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        // The stored expression comes back, also the one picked in the history screen.
        val stored = appPreference.getString("app_expression_string", "")
        // Skips setText when nothing changed, since setting text fires the watcher and recomputes.
        // After a restore the cursor goes to the end, e.g. position 4 for "12+3".
        if (stored != expressionText) {
            expressionView.setText(stored)
            expressionView.setSelection(stored.length)
        }
    }

    private fun onExpressionChanged() {
        val expression = expressionText
        // Saved through the view model on every change, empty text included.
        primaryViewModel.saveExpression(expression)
        // Resets to the normal colour, so an error colour from an earlier result does not stay.
        resultView.setTextColor(resolveThemeColor(false))
        // An empty expression is not sent for calculation; the result is blanked here instead.
        if (expression.isEmpty()) {
            setResultText("")
        } else {
            primaryViewModel.calculate(expression)
        }
    }

    private fun bindKeys() {
        val pad = binding.toolbarGroup
        val keyPad = binding.tabs
        // All these keys from both keypads share kind 0 and are handled alike by the touch
        // listener.
        val inputKeys = listOf(
            pad.buttonTwo, pad.buttonThree, pad.buttonFour, pad.buttonFive, pad.buttonSix, pad.buttonSeven,
            pad.buttonEight, pad.buttonNine, pad.buttonTen, pad.buttonEleven, pad.buttonTwelve,
            pad.buttonThirteen, pad.buttonFourteen, pad.buttonFifteen, pad.buttonSixteen, pad.buttonSeventeen,
            pad.buttonEighteen, pad.buttonNineteen, pad.buttonTwenty, pad.buttonTwentyTwo, pad.buttonTwentyThree,
            pad.buttonTwentyFive,
            keyPad.key1, keyPad.key2, keyPad.sinButton, keyPad.cosButton, keyPad.tanButton, keyPad.key3, keyPad.key4,
            keyPad.key5, keyPad.key6, keyPad.key7, keyPad.key8, keyPad.key9, keyPad.key11, keyPad.key12, keyPad.key14,
            keyPad.key15, keyPad.key16, keyPad.key17, keyPad.key18, keyPad.key19, keyPad.key20, keyPad.key21,
            keyPad.key22, keyPad.key23, keyPad.key24, keyPad.key25, keyPad.key26, keyPad.key27, keyPad.key28,
            keyPad.key29, keyPad.key30, keyPad.key31, keyPad.key32
        )
        inputKeys.forEach { it.setOnTouchListener(CalculatorButtonTouchListener(this, 0)) }
        // Keys given the same kind act alike. For example, buttonOne and key10 both use 5, and
        // icon and key13 both use 6, one key on each keypad.
        pad.buttonTwentyOne.setOnTouchListener(CalculatorButtonTouchListener(this, 1))
        keyPad.cbAcAll.setOnTouchListener(CalculatorButtonTouchListener(this, 2))
        keyPad.angleUnitButton.setOnTouchListener(CalculatorButtonTouchListener(this, 3))
        keyPad.key0.setOnTouchListener(CalculatorButtonTouchListener(this, 4))
        pad.buttonOne.setOnTouchListener(CalculatorButtonTouchListener(this, 5))
        keyPad.key10.setOnTouchListener(CalculatorButtonTouchListener(this, 5))
        pad.icon.setOnTouchListener(CalculatorButtonTouchListener(this, 6))
        keyPad.key13.setOnTouchListener(CalculatorButtonTouchListener(this, 6))
        // The equals keys of both keypads use EQUALS_KEY.
        pad.buttonTwentyFour.setOnTouchListener(CalculatorButtonTouchListener(this, EQUALS_KEY))
        keyPad.key33.setOnTouchListener(CalculatorButtonTouchListener(this, EQUALS_KEY))
        // A long press anywhere on the footer goes to HomeLongClickListener with kind 0.
        binding.footer.rootView.setOnLongClickListener(HomeLongClickListener(this, 0))
        binding.footer.btnReset.setOnClickAction(HomeCopyResultAction(binding, this))
    }

    private fun bindMenus() {
        val menu = binding.bottomSheet
        binding.menuIcon.setOnClickListener(HomeClickListener(this, 5))
        binding.avatar.setOnClickListener(HomeClickListener(this, 2))
        binding.backIcon.setOnClickListener(HomeClickListener(this, 4))
        binding.logo.setOnClickAction(CameraPermissionRequester(this))
        binding.bottomBar.setOnClickAction(MoreToolsNavigator(this))
        binding.scrim.setOnClickListener(HomeClickListener(this, 0))
        // Closes the drawer before opening settings; the other rows pass a number to
        // HomeClickListener.
        menu.rowOne.setOnClickAction { resetNativeAd(); OpenAppSettingsAction(this)() }
        menu.rowTwo.setOnClickListener(HomeClickListener(this, 6))
        menu.rowThree.setOnClickListener(HomeClickListener(this, 1))
        menu.rowFour.setOnClickListener(HomeClickListener(this, 7))
        menu.rowFive.setOnClickListener(HomeClickListener(this, 9))
        menu.rowSix.setOnClickListener(HomeClickListener(this, 10))
        menu.rowSeven.setOnClickListener(HomeClickListener(this, 11))
        menu.logo.setOnClickListener(HomeClickListener(this, 8))
        // A new ThemeToggleAction is built on each click, with the drawer binding and this
        // fragment.
        menu.toggle.setOnClickListener { ThemeToggleAction(menu, this)() }
    }

    /** Empties the expression; the result follows through the text watcher. */
    fun clearExpression() {
        expressionView.setText("")
        // Runs after setText has already fired the watcher, which saved the empty text and blanked
        // the result.
        primaryViewModel.isReady = false
    }

    /** Swaps the basic keypad and the full scientific keypad. */
    fun toggleScientificPad() {
        val scientific = binding.tabs.root
        // Any state but VISIBLE (INVISIBLE or GONE) counts as closed, so the call then opens the
        // scientific pad.
        val open = scientific.visibility != View.VISIBLE
        scientific.visibility = if (open) View.VISIBLE else View.GONE
        // Exactly one keypad is visible after each call.
        binding.toolbarGroup.root.visibility = if (open) View.GONE else View.VISIBLE
    }

    /** Closes the drawer (before the screen it opens takes over, or on back). */
    fun resetNativeAd() {
        binding.nestedDrawer.closeDrawer(GravityCompat.START)
    }

    /** Colour of the result line: the theme's error colour, or the secondary text colour. */
    fun resolveThemeColor(isError: Boolean): Int {
        if (isError) {
            val value = TypedValue()
            // With resolveRefs true, data holds the colour value itself rather than a reference.
            requireContext().theme.resolveAttribute(com.google.android.material.R.attr.colorError, value, true)
            return value.data
        }
        // Otherwise a fixed colour resource, not a theme attribute.
        return ContextCompat.getColor(requireContext(), R.color.textSecondary)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /** Any kind above 6 makes CalculatorButtonTouchListener the equals key. */
        private const val EQUALS_KEY = 7
    }
}
