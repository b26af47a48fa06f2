package com.dradedex.mrga.feature.backuprestore

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.DisplayableFile
import app.backup.RemoteBackupAgent
import app.backup.ui.BackupsAdapter
import app.backup.ui.BackupsListBaseActivity
import app.backup.ui.InitiateRestoreCoroutine
import app.backup.ui.RestoreWarningDialogAction
import app.backup.ui.backupsListProceedCoroutine
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/**
 * The backups of one cloud storage (the agent whose id the intent's "backuplist.agent.id" names):
 * lists them and restores the one tapped, after a warning and, for a protected one, its password.
 */
class BackupsListActivity : BackupsListBaseActivity() {
    lateinit var preferences: SharedPreferences
    lateinit var backupAgent: RemoteBackupAgent
    lateinit var adapter: BackupsAdapter
    @JvmField var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agent = RemoteBackupAgent.get(intent.getStringExtra("backuplist.agent.id"))
        if (agent == null) {
            finish()
            return
        }
        backupAgent = agent
        if (!agent.isAvailable()) {
            agent.upload(this, "Plenarybackup", "Plenary backups", "RssDb", packageName + "_preferences")
        }
        setContentView(R.layout.activity_backups_list)
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = agent.getBackupUiData(this@BackupsListActivity).title
            setNavigationOnClickListener { finish() }
        }
        @Suppress("UNCHECKED_CAST")
        val onItemClick = RestoreWarningDialogAction(this) as Function1<DisplayableFile, Unit>
        adapter = BackupsAdapter(onItemClick, disposables)
        findViewById<RecyclerView>(R.id.rvBackupsList).apply {
            layoutManager = LinearLayoutManager(this@BackupsListActivity)
            adapter = this@BackupsListActivity.adapter
        }
        lifecycleScope.launch { backupsListProceedCoroutine() }
    }

    companion object {
        /** Restores [file] with [password] ("" for the default key). */
        @JvmStatic
        fun restoreBackup(activity: BackupsListActivity, password: String, file: DisplayableFile) {
            activity.lifecycleScope.launch { InitiateRestoreCoroutine(activity, password, file)() }
        }
    }
}
