/*
 * Recycles resources either immediately or by posting them to the main looper. deliver posts
 * message 1 when a recycle is already running or the resource is memory cacheable. Otherwise it
 * recycles inline with busy set, so a nested deliver made from inside recycle on the same thread
 * is posted instead of recycling reentrantly.
 */
package app.imageload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultDispatcher {
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper(), new MessageCallback());
    public boolean busy;

    public final synchronized void deliver(Resource<?> resource, boolean isMemoryCacheable) {
        if (busy || isMemoryCacheable) {
            mainHandler.obtainMessage(1, resource).sendToTarget();
        } else {
            busy = true;
            resource.recycle();
            busy = false;
        }
    }

    public static final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Only what == 1 is consumed; other messages return false so the Handler's own
            // handleMessage runs.
            if (message.what == 1) {
                Resource resource = (Resource) message.obj;
                resource.recycle();
                return true;
            }
            return false;
        }
    }
}
