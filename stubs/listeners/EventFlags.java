// Stand-in for com.google.android.exoplayer2.util.FlagSet under the first commit's renamed name listeners.EventFlags: wraps the served (final) set; flags holds its flags as the library's own field does.
package listeners;

import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.util.FlagSet;

public final class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();
    private final FlagSet flagSet;

    public EventFlags(FlagSet flagSet) {
        this.flagSet = flagSet;
        for (int i = 0; i < flagSet.size(); i++) {
            flags.append(flagSet.get(i), true);
        }
    }

    public int size() {
        return flagSet.size();
    }
}
