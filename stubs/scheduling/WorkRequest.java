// Stand-in for androidx.work.WorkRequest under the first commit's renamed name scheduling.WorkRequest: wraps one;
// its Builder's workSpec holds the constraints that R8 left the caller to write.
package scheduling;

import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final androidx.work.WorkRequest request;

    WorkRequest(androidx.work.WorkRequest request) {
        this.request = request;
    }

    public abstract static class Builder {
        public final WorkSpec workSpec = new WorkSpec();

        public abstract Builder setFlexInterval(long flexInterval, TimeUnit flexIntervalTimeUnit);

        public abstract WorkRequest build();
    }

    /** The part of the request's WorkSpec that callers write. */
    public static final class WorkSpec {
        public Constraints constraints;
    }
}
