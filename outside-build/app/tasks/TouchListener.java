/*
 * Routes touch events for a view to one of four static s3 methods by mode, passing the captured
 * instance, the view and the event, and returns that method's result.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.s3;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final s3 target;

    public TouchListener(s3 instance, int i) {
        this.mode = i;
        this.target = instance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        s3 instance = this.target;
        // Android treats a true result as the event being consumed; mode 0 uses s3.b, 1 s3.d, 2
        // s3.a, and any other value s3.c.
        switch (i) {
            case 0:
                return s3.b(instance, view, motionEvent);
            case 1:
                return s3.d(instance, view, motionEvent);
            case 2:
                return s3.a(instance, view, motionEvent);
            default:
                return s3.c(instance, view, motionEvent);
        }
    }
}
