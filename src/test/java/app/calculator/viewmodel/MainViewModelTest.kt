/*
 * Drives MainViewModel.calculate and reads back the result and error LiveData, so each assertion
 * pairs the shown text with an error string id, or -1 when there is no error. The test and the
 * view model hold the same AppPreferences instance, so the putString and the raw SharedPreferences
 * edit change the calculations that follow them in the same test. The same repository also backs a
 * HistoryViewModel, which shows that a row inserted through insertHistoryLambda can be read back.
 * The last test stores a theme through SettingsViewModel and reads it again through fresh
 * preference objects.
 */
package app.calculator.viewmodel

import android.app.Application
import app.currency.HistoryDatabaseProvider
import app.dialogs.AppPreferences
import app.dialogs.ThemeMode
import com.example.scientific.calculator.modules.history.domain.History
import com.example.scientific.calculator.modules.history.viewmodel.HistoryViewModel
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import history.HistoryRepository
import image.viewmodel.SettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.await

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)
    /**
     * MainViewModel and the HistoryViewModel in savedCalculationShowsInHistory share this
     * repository, so what one inserts the other can read.
     */
    private val repository = HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(app))
    private val viewModel = MainViewModel(preferences, repository)

    /** The result and error (-1 = none) that calculate shows for [expression]. */
    private fun calculate(expression: String): Pair<String, Int> {
        viewModel.calculate(expression)
        // The two !! require calculate to have set both LiveData values before it returns; a null
        // fails the test with a NullPointerException.
        return viewModel.resultLiveData.value!! to viewModel.errorLiveData.value!!
    }

    @Test
    fun evaluatesKeepsPostfixKeysAndGroupsTheAnswer() {
        assertEquals("14" to -1, calculate("2+3×4"))
        assertEquals("120" to -1, calculate("5!"))
        assertEquals("0.5" to -1, calculate("50%"))
        // a trailing operator is dropped; a leading sign gets a left operand
        assertEquals("-1" to -1, calculate("−3+2×"))
        assertEquals("1,234,567" to -1, calculate("1234567"))
        // The grouping style is read from preferences on each calculation: after the switch,
        // 1234567 groups as three digits and then pairs, giving 12,34,567.
        preferences.putString("app_number_separator", "INDIAN")
        assertEquals("12,34,567" to -1, calculate("1234567"))
    }

    @Test
    fun closesOpenParenthesesOnlyWithSmartCalculation() {
        assertEquals("35" to -1, calculate("5×(3+4"))
        // historyExpression keeps the text as typed, without the parenthesis that smart
        // calculation closed to get 35.
        assertEquals("5×(3+4", viewModel.historyExpression)
        assertEquals("5" to -1, calculate("(2+3("))
        // commit writes synchronously, so the next calculate already runs with smart calculation
        // off and reports R.string.invalid with an empty result.
        preferences.sharedPreferences.edit().putBoolean("app_smart_calculation", false).commit()
        assertEquals("" to R.string.invalid, calculate("5×(3+4"))
    }

    @Test
    fun reportsTheEngineError() {
        // Each engine error maps to its own string id and leaves the result empty.
        assertEquals("" to R.string.divide_by_zero, calculate("5÷0"))
        assertEquals("" to R.string.invalid, calculate("×"))
        assertEquals("" to R.string.domain_error, calculate("π!"))
        // an operator pair the engine cannot read fails outside its own error types
        assertEquals("" to R.string.error, calculate("2×÷3"))
    }

    @Test
    fun savedCalculationShowsInHistory() = runBlocking {
        calculate("(2+3")
        // The fixed time 1_000 lets the list read back be compared with History equality.
        insertHistoryLambda(viewModel, History(1_000, viewModel.historyExpression, viewModel.resultLiveData.value!!))
        // The new view model reads the shared repository; the list is awaited until it is
        // non-empty.
        val history = HistoryViewModel(app, preferences, repository).historyData!!.await { it.isNotEmpty() }
        assertEquals(listOf(History(1_000, "(2+3", "5")), history)
    }

    @Test
    fun themeIsStoredAndReadBack() {
        SettingsViewModel(preferences).setTheme(ThemeMode.DARK)
        // A separate AppPreferences reads the enum name under app_theme, so setTheme wrote it to
        // storage and not only to memory.
        assertEquals("DARK", AppPreferences(app).getString("app_theme", ""))
        assertEquals(ThemeMode.DARK, SettingsViewModel(AppPreferences(app)).themeLiveData.value)
    }
}
