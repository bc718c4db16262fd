package app.dialogs

import app.grades.GradeScale
import kotlin.jvm.internal.Ref

class ValueParseHandler(
    private val key: String,
    private val onResult: ((String) -> Unit)?,
    private val holder: Ref.ObjectRef<String>
) : Function1<String, Unit> {
    override fun invoke(shortName: String) {
        // Other keys are ignored; creditHour stores its code in the shared holder instead of
        // calling back.
        when (key) {
            "Grades" -> {
                // Passes on the first double-quoted part of the name, or "" if there is none
                onResult?.invoke(
                    Regex("\"([^\"]+)\"").find(shortName)?.groups?.get(1)?.value ?: "")
            }
            "creditHour" -> holder.element = GradeScale.creditHourToCode(shortName)
        }
    }
}
