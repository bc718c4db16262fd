/*
 * Four error kinds with ordinals 0 to 3 in declaration order, so reordering the entries changes
 * their ordinals.
 */
package app.dialogs

/**
 * Why an expression could not be evaluated; the order of the entries is their ordinal value.
 */
enum class CalculatorError {
    INVALID_EXPRESSION,
    DIVIDE_BY_ZERO,
    VALUE_TOO_LARGE,
    DOMAIN_ERROR
}
