// Stand-in for androidx.work.PeriodicWorkRequest (final) under the first commit's renamed name
// jobs.PeriodicJobRequest: its Builder (setInitialDelay, build) makes the real request.
package jobs;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public final class PeriodicJobRequest extends JobRequest {
    PeriodicJobRequest(PeriodicWorkRequest request) {
        super(request);
    }

    public static final class Builder extends JobRequest.Builder {
        private final PeriodicWorkRequest.Builder builder;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval,
                TimeUnit repeatIntervalTimeUnit) {
            this.builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatIntervalTimeUnit);
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            builder.setInitialDelay(duration, timeUnit);
            return this;
        }

        @Override
        public PeriodicJobRequest build() {
            if (workSpec.constraints != null) {
                builder.setConstraints(workSpec.constraints.constraints);
            }
            return new PeriodicJobRequest(builder.build());
        }
    }
}
