/*
 * Keeps each unit table as an insertion-ordered map from display name to symbol, and exposes the
 * names as arrays for the pickers. It turns a name back into its symbol, falling back to the name
 * itself. Because the arrays come from the same maps the symbol lookups read, a name offered by a
 * picker always has a symbol in its own table. Fuel, tax and salary presets are plain string
 * arrays.
 */
package app.util2

/**
 * Unit tables of the converter, fuel, health and percentage screens. Each table lists the unit
 * names in picker order with their symbols; the names are the exact labels the screens' conversions
 * match.
 */
object Constants {
    /**
     * linkedMapOf keeps insertion order, which is what makes the key arrays below list units in
     * the order written here.
     */
    private val areaUnits = linkedMapOf(
        "Square Meter" to "m²", "Square Kilometer" to "km²", "Hectare" to "ha", "Acre" to "ac",
        "Square Mile" to "mi²", "Square Yard" to "yd²", "Square Foot" to "ft²", "Square Inch" to "in²"
    )
    private val lengthUnits = linkedMapOf(
        "Meter" to "m", "Kilometer" to "km", "Centimeter" to "cm", "Millimeter" to "mm", "Mile" to "mi",
        "Yard" to "yd", "Foot" to "ft", "Inch" to "in", "Nautical mile" to "nmi", "Nanometer" to "nm",
        "Micrometer" to "µm", "Decimeter" to "dm"
    )
    private val speedUnits = linkedMapOf(
        "Meter per second" to "m/s", "Kilometer per hour" to "km/h", "Miles per hour" to "mph",
        "Knot" to "kn", "Foot per second" to "ft/s"
    )
    private val weightUnits = linkedMapOf(
        "Kilogram" to "kg", "Gram" to "g", "Pound" to "lb", "Tonne" to "t", "Milligram" to "mg"
    )
    private val volumeUnits = linkedMapOf(
        "Liter" to "L", "Milliliter" to "mL", "Gallon(US)" to "gal", "Gallon(UK)" to "gal (UK)",
        "Cubic Meter" to "m³", "Cubic Foot" to "ft³", "Cubic Inch" to "in³", "Quart(US)" to "qt",
        "Pint(US)" to "pt", "Cup(US)" to "cup", "Fluid Ounce(US)" to "fl oz"
    )
    private val timeUnits = linkedMapOf(
        "Second" to "s", "Millisecond" to "ms", "Minute" to "min", "Hour" to "h", "Day" to "d",
        "Week" to "wk", "Month" to "mo", "Calender Year" to "yr"
    )
    private val tempUnits = linkedMapOf("Celsius" to "°C", "Kelvin" to "K", "Fahrenheit" to "°F")
    private val dataUnits = linkedMapOf(
        "Bit" to "bit", "Byte" to "B", "KiloByte" to "KB", "MegaByte" to "MB", "GigaByte" to "GB",
        "TeraByte" to "TB", "PetaByte" to "PB"
    )

    // BMI height and weight units
    private val length2Units = linkedMapOf("Centimeter" to "cm", "Feet" to "ft")
    private val weight2Units = linkedMapOf("Kilogram" to "kg", "Pound" to "lb")

    /**
     * Each array is a snapshot of its map's keys, taken when the object is initialized. The maps
     * are declared above, so they are already filled at that point.
     */
    val area = areaUnits.keys.toTypedArray()
    val length = lengthUnits.keys.toTypedArray()
    val speed = speedUnits.keys.toTypedArray()
    val weight = weightUnits.keys.toTypedArray()
    val volume = volumeUnits.keys.toTypedArray()
    val time = timeUnits.keys.toTypedArray()
    val temp = tempUnits.keys.toTypedArray()
    val data = dataUnits.keys.toTypedArray()
    /**
     * The height table says Feet while the length table says Foot, so lengthSymbol("Feet") finds
     * nothing and returns "Feet".
     */
    val length2 = length2Units.keys.toTypedArray()
    val weight2 = weight2Units.keys.toTypedArray()

    /** Fuel screens: distance units and fuel-efficiency units. */
    val inputUnits = arrayOf("Kilometer", "Mile")
    val outputUnits = arrayOf("kilometers per liter", "Mile per gallon")

    /** Preset tax and percentage rates. */
    val percentages = arrayOf("5", "12", "18", "28")

    /** Salary screen: months in a year. */
    val defaultValues = arrayOf("12")

    // An unknown name is shown as it is.
    fun areaSymbol(name: String) = areaUnits[name] ?: name
    /**
     * Each lookup returns the table's symbol, or the name unchanged when it is not in that table.
     * For example, lengthSymbol("Nautical mile") gives "nmi", but lengthSymbol("nautical mile")
     * gives "nautical mile" because the match is case-sensitive.
     */
    fun lengthSymbol(name: String) = lengthUnits[name] ?: name
    fun speedSymbol(name: String) = speedUnits[name] ?: name
    fun weightSymbol(name: String) = weightUnits[name] ?: name
    fun volumeSymbol(name: String) = volumeUnits[name] ?: name
    fun timeSymbol(name: String) = timeUnits[name] ?: name
    fun temperatureSymbol(name: String) = tempUnits[name] ?: name
    fun dataSymbol(name: String) = dataUnits[name] ?: name
    fun formatHeight(name: String) = length2Units[name] ?: name
    fun formatWeight(name: String) = weight2Units[name] ?: name
}
