// Stand-in for androidx.work.WorkRequest under the first commit's renamed name jobs.JobRequest: wraps one; its
// Builder's workSpec holds the constraints that R8 left the caller to write.
package jobs;

import androidx.work.WorkRequest;

public abstract class JobRequest {
    /** The real request, which BackgroundJobManager enqueues. */
    public final WorkRequest request;

    JobRequest(WorkRequest request) {
        this.request = request;
    }

    public abstract static class Builder {
        public final WorkSpec workSpec = new WorkSpec();

        public abstract JobRequest build();
    }

    /** The part of the request's WorkSpec that callers write. */
    public static final class WorkSpec {
        public JobConstraints constraints;
    }
}
