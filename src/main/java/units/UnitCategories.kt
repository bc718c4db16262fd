/*
 * Names the unit category codes and maps each to a zero-based converter branch index.
 */
package units

/**
 * The unit category codes UnitConverters.loadCategory stores in unitCategory: 1 length, 2 mass,
 * 3 time, 4 speed, 5 area, 6 data, 7 energy, 8 pressure, 9 temperature, 10 volume.
 */
object UnitCategories {
    const val LENGTH = 1
    const val MASS = 2
    const val TIME = 3
    const val SPEED = 4
    const val AREA = 5
    const val DATA = 6
    /**
     * typeIndex subtracts LENGTH, so TEMPERATURE gives 8, VOLUME gives 9, and 0 or 11 gives -1.
     */
    const val TEMPERATURE = 9
    const val VOLUME = 10

    /** The branch of UnitConverters.convert for a category code, from 0 (length) to 9 (volume); -1 for an unknown code. */
    fun typeIndex(code: Int): Int = if (code in LENGTH..VOLUME) code - LENGTH else -1
}
