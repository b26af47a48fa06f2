/*
 * Ties a one-argument Kotlin function, the remote agent it receives and the dialog it closes into
 * a single click handler for a dialog button.
 */
package app.backup.ui;

import android.app.Dialog;
import android.view.View;

import app.backup.RemoteBackupAgent;
import kotlin.jvm.functions.Function1;

/**
 * Runs the block with the agent, then dismisses the dialog.
 */
public final class ConfirmBlockClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final RemoteBackupAgent agent;
    public final Function1 block;
    /**
     * Every mode value leads to the same handler, so the value does not change behaviour.
     */
    public final int mode;

    public ConfirmBlockClickListener(Function1 block, RemoteBackupAgent agent, Dialog dialog, int mode) {
        this.mode = mode;
        this.block = block;
        this.agent = agent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                _onClick(block, agent, dialog);
                break;
            default:
                _onClick(block, agent, dialog);
                break;
        }
    }

    private void _onClick(Function1 block, RemoteBackupAgent agent, Dialog dialog) {

        // The block runs while the dialog is still open; if the block throws, dismiss is never
        // reached and the dialog stays shown.
        block.invoke(agent);
        dialog.dismiss();

    }


}
