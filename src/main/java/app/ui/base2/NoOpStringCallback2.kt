package app.ui.base2

/**
 * Shared callback that ignores the given string.
 */
internal object NoOpStringCallback2 : (String) -> Unit {
    /**
     * Returns Unit without reading the value; as an object, one instance is shared.
     */
    override operator fun invoke(value: String) = Unit
}
