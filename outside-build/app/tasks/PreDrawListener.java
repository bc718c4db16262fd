/*
 * Forwards a pre-draw callback to j3_2.a for mode 0 or CropViewModel.handlePreDraw otherwise,
 * returning the handler's result unchanged.
 */
package app.tasks;

import android.view.ViewTreeObserver;

import com.inmobi.media.j3_2;

import display.CropViewModel;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object target;

    public PreDrawListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // ViewTreeObserver treats a false return as a request to cancel the current
                // drawing pass, so the handler's result decides that.
                return j3_2.a((j3_2) obj);
            default:
                return CropViewModel.handlePreDraw((CropViewModel) obj);
        }
    }
}
