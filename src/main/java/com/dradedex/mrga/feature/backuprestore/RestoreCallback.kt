/*
 * Turns a one-argument String callback into a call to BackupRestoreActivity.dispatchResult,
 * forwarding the stored activity, request code, result code and data along with the received
 * server URL.
 */
package com.dradedex.mrga.feature.backuprestore

import android.content.Intent

class RestoreCallback(private val activity: BackupRestoreActivity, private val requestCode: Int, private val resultCode: Int, private val data: Intent?) : Function1<String, Unit> {
    override fun invoke(webDAVServerUrl: String) {
        BackupRestoreActivity.dispatchResult(
            activity,
            requestCode,
            resultCode,
            data,
            webDAVServerUrl
        )
    }
}
