// Stand-in for an ExoPlayer event listener (the call site doesn't tell which) under the first commit's renamed name session.SessionEvents: the no-argument event onEvent that a merged Consumer lambda sends.
package session;

public interface SessionEvents {
    interface Listener {
        void onEvent();
    }
}
