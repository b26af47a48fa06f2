// Stand-in for com.google.android.exoplayer2.drm.DrmSessionEventListener under the first commit's renamed name y4.h_2: its EventDispatcher (a_2) with the one no-argument event b that a merged Consumer lambda sends (which of drmKeysLoaded, drmKeysRestored, drmKeysRemoved it is, the call site doesn't tell).
package y4;

public interface h_2 {
    interface a_2 {
        void b();
    }
}
