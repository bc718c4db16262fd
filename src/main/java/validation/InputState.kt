/*
 * A single process-wide object, so both values outlive any one screen.
 */
package validation

/** The number-bases screen's input check: the text checked and the message of the last failure. */
object InputState {
    var input: String? = null
    var errorMessage = ""
}
