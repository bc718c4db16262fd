/*
 * Serves as a dialog button handler that forwards the geolocation permission callback, the origin
 * string, the dialog and the clicked button index to ib_2$h.a for mode 0 or ib_2$h.b otherwise.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final int mode;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String str, int i) {
        this.mode = i;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        GeolocationPermissions.Callback callback = this.callback;
        String str = this.origin;
        switch (mode) {
            case 0:
                ib_2$h.a(callback, str, dialogInterface, i);
                return;
            default:
                ib_2$h.b(callback, str, dialogInterface, i);
                return;
        }
    }
}
