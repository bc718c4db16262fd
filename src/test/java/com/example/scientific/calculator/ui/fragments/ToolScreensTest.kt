/*
 * Opens each tool screen inside a running main activity and checks its calculations by pressing
 * the screen's own keys and reading the shown text. start builds the activity and keeps its
 * controller and the navigation host. open sets the tools list's chosen key on the activity's
 * MoreItemsViewModel before navigating, so the new destination finds it already in place. type,
 * click and choose each idle the main looper for a second after acting, so results and dialogs are
 * ready to read. Lists inside dialogs are reached through the latest dialog, and a LocalServer is
 * published in stub.server.url for the whole test.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AppUtils
import app.ui.base2.SalarySettingsBottomSheet
import com.example.scientific.calculator.modules.gpa.database.CourseRoomDatabase
import com.example.scientific.calculator.ui.activities.MainActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import localserver.LocalServer
import moreitems.MoreItemsViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The tool screens' own calculation rules, driven through the running app: the main activity
 * opens each screen through its navigation graph, the keys are pressed on the screen's keypad
 * and the shown result is read back.
 */
@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    private lateinit var server: LocalServer
    private lateinit var host: NavHostFragment
    /**
     * Kept as a controller so a test can recreate the activity and read the new one.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        server = LocalServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One second lets the home screen settle before the host is looked up.
        idle()
        host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stub.server.url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens a destination as the tools list does: the tool's key is chosen first, then the screen. */
    private fun open(destination: Int, key: String? = null): Fragment {
        // The ViewModel is scoped to the activity, so the destination created next sees this
        // instance and its key.
        if (key != null) ViewModelProvider(host.requireActivity())[MoreItemsViewModel::class.java].selectedKey = key
        host.navController.navigate(destination)
        idle()
        // The destination just shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun type(screen: Fragment, keys: String) = keys.forEach { key ->
        views(screen.requireView()).first { it is Button && it.isShown && it.text.toString() == key.toString() }.performClick()
        idle()
    }

    private fun click(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Taps a row of the open unit or base list. */
    private fun choose(row: Int) {
        // Reads the list in the latest dialog, so it acts on whatever list the last click opened;
        // the row must already be bound.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
            .findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.mainItem).performClick()
        idle()
    }

    private fun text(screen: Fragment, id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun unitConverterTurnsCelsiusIntoFahrenheitAndKilogramsIntoPounds() {
        val screen = open(R.id.unitConverters)
        val categories = screen.requireView().findViewById<RecyclerView>(R.id.rvUnitItems)
        fun pick(position: Int) {
            categories.scrollToPosition(position)
            idle()
            // Scrolls first so the holder exists, then clicks the first view in the row that has a
            // click listener.
            views(categories.findViewHolderForAdapterPosition(position)!!.itemView).first { it.hasOnClickListeners() }.performClick()
            idle()
        }
        // Position 6 is the temperature category and 3 the mass one.
        pick(6)
        type(screen, "100")
        // 100 × 9 / 5 + 32 = 212.
        assertEquals("Celsius → Fahrenheit", "212", text(screen, R.id.outputText))
        // allClear empties the input before the next category.
        click(screen, R.id.allClear)
        pick(3)
        type(screen, "10")
        // 10 × 2.20462 = 22.046, shown to two places.
        assertEquals("Kilogram → Pound", "22.05", text(screen, R.id.outputText))
    }

    @Test
    fun numberBasesConvertDecimalAndHexInputsAndRefuseAnOctal9() {
        val screen = open(R.id.binaryConversion)
        // a base is picked in the screen's base lists: Binary, Octal, Decimal, Hexadecimal
        fun pick(list: Int, row: Int) {
            click(screen, list)
            choose(row)
        }
        // The screen starts from decimal in and binary out: 255 is 11111111.
        type(screen, "255")
        assertEquals("11111111", text(screen, R.id.outputText))
        // Changing only the output base recomputes the shown value from the same input.
        for ((row, shown) in listOf(1 to "377", 3 to "FF")) {
            pick(R.id.outputTv, row)
            assertEquals(shown, text(screen, R.id.outputText))
        }
        // Input becomes hexadecimal and output decimal.
        pick(R.id.inputTv, 3)
        pick(R.id.outputTv, 2)
        click(screen, R.id.allClear)
        type(screen, "AC")
        // A and C are keypad keys here, so hex AC = 10 × 16 + 12 = 172.
        assertEquals("AC" to "172", text(screen, R.id.inputText) to text(screen, R.id.outputText))
        // an octal input is refused for a 9 after other digits too
        pick(R.id.inputTv, 1)
        click(screen, R.id.allClear)
        // 1 is a valid octal digit and is taken, 9 is refused, and the toast names the whole
        // attempted input 19.
        type(screen, "19")
        assertEquals(screen.getString(R.string.octal_number_error_msg) + "19", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loanCalculatorShowsTheMonthlyInstalmentAndTheTotalInterest() {
        // LOAN_CALCULATOR is set before navigating, so the screen opens in loan mode.
        val screen = open(R.id.loanCalculator, "LOAN_CALCULATOR")
        // A field is chosen by clicking it, and the keys that follow go into it.
        click(screen, R.id.inputAmount)
        type(screen, "1000")
        click(screen, R.id.interest)
        type(screen, "12")
        click(screen, R.id.loanTerm)
        type(screen, "12")
        // 1000 at 1 % a month over 12 months: 88.85 a month, 1066.19 in all, 66.19 of it interest
        assertEquals("88.85", text(screen, R.id.monthlyPay))
        assertEquals("1,066.19", text(screen, R.id.finalPrice))
        assertEquals("66.19", text(screen, R.id.yourSaved))
        // the tip screen's loan mode works the same loan out
        val tipScreen = open(R.id.tipCalculator, "LOAN_CALCULATOR")
        // The amount goes in as before; persons and tipPercentage take the term and the rate, both
        // 12 here.
        listOf(R.id.inputAmount to "1000", R.id.persons to "12", R.id.tipPercentage to "12").forEach { (id, keys) ->
            click(tipScreen, id)
            type(tipScreen, keys)
        }
        // The tip screen places the same three results in other fields: instalment, interest,
        // total.
        assertEquals(listOf("88.85", "66.19", "1,066.19"), listOf(R.id.finalPrice, R.id.yourSaved, R.id.totalText).map { text(tipScreen, it) })
    }

    @Test
    fun loanRateTypedWithALeadingZeroKeepsItsDecimals() {
        val screen = open(R.id.loanCalculator, "LOAN_CALCULATOR")
        click(screen, R.id.inputAmount)
        type(screen, "10000")
        click(screen, R.id.interest)
        // The leading 0 and the point must both survive typing for the rate to read 0.5.
        type(screen, "0.5")
        click(screen, R.id.loanTerm)
        type(screen, "12")
        // 10000 at 0.5 % a year over 12 months
        assertEquals("835.59", text(screen, R.id.monthlyPay))
    }

    @Test
    fun costCalculatorPricesTheFuelForADistance() {
        // With this key the cost screen prices fuel from distance, consumption and price per
        // litre.
        val screen = open(R.id.costCalculator, "FUEL_COST_CALCULATOR")
        click(screen, R.id.inputAmount)
        type(screen, "150")
        click(screen, R.id.persons)
        type(screen, "15")
        click(screen, R.id.tipPercentage)
        type(screen, "2")
        // 150 km at 15 km per litre is 10 litres, at 2 a litre 20
        assertEquals("Total Cost: 20 L", text(screen, R.id.finalPrice))
        assertEquals("Total Petrol: 10 $/L", text(screen, R.id.yourSaved))
        // a second "." in the price is not taken
        type(screen, "..")
        // The field keeps only its first point, and the cost is unchanged.
        assertEquals("2." to "Total Cost: 20 L", text(screen, R.id.tipPercentage) to text(screen, R.id.finalPrice))
        // at 15 miles per gallon the 150 km are 93.21 miles: 6.21 US gallons, 23.52 litres
        click(screen, R.id.textView13)
        choose(1)
        assertEquals("Total Petrol: 23.52 $/L", text(screen, R.id.yourSaved))
    }

    @Test
    fun costCalculatorGivesTheFuelConsumptionBothWays() {
        // The same screen with this key computes consumption from distance and fuel.
        val screen = open(R.id.costCalculator, "FUEL_CONSUMPTION_CALCULATOR")
        click(screen, R.id.inputAmount)
        type(screen, "500")
        click(screen, R.id.persons)
        type(screen, "35")
        // 35 L over 500 km is 7 L per 100 km, and 500 / 35 = 14.29 km per litre
        assertEquals("7 L/100KM", text(screen, R.id.finalPrice))
        assertEquals("14.29 KM/L", text(screen, R.id.yourSaved))
    }

    @Test
    fun discountCalculatorShowsTheFinalPriceAndTheSaving() {
        val screen = open(R.id.discountCalculator, "DISCOUNT_CALCULATOR")
        // The key also sets the toolbar's title.
        assertEquals("Discount Calculator", screen.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        click(screen, R.id.inputOriginalPrice)
        type(screen, "200")
        click(screen, R.id.inputDiscount)
        type(screen, "15")
        // 200 less 15 % is 170, saving 30.
        assertEquals("170", text(screen, R.id.finalPrice))
        assertEquals("30", text(screen, R.id.yourSaved))
        // The new value replaces 200 rather than extending it, as the results below show.
        click(screen, R.id.inputOriginalPrice)
        type(screen, "49.99")
        click(screen, R.id.inputDiscount)
        type(screen, "30")
        // 49.99 × 0.3 = 14.997, shown as 15; 49.99 − 14.997 = 34.993, shown as 34.99.
        assertEquals("34.99", text(screen, R.id.finalPrice))
        assertEquals("15", text(screen, R.id.yourSaved))
    }

    @Test
    fun salaryIsWorkedOutWithTheHoursChosenInItsSettingsAlsoWhenTheSheetIsMadeAgain() {
        // var, since recreation replaces the screen.
        var screen = open(R.id.salaryCalculator, "SALARY_CALCULATOR")
        fun chooseHours(hours: String, remake: Boolean) {
            // the settings key takes no second tap within 1.2 s of the last one
            AppUtils.lastClickTime = 0L
            // The settings menu item opens the salary settings bottom sheet.
            screen.onOptionsItemSelected(RoboMenuItem(R.id.actionSettings))
            idle()
            if (remake) {
                // the system makes the activity, the screen and the open sheet again, as on turning
                main.recreate()
                idle()
                host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The old host and screen belong to the destroyed activity, so both are looked up
                // again.
                screen = host.childFragmentManager.primaryNavigationFragment!!
            }
            // single() expects exactly one sheet, so a recreated sheet must not sit beside a stale
            // one.
            val sheet = screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<SalarySettingsBottomSheet>().single().requireView()
            listOf(R.id.daysPerWeek to "5", R.id.hoursPerWeek to hours, R.id.holidaysPerYear to "10", R.id.vacationPerYear to "15")
                .forEach { (id, value) -> sheet.findViewById<EditText>(id).setText(value) }
            // done applies the four values, and the shown hourly figure is recomputed from them.
            sheet.findViewById<View>(R.id.done).performClick()
            idle()
        }
        chooseHours("20", remake = false)
        // The amount is typed once and not typed again after recreation.
        type(screen, "1880")
        // 1,880 a month over 47 weeks of 20 hours: 22,560 / 940
        assertEquals("24", text(screen, R.id.hourly))
        chooseHours("10", remake = true)
        // With 10 hours a week, 47 × 10 = 470 hours and 22,560 / 470 = 48, using the amount kept
        // across recreation.
        assertEquals("48", text(screen, R.id.hourly))
    }

    @Test
    fun gpaListShowsTheCoursesAndDropsADeletedOne() {
        // the shared instance outlives each test's application (another test closes it)
        CourseRoomDatabase.INSTANCE = null
        val screen = open(R.id.coursesList)
        fun pick(id: Int, position: Int) {
            click(screen, id)
            // The picker is the first RecyclerView in the latest dialog.
            val options = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is RecyclerView } as RecyclerView
            options.scrollToPosition(position)
            idle()
            views(options.findViewHolderForAdapterPosition(position)!!.itemView).first { it.hasOnClickListeners() }.performClick()
            idle()
        }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // name, then credit hours and grade as places in the pickers: Math 3 h A, Physics 4 h B+, History 2 h C
        listOf(Triple("Math", 2, 1), Triple("Physics", 3, 2), Triple("History", 1, 6)).forEachIndexed { added, (name, credits, grade) ->
            if (name != "Math") click(screen, R.id.addMoreSubject)
            screen.requireView().findViewById<TextView>(R.id.etCourseName).text = name
            pick(R.id.creditSpinnerTv, credits)
            pick(R.id.gradeSpinnerTv, grade)
            click(screen, R.id.addSubject)
            // Each saved course adds one row; the count is polled because saving completes later.
            waitFor { list.adapter?.itemCount == added + 1 }
        }
        fun row(position: Int): View {
            list.scrollToPosition(position)
            idle()
            // Scrolling binds the row so its holder is not null.
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        assertEquals(listOf("Math", "Physics", "History"), (0 until 3).map { row(it).findViewById<TextView>(R.id.courseName).text.toString() })
        // a tapped row opens Update/Delete; Physics is deleted and confirmed
        row(1).findViewById<View>(R.id.mainItem).performClick()
        idle()
        // The row's menu is a plain AlertDialog list.
        val menu = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        assertEquals(listOf("Update", "Delete"), (0 until menu.count).map { menu.adapter.getItem(it).toString() })
        // Position 1 is Delete, and a confirmation dialog follows.
        menu.performItemClick(null, 1, 1)
        idle()
        // Yes is matched through the app's own string, so it follows the active language.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is Button && it.text == screen.getString(R.string.yes) }.performClick()
        // Physics is gone, leaving Math and History.
        waitFor { list.adapter?.itemCount == 2 }
        // The total opens a result dialog: (11.01 + 4.0) / 5 = 3.002, shown as 3.00.
        click(screen, R.id.calculateTotal)
        // (3 × 3.67 + 2 × 2.0) / 5
        assertEquals("3.00", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.resultText).text.toString())
    }

    @Test
    fun healthScreenShowsTheBmiAndItsBandAndRefusesAHeightOfOnlyAPoint() {
        val screen = open(R.id.healthActivity)
        click(screen, R.id.inputText)
        // A height of only "." holds no number.
        type(screen, ".")
        click(screen, R.id.inputTextWeight)
        type(screen, "70")
        click(screen, R.id.equal)
        // No result dialog was shown, only the toast below.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(screen.getString(R.string.height_vlaue_msg), ShadowToast.getTextOfLatestToast())
        click(screen, R.id.allClear)
        click(screen, R.id.inputText)
        // 175 is read in centimetres, 1.75 m.
        type(screen, "175")
        click(screen, R.id.inputTextWeight)
        type(screen, "70")
        click(screen, R.id.equal)
        val dialog = ShadowDialog.getLatestDialog()
        // 70 kg / (1.75 m)² = 22.857..., inside 18.5 to 25
        assertEquals(70 / (1.75 * 1.75), dialog.findViewById<TextView>(R.id.resultText).text.toString().toDouble(), 1e-9)
        // 22.86 falls in the band shown as the healthy string.
        assertEquals(screen.getString(R.string.healthy), dialog.findViewById<TextView>(R.id.bmiStatus).text.toString())
        // a height in feet is read as feet.inches with kilograms too: 5.6 is 5 ft 6 in, 1.6764 m
        click(screen, R.id.allClear)
        click(screen, R.id.heightText)
        // Row 1 of the height unit list is feet.
        choose(1)
        click(screen, R.id.inputText)
        type(screen, "5.6")
        click(screen, R.id.inputTextWeight)
        type(screen, "70")
        click(screen, R.id.equal)
        assertEquals(70 / (1.6764 * 1.6764), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.resultText).text.toString().toDouble(), 1e-3)
    }
}
