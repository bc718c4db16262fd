/*
 * Builds the rows of a grouped calculator menu and a unit-converter menu from parallel lists of
 * localized names and drawable ids. buildItems walks names and icons together by index and turns
 * five fixed positions into header rows with their own header icon. buildUnitConverterItems pairs
 * names and icons the same way but adds no headers. iconForName maps a displayed name back to its
 * row icon. Each builder reuses one list held by this object, so every call clears and refills the
 * list it returned before.
 */
package moreitems

import android.content.Context

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

object MoreItemsCatalog {

    /**
     * Filled in icons order, so position n here matches index n of icons and of categoryNames.
     */
    private val items = ArrayList<MoreItems>()
    private val unitConverterItems = ArrayList<MoreItems>()

    // 0 marks a section header; its icon is chosen in buildItems
    private val icons = arrayListOf(
        0,
        R.drawable.health_calculator,
        0,
        R.drawable.diccount_calculator,
        R.drawable.salary_calculator,
        R.drawable.tax_calculator,
        R.drawable.tip_calcultor,
        R.drawable.loan_calculator,
        R.drawable.saving,
        0,
        R.drawable.unit_calculator,
        R.drawable.world_clock,
        R.drawable.hexa_decimal,
        0,
        R.drawable.fuel_cost,
        R.drawable.fuel_efficeny,
        0,
        R.drawable.date_age,
        R.drawable.gpa,
        R.drawable.percentage

    )

    /**
     * Paired by index with unitConverterNames, so both must list the units in the same order, and
     * this list must be at least as long or buildUnitConverterItems throws
     * IndexOutOfBoundsException.
     */
    private val unitConverterIcons = arrayListOf(
        R.drawable.area,
        R.drawable.length,
        R.drawable.speed,
        R.drawable.mass,
        R.drawable.volume,
        R.drawable.time,
        R.drawable.temp,
        R.drawable.data
    )

    private val title = arrayListOf(
        "Centimeters",
        "Feet"
    )
    private val titles = arrayListOf(
        "Kilogram",
        "Pounds"
    )

    /**
     * Each loop step adds exactly one row, so items.size equals i whenever the when is tested. The
     * size checks 0, 2, 9, 13 and 16 therefore pick the same positions as the zeros in icons and
     * the header names in categoryNames. Adding or removing an entry means shifting these numbers
     * and both lists together. Example: at i = 3 the size is 3, no header branch matches, and the
     * row gets the discount name and icons[3].
     */
    fun buildItems(context: Context): ArrayList<MoreItems> {
        // Clearing first keeps items.size in step with i. Without it a second call would append
        // after the old rows and never reach the header positions.
        items.clear()
        for (i in icons.indices) when {
            items.size == 0 -> items.add(
                MoreItems(
                    name = categoryNames(context)[i],
                    icon = R.drawable.ic_header_health,
                    true
                )
            ) // Health card

            items.size == 2 -> items.add(
                MoreItems(
                    name = categoryNames(context)[i],
                    icon = R.drawable.ic_finance_header,
                    true
                )
            ) // Finance card

            items.size == 9 -> items.add(
                MoreItems(
                    name = categoryNames(context)[i],
                    icon = R.drawable.ic_header_convertor,
                    true
                )
            ) // Converters card

            items.size == 13 -> items.add(
                MoreItems(
                    name = categoryNames(context)[i],
                    icon = R.drawable.ic_header_fuel,
                    true
                )
            ) // Fuel card

            items.size == 16 -> items.add(
                MoreItems(
                    name = categoryNames(context)[i],
                    icon = R.drawable.ic_header_other,
                    true
                )
            ) // Others card


            else -> items.add(MoreItems(categoryNames(context)[i], icons[i]))
        }
        return items
    }

    /**
     * Rebuilt from resources on every call, so the names follow the context's current locale. Its
     * 20 entries must match icons entry for entry.
     */
    private fun categoryNames(context: Context) = listOf(

        // Health Section
        context.getString(R.string.health),
        context.getString(R.string.bmi),

        // Finance Section
        context.getString(R.string.finance_calculator),
        context.getString(R.string.discount_calculator),
        context.getString(R.string.salary_claculator),
        context.getString(R.string.tax_calculator),
        context.getString(R.string.tip_calculator),
        context.getString(R.string.loan_calculator),
        context.getString(R.string.saving_calculator),

        // Unit Converter Section
        context.getString(R.string.converter),
        context.getString(R.string.unit_calculator),
        context.getString(R.string.world_time_converter),
        context.getString(R.string.hexa_decimal_converter),

        // Fuel Calculator Section
        context.getString(R.string.fuel_calculator),
        context.getString(R.string.fuel_cost_calculator),
        context.getString(R.string.fuel_consumption_calculator),

        // Others Section
        context.getString(R.string.other),
        context.getString(R.string.date_and_calculator),
        context.getString(R.string.gpa_calculator),
        context.getString(R.string.percentage_claculator)

    )


    /**
     * Compares against strings resolved with the given context, so a name stored in another
     * language matches nothing and yields 0. Header names and unknown names also yield 0. If two
     * resources resolve to the same text, the first matching branch wins.
     */
    fun iconForName(context: Context, name: String): Int {
        return when (name) {

            // Health Section
            context.getString(R.string.bmi) -> R.drawable.health_calculator

            // Finance Section
            context.getString(R.string.discount_calculator) -> R.drawable.diccount_calculator
            context.getString(R.string.salary_claculator) -> R.drawable.salary_calculator
            context.getString(R.string.tax_calculator) -> R.drawable.tax_calculator
            context.getString(R.string.tip_calculator) -> R.drawable.tip_calcultor
            context.getString(R.string.loan_calculator) -> R.drawable.loan_calculator
            context.getString(R.string.saving_calculator) -> R.drawable.saving

            // Unit Converter Section
            context.getString(R.string.unit_calculator) -> R.drawable.unit_calculator
            context.getString(R.string.world_time_converter) -> R.drawable.world_clock
            context.getString(R.string.hexa_decimal_converter) -> R.drawable.hexa_decimal

            // Fuel Calculator Section
            context.getString(R.string.fuel_cost_calculator) -> R.drawable.fuel_cost
            context.getString(R.string.fuel_consumption_calculator) -> R.drawable.fuel_efficeny

            // Others Section
            context.getString(R.string.date_and_calculator) -> R.drawable.date_age
            context.getString(R.string.gpa_calculator) -> R.drawable.gpa
            context.getString(R.string.percentage_claculator) -> R.drawable.percentage

            else -> 0
        }
    }

    /**
     * Eight units, in the same order as their icons in unitConverterIcons.
     */
    private fun unitConverterNames(context: Context) = arrayListOf(
        context.getString(R.string.area),
        context.getString(R.string.length),
        context.getString(R.string.speed),
        context.getString(R.string.mass),
        context.getString(R.string.volume),
        context.getString(R.string.time),
        context.getString(R.string.temp),
        context.getString(R.string.data),

        )

    /**
     * Example: at i = 3 the row gets the mass name and R.drawable.mass.
     */
    fun buildUnitConverterItems(context: Context): ArrayList<MoreItems> {
        unitConverterItems.clear()
        for (i in unitConverterNames(context).indices)
            unitConverterItems.add(
                MoreItems(
                    unitConverterNames(context)[i],
                    unitConverterIcons[i]
                )
            )
        return unitConverterItems
    }


}
