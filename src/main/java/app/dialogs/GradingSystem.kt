/*
 * Declares three grading-system constants, OFF, INTERNATIONAL and INDIAN, in that order.
 */
package app.dialogs

enum class GradingSystem {
    OFF,
    INTERNATIONAL,
    INDIAN
}
