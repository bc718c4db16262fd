package app.camera;

/**
 * Runs one of two actions on a {@link CaptureController}, selected by {@code mode}.
 */
public final class ModeRunnable implements Runnable {

    public final CaptureController owner;
    /**
     * 0 starts the configured initial mode. Any other value closes the session.
     */
    public final int mode;

    public ModeRunnable(CaptureController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // initialMode is read when the task runs, not when it is constructed.
                this.owner.startMode(this.owner.config.initialMode);
                break;
            default:
                this.owner.closeSession();
                break;
        }
    }
}
