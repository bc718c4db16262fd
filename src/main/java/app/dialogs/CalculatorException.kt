package app.dialogs

/**
 * Thrown by the expression engine with the reason the expression failed.
 */
class CalculatorException(val errorType: CalculatorError) : RuntimeException(errorType.name)
