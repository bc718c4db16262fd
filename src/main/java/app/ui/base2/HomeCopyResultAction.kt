package app.ui.base2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialogs.AppUtils
import app.ui.binding.MainDrawerBinding
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Copies the current expression and result as `"<expression>=<result>"` to the
 * clipboard when the menu icon is save-enabled and an expression is present,
 * confirming with a toast. Otherwise a "nothing to copy" toast is shown.
 */
internal class HomeCopyResultAction(
    private val binding: MainDrawerBinding,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Both checks must pass; an empty expression shows the "nothing to copy" toast even when
        // saving is enabled.
        if (binding.menuIcon.isSaveEnabled && fragment.expressionText.isNotEmpty()) {
            val activity = fragment.requireActivity()
            // E.g. expression "2+3" and result "5" give "2+3=5"; the result is appended even if
            // empty.
            val text = fragment.expressionText + "=" + fragment.resultText
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "copy_result" is only the clip's label, not part of the copied text.
            val clip = ClipData.newPlainText("copy_result", text)
            clipboard.setPrimaryClip(clip)
            val copied = activity.getString(R.string.copied_to_clipboard)
            AppUtils.showToast(activity, copied)
        } else {

            val activity = fragment.requireActivity()
            val nothingToCopy = fragment.getString(R.string.nothing_to_copy)
            AppUtils.showToast(activity, nothingToCopy)


        }
    }


}
