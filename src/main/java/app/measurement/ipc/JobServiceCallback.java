/*
 * Lets job-service code dispatch intents, report a finished job with a reschedule flag, and stop
 * by start id.
 */
package app.measurement.ipc;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    void dispatchIntent(Intent intent);

    void onJobFinished(JobParameters params, boolean isReschedule);

    boolean stopSelfResult(int startId);
}
