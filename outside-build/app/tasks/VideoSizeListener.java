/*
 * Forwards video size changes from a MediaPlayer, with the new width and height, to the captured
 * view cast to j9_2 for mode 0 or to m7_2 otherwise.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final View target;

    public VideoSizeListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int mode = this.mode;
        View view = this.target;
        // The field is typed as View, so the cast fails at callback time if the stored view is not
        // the class the mode expects.
        switch (mode) {
            case 0:
                j9_2.c((j9_2) view, mediaPlayer, width, height);
                return;
            default:
                m7_2.a((m7_2) view, mediaPlayer, width, height);
                return;
        }
    }
}
