/*
 * Base activity that inflates a subclass's view binding, applies the language returned by
 * MainViewModel to the resources, and runs a shared toolbar menu for the calculator screens. Menu
 * visibility and the info dialog are both chosen by comparing MoreItemsViewModel.filter with
 * localized string resources, so the filter must hold the text of one of those strings. The
 * favorite toggle reads and writes favorites on the IO dispatcher and then switches to the main
 * thread to swap the icon. View models are created lazily per activity and exposed through getters
 * so subclasses share the same instances. binding is set in onCreate and cleared in onDestroy.
 */
package app.ui.base

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.billing.BillingViewModel
import app.calculator.viewmodel.MainViewModel
import app.dialogs.AppPreferences
import app.dialogs.AppUtils
import app.dialogs.CustomTypefaceSpan
import app.favorite.data.FavoriteEntity
import app.gpa.GpaViewModel
import com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel
import currency.CurrencyViewModel
import image.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moreitems.MoreItemsViewModel
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import ads.HomeBannerConfigFetcher
import ads.RemoteConfigRepo
import app.ui.base2.FeedbackViewModel
import java.util.Locale

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Null before onCreate and after onDestroy, so subclasses should only read it between those
     * two callbacks.
     */
    protected var binding: B? = null

    /**
     * This class never assigns these lateinit fields, so reading one before it has been set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingViewModel: BillingViewModel
    lateinit var interstitialAds: HomeBannerConfigFetcher
    lateinit var bannerAds: RemoteConfigRepo
    lateinit var appPreference: AppPreferences

    /**
     * Called once, from onCreate, before setContentView; the root of the returned binding becomes
     * the activity's content view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): B


    /**
     * viewModels() creates the instance on first access and keeps it for this activity; onCreate
     * reads the language from it through getMainViewModel.
     */
    private val settingsViewModelLazy: MainViewModel by viewModels()
    fun getMainViewModel() = settingsViewModelLazy

    /**
     * Its filter and selectedId drive the menu: which items are visible, which info dialog opens
     * and which favorite row is checked, added or removed.
     */
    private val calculatorViewModelLazy: MoreItemsViewModel by viewModels()
    fun getSelectedViewModel() = calculatorViewModelLazy

    private val unitViewModelLazy: HistoryViewModel by viewModels()
    fun getHistoryViewModel() = unitViewModelLazy

    private val favoriteViewModelLazy: GpaViewModel by viewModels()
    fun getFavoriteViewModel() = favoriteViewModelLazy

    private val feedbackViewModelLazy: FeedbackViewModel by viewModels()

    private val historyViewModelLazy: SettingsViewModel by viewModels()
    fun getSettingsViewModel() = historyViewModelLazy

    private val currencyViewModelLazy: CurrencyViewModel by viewModels()


    private var isTimerEnabled = true
    private val timeoutMillis = 60000L // 1 minute

    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * The up arrow enabled here is routed to onSupportNavigateUp, which behaves like the back
     * button.
     */
    fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Set the custom title with desired style
        val typeface = Typeface.createFromAsset(assets, "Roboto_Medium.ttf")
        val spannableTitle = SpannableString(title)
        val customTypefaceSpan = typeface?.let { CustomTypefaceSpan(it) }
        // The span covers the whole title from 0 to its length; with SPAN_EXCLUSIVE_EXCLUSIVE,
        // text later inserted at either edge would not take the font.
        spannableTitle.setSpan(
            customTypefaceSpan,
            0,
            spannableTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the color of the title
        val titleColor =
            ResourcesCompat.getColor(resources, R.color.iconColor, theme)
        val colorSpan = ForegroundColorSpan(titleColor)
        // This second span covers the same range as the font span, so every character gets both
        // the custom font and the iconColor color.
        spannableTitle.setSpan(
            colorSpan,
            0,
            spannableTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This only shows because title display was enabled at the start of this method.
        supportActionBar?.title = spannableTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the binding using the provided function from subclasses
        binding = inflateBinding(layoutInflater)
        // The non-null assertion holds because binding was assigned on the line before.
        setContentView(binding!!.root)
        // Retrieve preferred language
        val preferredLanguage = getMainViewModel().getPhoneLanguages()
        // Create a new locale based on the preferred language
        val newLocale = Locale.forLanguageTag(preferredLanguage)
        // Set the new locale parameters
        val configuration = resources.configuration
        // Changes both the default JVM locale and the resource configuration, so later getString
        // calls, such as those compared with filter in the menu code, resolve in the chosen
        // language.
        Locale.setDefault(newLocale)
        configuration.setLocale(newLocale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Rules: the unit, world time, hexadecimal and GPA screens hide only Info; the tools, feedback
     * and salary screens hide both Favorite and Info; all other filters keep both visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val actionFavorite = menu.findItem(R.id.actionFavorite)
        val actionInfo = menu.findItem(R.id.actionInfo)
        if (getSelectedViewModel().filter == getString(R.string.unit_calculator)
            || getSelectedViewModel().filter == getString(R.string.world_time_converter)
            || getSelectedViewModel().filter == getString(R.string.hexa_decimal_converter)
            || getSelectedViewModel().filter == getString(R.string.gpa_calculator)
        ) {
            actionInfo.isVisible = false
        } else if (getSelectedViewModel().filter == getString(R.string.tools) ||
            getSelectedViewModel().filter == getString(R.string.feedback) ||  getSelectedViewModel().filter == getString(R.string.salary_claculator)
        ) {
            actionFavorite.isVisible = false
            actionInfo.isVisible = false
        }
        // Show whether the current screen is already a favorite
        lifecycleScope.launch(Dispatchers.IO) {
            if (getSelectedViewModel().isFavorite(getSelectedViewModel().selectedId)) {
                withContext(Dispatchers.Main) {
                    actionFavorite.setIcon(R.drawable.ic_favorite_filled)
                }
            } else {
                withContext(Dispatchers.Main) {
                    actionFavorite.setIcon(R.drawable.ic_favorite)
                }
            }

        }
        // Returns before the coroutine finishes, so the Favorite icon shows its default from the
        // menu resource until the lookup completes.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the destroyed activity no longer keeps a reference to
        // its views.
        binding = null
    }

    /**
     * Final, so subclasses cannot take over these items; any other item id is passed to the
     * superclass and its result returned.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionFavorite -> {
                // Toggle: if selectedId is not yet a favorite, insert a FavoriteEntity built from
                // 0L, the filter and selectedId, then show the filled icon. Otherwise, show the
                // outline icon first and then delete by selectedId.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (!getSelectedViewModel().isFavorite(getSelectedViewModel().selectedId)) {
                        getSelectedViewModel().insertData(
                            FavoriteEntity(
                                0L,
                                getSelectedViewModel().filter,
                                getSelectedViewModel().selectedId
                            )
                        )
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite_filled)
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            item.setIcon(R.drawable.ic_favorite)
                        }
                        getSelectedViewModel().deleteByResourceId(getSelectedViewModel().selectedId)
                    }
                }
            }

            // Picks the body and formula strings by filter. For example, a filter equal to
            // getString(R.string.tip_calculator) opens the tip dialog titled with the filter plus
            // AppUtils.getTitleSuffix. A filter with no matching case shows nothing, but the event
            // is still consumed.
            R.id.actionInfo -> {
                when (getSelectedViewModel().filter) {
                    getString(R.string.bmi) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.bmi_body),
                        formula = getString(R.string.bmi_formula)
                    )

                    getString(R.string.discount_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.discount_body),
                        formula = getString(R.string.discount_formula)
                    )

                    getString(R.string.salary_claculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.salary_body),
                        formula = getString(R.string.salary_formula)
                    )

                    getString(R.string.tax_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.tax_body),
                        formula = getString(R.string.tax_formula)
                    )

                    getString(R.string.tip_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.tip_body),
                        formula = getString(R.string.tip_formula)
                    )

                    getString(R.string.loan_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.loan_body),
                        formula = getString(R.string.loan_formula)
                    )

                    getString(R.string.saving_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.saving_body),
                        formula = getString(R.string.saving_formula)
                    )

                    // The fuel cost, fuel consumption and date dialogs use the bare filter as
                    // their title, without the suffix.
                    getString(R.string.fuel_cost_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter,
                        message = getString(R.string.fuel_cost_body),
                        formula = getString(R.string.fuel_cost_formula)
                    )

                    getString(R.string.fuel_consumption_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter,
                        message = getString(R.string.fuel_consumption_body),
                        formula = getString(R.string.fuel_consumption_formula)
                    )

                    getString(R.string.percentage_claculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter + AppUtils.getTitleSuffix(this),
                        message = getString(R.string.percentage_body),
                        formula = getString(R.string.percentage_formula)
                    )

                    // This case shows the age body and formula texts.
                    getString(R.string.date_and_calculator) -> AppUtils.showInfoDialog(
                        activity = this,
                        title = getSelectedViewModel().filter,
                        message = getString(R.string.age_body),
                        formula = getString(R.string.age_formula)
                    )


                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached for both Favorite and Info, marking the click as handled even though the
        // favorite work is still running in the background.
        return true
    }

    /**
     * Final; the toolbar's up arrow acts like the back button, and returning true marks the
     * navigation as handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        // Handle the back button click
        onBackPressed()
        return true
    }

}
