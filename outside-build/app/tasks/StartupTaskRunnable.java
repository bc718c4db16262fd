/*
 * Provides eight shared parameterless Runnables, modes 0 to 7, each calling one static routine
 * such as o3_2.K, InMobiSdk.b, MetricLogger.flush or a StartupJobs refresh or log method when run.
 * The only state is the final mode, so each shared instance can be submitted repeatedly without
 * building new objects.
 */
package app.tasks;

import com.inmobi.media.o3_2;
import com.inmobi.media.we_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import ads.core.MetricLogger;

import jobs.StartupJobs;

public final class StartupTaskRunnable implements Runnable {
    /**
     * The field names do not drive behavior; the mode passed here decides the call, so sdkInitTask
     * with mode 0 runs o3_2.K and configTask with mode 5 runs StartupJobs.refreshConfig.
     */
    public static final StartupTaskRunnable sdkInitTask = new StartupTaskRunnable(0);
    public static final StartupTaskRunnable sdkStartTask = new StartupTaskRunnable(1);
    public static final StartupTaskRunnable sdkStopTask = new StartupTaskRunnable(2);
    public static final StartupTaskRunnable unifiedIdTask = new StartupTaskRunnable(3);
    public static final StartupTaskRunnable networkTask = new StartupTaskRunnable(4);
    public static final StartupTaskRunnable configTask = new StartupTaskRunnable(5);
    public static final StartupTaskRunnable cacheTask = new StartupTaskRunnable(6);
    public static final StartupTaskRunnable logTask = new StartupTaskRunnable(7);
    public final int mode;

    public StartupTaskRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        // Modes 0 to 6 each have their own case; logTask's mode 7, and any other value, reach
        // writeLogs through default.
        switch (mode) {
            case 0:
                o3_2.K();
                return;
            case 1:
                we_2.b();
                return;
            case 2:
                InMobiSdk.b();
                return;
            case 3:
                InMobiUnifiedIdService.a();
                return;
            case 4:
                MetricLogger.flush();
                return;
            case 5:
                StartupJobs.refreshConfig();
                return;
            case 6:
                StartupJobs.refreshCache();
                return;
            default:
                StartupJobs.writeLogs();
                return;
        }
    }
}
