// Stand-in for androidx.work.Constraints (final) under the first commit's renamed name jobs.JobConstraints: made
// from its Builder, whose requiredNetworkType R8 left the caller to write.
package jobs;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class JobConstraints {
    final Constraints constraints;

    public JobConstraints(Builder builder) {
        this.constraints = new Constraints.Builder()
                .setRequiredNetworkType(builder.requiredNetworkType)
                .build();
    }

    public static final class Builder {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }
}
