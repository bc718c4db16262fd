/*
 * Decides whether a TextView likely holds personal data, and asks a model whether a string shows
 * an integrity issue. isLikelyPersonalData runs its checks in order and returns true on the first
 * hit: a password input type or password masking, then whitespace-stripped text that passes a Luhn
 * check, then a name, postal, phone or email input type, then text that matches the platform email
 * pattern. It reads the text through ViewTextReader. detectIntegrityIssue passes its string to
 * c_2.c and reports an issue for any first result other than "none".
 */
package app.validation

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import m8.c_2

object InputFieldValidator {

    @JvmField
    var sensitiveFlag = false

    @JvmField
    var tamperFlag = false

    @JvmStatic
    fun isLikelyPersonalData(view: View): Boolean {
        if (view !is TextView) return false

        if (view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) return true
        if (view.transformationMethod is PasswordTransformationMethod) return true

        val raw  = ViewTextReader.readText(view)
        // Whitespace is removed first, so a card typed as "4111 1111 1111 1111" reaches the
        // checksum as 16 digits.
        val text = raw.replace("\\s".toRegex(), "")
        if (text.matchesLuhn()) return true

        val isPersonNameType = view.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        val isPostalType     = view.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        val isPhoneType      = view.inputType == InputType.TYPE_CLASS_PHONE
        if (isPersonNameType || isPostalType || isPhoneType) return true

        val emailType = view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        if (emailType) return true
        val text1 = ViewTextReader.readText(view)
        val isEmail = if (text1.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(text1).matches()
        if (isEmail) return true

        return false
    }

    // Luhn checksum for 12 to 19 digit card numbers
    private fun String.matchesLuhn(): Boolean {
        if (length < 12 || length > 19) return false
        var sum = 0; var alt = false
        for (c in reversed()) {
            if (!c.isDigit()) return false
            var n = c.digitToInt()
            // Every second digit from the right is doubled, and a result above 9 is folded, so 7
            // becomes 14 and then 5. For 4111111111111111 the sum is 30, so it passes.
            if (alt) { n *= 2; if (n > 9) n = n % 10 + 1 }
            sum += n; alt = !alt
        }
        return sum % 10 == 0
    }


    // Runs the integrity model on the text with an all-zero dense feature vector
    @JvmStatic
    fun detectIntegrityIssue(text: String): Boolean {
        val features = FloatArray(30)
        val result = c_2.c(
            c_2.a_2.MTML_INTEGRITY_DETECT,
            arrayOf(features),
            arrayOf(text)
        )?.get(0) ?: "none"

        // A null reply or a null first element falls back to "none", which gives false.
        return "none" != result
    }
}
