// Stand-in for androidx.work.PeriodicWorkRequest (final) under the first commit's renamed name
// scheduling.PeriodicWorkRequest: its Builder (setFlexInterval, build) makes the real request.
package scheduling;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    PeriodicWorkRequest(androidx.work.PeriodicWorkRequest request) {
        super(request);
    }

    public static final class Builder extends WorkRequest.Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private final long repeatInterval;
        private final TimeUnit repeatIntervalTimeUnit;
        private long flexInterval;
        private TimeUnit flexIntervalTimeUnit;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval,
                TimeUnit repeatIntervalTimeUnit) {
            this.workerClass = workerClass;
            this.repeatInterval = repeatInterval;
            this.repeatIntervalTimeUnit = repeatIntervalTimeUnit;
            this.flexInterval = repeatInterval;
            this.flexIntervalTimeUnit = repeatIntervalTimeUnit;
        }

        @Override
        public Builder setFlexInterval(long flexInterval, TimeUnit flexIntervalTimeUnit) {
            this.flexInterval = flexInterval;
            this.flexIntervalTimeUnit = flexIntervalTimeUnit;
            return this;
        }

        @Override
        public PeriodicWorkRequest build() {
            androidx.work.PeriodicWorkRequest.Builder builder = new androidx.work.PeriodicWorkRequest.Builder(
                    workerClass, repeatInterval, repeatIntervalTimeUnit, flexInterval, flexIntervalTimeUnit);
            if (workSpec.constraints != null) {
                builder.setConstraints(workSpec.constraints.constraints);
            }
            return new PeriodicWorkRequest(builder.build());
        }
    }
}
