/*
 * Maps a UnitCategories code to the picker's unit names, and a name to its symbol, by delegating
 * to Constants; both functions cover the same eight categories.
 */
package app.util2

import units.UnitCategories

/** The unit names the unit picker offers for a category code of UnitCategories. */
object UnitLabels {
    @JvmStatic
    fun labelsFor(category: Int): List<String> = when (category) {
        UnitCategories.LENGTH -> Constants.length
        UnitCategories.MASS -> Constants.weight
        UnitCategories.TIME -> Constants.time
        UnitCategories.SPEED -> Constants.speed
        UnitCategories.AREA -> Constants.area
        UnitCategories.DATA -> Constants.data
        UnitCategories.TEMPERATURE -> Constants.temp
        UnitCategories.VOLUME -> Constants.volume
        else -> emptyArray()
    }.toList()

    /** The symbol the unit picker shows beside a unit name of that category. */
    @JvmStatic
    fun symbolFor(category: Int, name: String): String = when (category) {
        // For example, symbolFor(TEMPERATURE, "Kelvin") gives "K", while an unknown category
        // returns name as it is.
        UnitCategories.LENGTH -> Constants.lengthSymbol(name)
        UnitCategories.MASS -> Constants.weightSymbol(name)
        UnitCategories.TIME -> Constants.timeSymbol(name)
        UnitCategories.SPEED -> Constants.speedSymbol(name)
        UnitCategories.AREA -> Constants.areaSymbol(name)
        UnitCategories.DATA -> Constants.dataSymbol(name)
        UnitCategories.TEMPERATURE -> Constants.temperatureSymbol(name)
        UnitCategories.VOLUME -> Constants.volumeSymbol(name)
        else -> name
    }
}
