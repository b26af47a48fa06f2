/*
 * Sends one of three notifications about a tracker's owner player. Kind 0 tells every listener the
 * API changed, and kind 1 calls the owner's notifyReady. Any other kind calls onReady on every
 * listener, passing the player instance.
 */
package app.youtube;

import checks.NullChecks;

import youtube.listener.YouTubePlayerListener;

public final class StateNotifier implements Runnable {
    // Selects which notification run() sends.
    public final int kind;
    public final PlayerTracker owner;

    public StateNotifier(PlayerTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final PlayerTracker obj = this.owner;
                NullChecks.checkParameterNotNull(obj, "this$0");
                for (final YouTubePlayerListener listener2 : obj.owner.getListeners()) {
                    listener2.onApiChange(obj.owner.getInstance());
                }
                return;
            }
            case 1: {
                final PlayerTracker this$0 = this.owner;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                // Leaves ready handling to the owner itself, unlike the default case, which
                // notifies listeners directly.
                this$0.owner.notifyReady();
                return;
            }
            default: {
                final PlayerTracker obj2 = this.owner;
                NullChecks.checkParameterNotNull(obj2, "this$0");
                for (final YouTubePlayerListener listener2 : obj2.owner.getListeners()) {
                    listener2.onReady(obj2.owner.getInstance());
                }
            }
        }
    }
}
