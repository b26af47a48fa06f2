/*
 * Loads the backup list from backupAgent and shows either the list, a no-backup message or a
 * generic error, hiding the loading spinner in every case.
 */
package app.backup.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity
import com.dradedex.plenary.R

internal suspend fun BackupsListActivity.backupsListProceedCoroutine() {
    try {
        // The inner catch turns any Exception from loading or rendering into the generic error
        // text.
        try {
            val listBackupResult = backupAgent.listBackups()
            if (listBackupResult.isNotEmpty()) {
                // If Backup List is not empty, we show the recycler view
                adapter.submitList(listBackupResult)
                findViewById<RecyclerView>(R.id.rvBackupsList).visibility = View.VISIBLE
            } else {
                // If List is empty, we show no backup found text view
                findViewById<TextView>(R.id.tvErrorEmptyView).text =
                    getString(R.string.restore_failure_nobackup)
                findViewById<TextView>(R.id.tvErrorEmptyView).visibility = View.VISIBLE
            }
        } catch (exp: Exception) {
            findViewById<TextView>(R.id.tvErrorEmptyView).text =
                getString(R.string.generic_error_message)
            findViewById<TextView>(R.id.tvErrorEmptyView).visibility = View.VISIBLE
        }
    } finally {
        // The outer finally hides the spinner even if something is thrown outside the inner catch,
        // such as from the catch block itself.
        findViewById<SpinKitView>(R.id.pbBackupList)?.visibility = View.GONE
    }
}
