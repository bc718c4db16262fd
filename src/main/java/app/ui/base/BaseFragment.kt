/*
 * Provides a base for screens whose views come from a ViewBinding. onCreateView stores the binding
 * that subclasses build in createBinding, and onDestroyView clears it, so binding is only usable
 * between the two. The class also holds view models shared with the host activity, helpers for
 * guarded or faded navigation, and two ways to style and show the support action bar title.
 * onOptionsItemSelected toggles the current favorite and shows info dialogs keyed by the
 * calculator name in calculatorViewModel.filter. onViewCreated turns on the options menu and
 * registers a back callback that asks isBackHandled before letting the press go on.
 */
package app.ui.base

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.billing.BillingViewModel
import app.calculator.viewmodel.MainViewModel
import app.dialogs.AppPreferences
import app.dialogs.AppUtils
import app.dialogs.CustomTypefaceSpan
import app.favorite.data.FavoriteEntity
import app.gpa.GpaViewModel
import com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel
import app.ui.base2.FeedbackViewModel
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import currency.CurrencyViewModel
import image.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moreitems.MoreItemsViewModel

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    /**
     * Holds the binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: B? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a coroutine that finishes after the view is gone.
     */
    val binding get() = _binding!!
    /**
     * Neither this nor billingViewModel is assigned in this class, so reading either before a
     * subclass or caller sets it throws UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreferences
    lateinit var billingViewModel: BillingViewModel
    /**
     * Scoped to this fragment, so each screen gets its own instance.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * The activity-scoped models are shared by every fragment in the same activity; the favorite
     * toggle and info dialogs read this one's selectedId and filter as left by whichever screen
     * set them.
     */
    val calculatorViewModel: MoreItemsViewModel by activityViewModels()
    private val adViewModel: HistoryViewModel by activityViewModels()
    val aboutViewModel: GpaViewModel by activityViewModels()
    private val resultViewModel: FeedbackViewModel by activityViewModels()
    val unitViewModel: SettingsViewModel by activityViewModels()
    val dataViewModel: CurrencyViewModel by activityViewModels()
    /**
     * Exposed as a plain field for Java callers; it is not read in this class.
     */
    @JvmField
    var firstLaunch = true
    /**
     * Sixty seconds, in milliseconds.
     */
    val timeoutMillis: Long = 60000L
    /**
     * Posts work to the UI thread whichever thread calls it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Subclasses return true after consuming a back press themselves; the default false lets the
     * press go on to the activity.
     */
    open fun isBackHandled(): Boolean = false

    /**
     * Navigates by id only when a current destination exists and the id is either an action of
     * that destination or a node anywhere in the graph, nested graphs included; otherwise it logs
     * instead of throwing.
     */
    fun navigateTo(actionId: Int) {
        val navController = NavHostFragment.findNavController(this)
        val currentDestId = navController.currentDestination?.id

        // Check if action is available from the current destination
        val currentDestinationHasAction =
            navController.currentDestination?.getAction(actionId) != null

        // Find destination node
        val destinationNode = navController.graph.findNode(actionId, true)

        // Example: an id that names a destination but is not an action of the current one still
        // passes this check.
        if (currentDestId != null && (currentDestinationHasAction || destinationNode != null)) {
            try {
                navController.navigate(actionId, null, null)
            } catch (e: IllegalArgumentException) {
                Log.d(
                    "NavigationError",
                    "Failed to navigate to $actionId from $currentDestId",
                    e
                )
            }
        } else {
            Log.d(
                "NavigationError",
                "Navigation action/destination $actionId cannot be found from the current destination $currentDestId"
            )
        }
    }

    /**
     * Navigates without the checks used by navigateTo, fading in and out both when entering and
     * when popping back.
     */
    fun navigateWithFade(destinationId: Int, args: Bundle? = null) {
        val navController = findNavController()
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

        navController.navigate(destinationId, args, navOptions)
    }


    /**
     * Final, so every subclass goes through createBinding and the binding field stays in step with
     * the view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * Called on each view creation; the root of the returned binding becomes the fragment's view.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Clearing after super releases the view hierarchy, so the fragment, which can outlive its
     * view on the back stack, does not keep holding it.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionFavorite -> {
                // Database work runs on the IO dispatcher, in a scope tied to the fragment
                // lifecycle rather than the view lifecycle.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Toggles the favorite: if it is not yet one, a row with filter and selectedId
                    // is added; if it already is one, it is removed by selectedId.
                    if (!calculatorViewModel.isFavorite(calculatorViewModel.selectedId)) {
                        calculatorViewModel.insertData(
                            FavoriteEntity(
                                0,
                                calculatorViewModel.filter,
                                calculatorViewModel.selectedId
                            )
                        )
                        // Menu icons must be changed on the main thread, so the coroutine switches
                        // back for each icon update.
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite_filled)
                        }
                    } else {
                        // In this branch the icon changes before the delete runs, the reverse of
                        // the order in the insert branch.
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite)
                        }
                        calculatorViewModel.deleteByResourceId(calculatorViewModel.selectedId)
                    }

                }

            }

            R.id.actionInfo -> {
                // Compared against localized string resources, so the match follows the current
                // language; the first equal branch wins, and an unmatched name shows nothing while
                // still returning true.
                val actualValue = calculatorViewModel.filter

                when (actualValue) {
                    getString(R.string.bmi) -> {
                        val body = getString(R.string.bmi_body)
                        val formula = getString(R.string.bmi_formula)
                        // The title is the calculator name plus a suffix from AppUtils; the fuel
                        // cost, fuel consumption and date branches pass the name alone.
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.discount_calculator) -> {
                        val body = getString(R.string.discount_body)
                        val formula = getString(R.string.discount_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.salary_claculator) -> {
                        val body = getString(R.string.salary_body)
                        val formula = getString(R.string.salary_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.tax_calculator) -> {
                        val body = getString(R.string.tax_body)
                        val formula = getString(R.string.tax_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.tip_calculator) -> {
                        val body = getString(R.string.tip_body)
                        val formula = getString(R.string.tip_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.loan_calculator) -> {
                        val body = getString(R.string.loan_body)
                        val formula = getString(R.string.loan_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.saving_calculator) -> {
                        val body = getString(R.string.saving_body)
                        val formula = getString(R.string.saving_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    getString(R.string.fuel_cost_calculator) -> {
                        val body = getString(R.string.fuel_cost_body)
                        val formula = getString(R.string.fuel_cost_formula)
                        AppUtils.showInfoDialog(requireActivity(), calculatorViewModel.filter, body, formula)

                    }

                    getString(R.string.fuel_consumption_calculator) -> {
                        val body = getString(R.string.fuel_consumption_body)
                        val formula = getString(R.string.fuel_consumption_formula)
                        AppUtils.showInfoDialog(requireActivity(), calculatorViewModel.filter, body, formula)

                    }

                    getString(R.string.percentage_claculator) -> {
                        val body = getString(R.string.percentage_body)
                        val formula = getString(R.string.percentage_formula)
                        AppUtils.showInfoDialog(
                            requireActivity(),
                            "${calculatorViewModel.filter}${AppUtils.getTitleSuffix(requireActivity())}",
                            body,
                            formula
                        )

                    }

                    // The date screen uses the age texts.
                    getString(R.string.date_and_calculator) -> {
                        val body = getString(R.string.age_body)
                        val formula = getString(R.string.age_formula)
                        AppUtils.showInfoDialog(requireActivity(), calculatorViewModel.filter, body, formula)
                    }
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items report the click as consumed.
        return true
    }

    /**
     * Styles the title with an asset font and the icon color, enables the up arrow and shows the
     * action bar, all only when the host is an AppCompatActivity.
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String,
        onBackIconClick: (View) -> Unit = { }
    ) {
        // Configure the action bar only when hosted by an AppCompatActivity
        (activity as? AppCompatActivity)?.let { activity ->
            // Initialize and configure the toolbar
            activity.setSupportActionBar(toolbar)

            // Set up custom typeface in the title
            val typeface = Typeface.createFromAsset(activity.assets, "Roboto_Medium.ttf")
            // Both spans cover the whole title; exclusive-exclusive means text later added at
            // either end would not pick them up.
            val spannableTitle = SpannableString(title).apply {
                setSpan(
                    CustomTypefaceSpan(typeface),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.iconColor)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // apply returns the action bar, so the also block runs only when one exists, and then
            // sets the styled title.
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                show()
            }?.also {
                activity.supportActionBar?.title = spannableTitle
            }
            // The listener set below replaces this one, because it is installed afterwards and for
            // any host.
            toolbar.setNavigationOnClickListener { onBackIconClick(it) }
        }

        // Set after the block above and for any host, so this is the listener that stays: the
        // navigation icon sends a back press through the dispatcher, which reaches the callback
        // registered in onViewCreated.
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Works like setupToolbar but accepts a null toolbar and sets no navigation listener; the font
     * and color lookups use requireContext and requireActivity, which throw when the fragment is
     * detached, even though the action bar steps are skipped for other hosts.
     */
    fun setToolbarTitle(toolbar: Toolbar?, title: String) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        val typeface = Typeface.createFromAsset(requireContext().assets, "Roboto_Medium.ttf")
        val spannableTitle = SpannableString(title).apply {
            setSpan(typeface?.let { CustomTypefaceSpan(it) }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(resources, R.color.iconColor, requireActivity().theme)
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        (activity as? AppCompatActivity)?.supportActionBar?.title = spannableTitle
    }

    /** The same, called on the screen's own toolbar. */
    @JvmName("setTitleOfToolbar")
    fun Toolbar.setToolbarTitle(title: String) = setToolbarTitle(this, title)

    /**
     * Enables the options menu so onOptionsItemSelected receives clicks, then registers a back
     * callback tied to the view lifecycle, so the callback is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setHasOptionsMenu(true)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // When the subclass does not handle the press, the callback disables itself before
                // re-dispatching, so the activity's back handling skips it instead of calling it
                // again; it stays disabled, so later presses on this view go straight past it.
                override fun handleOnBackPressed() {
                    if (!isBackHandled()) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Zero, for calls that take a flags value and need none.
         */
        const val NO_FLAGS = 0
    }
}
