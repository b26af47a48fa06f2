// Stand-in for androidx.work.Constraints (final) under the first commit's renamed name scheduling.Constraints:
// made from its Builder, whose requiredNetworkType R8 left the caller to write.
package scheduling;

import androidx.work.NetworkType;

public final class Constraints {
    final androidx.work.Constraints constraints;

    public Constraints(Builder builder) {
        this.constraints = new androidx.work.Constraints.Builder()
                .setRequiredNetworkType(builder.requiredNetworkType)
                .build();
    }

    public static final class Builder {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }
}
