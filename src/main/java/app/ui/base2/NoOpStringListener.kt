package app.ui.base2

/**
 * Shared listener that ignores the given string.
 */
internal object NoOpStringListener : (String) -> Unit {
    /**
     * A stateless object, so one instance serves every caller that needs no action.
     */
    override fun invoke(value: String) = Unit
}
