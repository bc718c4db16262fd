/*
 * Acts as a dialog click handler for a WebView JavaScript dialog, forwarding the captured
 * JsResult, the dialog and the button index to ib_2$h.b, ib_2$h.c or ib_2$h.a by mode.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ib_2$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.mode = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        JsResult jsResult = this.result;
        // Mode 0 picks b, 1 picks c, and any other value a; the JsResult is captured at
        // construction, not taken from the dialog.
        switch (mode) {
            case 0:
                ib_2$h.b(jsResult, dialogInterface, i);
                return;
            case 1:
                ib_2$h.c(jsResult, dialogInterface, i);
                return;
            default:
                ib_2$h.a(jsResult, dialogInterface, i);
                return;
        }
    }
}
