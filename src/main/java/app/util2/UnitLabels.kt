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
}
