/*
 * Bundles a target object, an int value and an action code into a Runnable so one callback can be
 * queued and run later on whatever executor takes it. run() switches on the action code, casts the
 * target to the type that code expects and hands it the value. Codes 0 and 1 carry their logic
 * inline, while the remaining codes forward to static helpers. The second constructor fixes the
 * action at 9, which lands in the default branch.
 */
package audio;

import logging.Logger2;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.d6_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.m_2;

import util.Resource;

import encoder.Encoder;

import events.EventDispatcher;

public final class CallbackTask
        implements Runnable {
    // selects which target type and call run() dispatches to
    public final int action;
    /**
     * Its meaning depends on the action: a buffer size in bytes for 0, an input buffer index for
     * 1, and otherwise whatever the callee takes.
     */
    public final int value;
    /**
     * Must be of the type the chosen action casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public CallbackTask(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                BufferedAudioStream stream = (BufferedAudioStream) target;
                int oldValue = stream.bufferSize;
                if (oldValue != value) {
                    // Integer division rounds down to whole frames, so with bytesPerFrame 4 a
                    // value of 1002 becomes 1000.
                    stream.bufferSize = value / stream.bytesPerFrame * stream.bytesPerFrame;
                    Logger2.debug("BufferedAudioStream", "Update buffer size from " + oldValue + " to " + stream.bufferSize);
                }
                return;
            }
            case 1: {
                Encoder.CodecCallback callback = (Encoder.CodecCallback) target;
                // After a codec reset the index belongs to the old codec, so it is dropped with a
                // warning.
                if (callback.codecReset) {
                    Logger2.warn(callback.this$0.tag, "Receives input frame after codec is reset.");
                } else {
                    // Ordinals 0, 7 and 8 ignore the index, ordinals 1 to 6 accept it, and any
                    // other ordinal throws.
                    switch (Resource.ordinal(callback.this$0.state)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // The index is queued first so that dispatchInputBuffers can hand it
                            // out straight away.
                            callback.this$0.inputBufferIndexQueue.offer(value);
                            callback.this$0.dispatchInputBuffers();
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: " + androidx.activity.j_2.g(callback.this$0.state));
                    }
                }
                return;
            }
            case 2:
                ((EventDispatcher.Listener) target).onEvent(value);
                return;
            case 3:
                com.applovin.impl.adview.a_2.f((com.applovin.impl.adview.a_2) target, value);
                return;
            case 4:
                com.applovin.impl.sdk.f.b((com.applovin.impl.sdk.f.a_2) target, value);
                return;
            case 5:
                MaxAdPlacer.a((MaxAdPlacer) target, value);
                return;
            case 6:
                com.inmobi.ads.controllers.c_2.A((com.inmobi.ads.controllers.c_2) target, value);
                return;
            case 7:
                d6_2.a((d6_2) target, value);
                return;
            case 8:
                g6_2.a((g6_2) target, value);
                return;
            // Catches action 9 from the second constructor and also any unknown code; this helper
            // takes the value as its first argument.
            default:
                m_2.b(value, (j1_2) target);
                return;
        }
    }

    public CallbackTask(int value, j1_2 target) {
        this.action = 9;
        this.value = value;
        this.target = target;
    }
}
