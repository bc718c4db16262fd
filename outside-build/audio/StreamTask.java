/*
 * Runs one lifecycle step on a BufferedAudioStream, chosen by the action code, so the step can be
 * posted to an executor. Release and stop clear the collecting flag, halt the underlying stream,
 * then drop the callback and queued data under the stream's lock. Start begins the stream and
 * starts collection only if it was not already running.
 */
package audio;

public final class StreamTask
        implements Runnable {
    // 0 = release, 1 = start, 2 = stop, anything else = collect audio data
    public final int action;
    public final BufferedAudioStream stream;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.stream.collectingAudio.set(false);
                this.stream.audioStream.release();
                synchronized (this.stream.lock) {
                    this.stream.audioCallback = null;
                    this.stream.audioDataQueue.clear();
                }
                return;
            case 1:
                try {
                    this.stream.audioStream.start();
                    // getAndSet checks and sets in one atomic step, so two start tasks cannot both
                    // begin collecting.
                    if (!this.stream.collectingAudio.getAndSet(true)) {
                        this.stream.collectAudioData();
                    }
                } catch (CircularRevealWidget.StartException e) {
                    // run() cannot throw checked exceptions, so the start failure is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
                return;
            case 2:
                this.stream.collectingAudio.set(false);
                this.stream.audioStream.stop();
                synchronized (this.stream.lock) {
                    this.stream.audioCallback = null;
                    this.stream.audioDataQueue.clear();
                }
                return;
            default:
                // Any other code calls collectAudioData again directly.
                this.stream.collectAudioData();
                return;
        }
    }

    public StreamTask(BufferedAudioStream stream, int action) {
        this.action = action;
        this.stream = stream;
    }
}
