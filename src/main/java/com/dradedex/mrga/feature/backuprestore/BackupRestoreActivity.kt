/*
 * Backs up and restores app data to local storage and to each remote backup agent from one
 * settings screen. onCreate reads the default preferences and the stored key to set the switches,
 * then adds one row per agent, tagged with its account id. Clicks go to small listener objects
 * that carry this activity and an integer code. onActivityResult may show a progress dialog and
 * ask for a password, then dispatches the result and passes it to every agent. refreshAgents
 * rebinds rows through those tags, so they must exist first; the lock and dim state is reapplied
 * in onResume.
 */
package com.dradedex.mrga.feature.backuprestore

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import android.preference.PreferenceManager
import app.backup.DriveRemoteBackupRestoreAgent
import app.backup.DropboxBackupAgent
import app.backup.LocalBackupRestoreAgent
import app.backup.RemoteBackupAgent
import app.backup.ui.BackupLoginCallback
import app.backup.ui.BackupOptionClickListener
import app.backup.ui.BackupToggleListener
import app.backup.ui.BaseBackupActivity
import app.backup.ui.ConfirmBlockClickListener
import app.backup.ui.DispatchResultCoroutine
import app.click.ClickDispatcher
import app.binding.DialogBinding
import strings.StringDecryptor as StringDecoder
import app.topic.DialogKeyListener
import app.ui.showPasswordDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.plenary.R
import feature.view.widgets.UiUtils
import kotlinx.coroutines.launch

class BackupRestoreActivity : BaseBackupActivity(), app.click.ClickTarget {

    /**
     * Built once when the activity is constructed; its order is the order of the account rows and
     * decides which rows get a divider.
     */
    @JvmField val remoteAgents: List<RemoteBackupAgent> = RemoteBackupAgent.getAgents()
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup_restore)

        // Opens the same file that PreferenceManager's default preferences use (package name plus
        // "_preferences", for example com.x gives com.x_preferences), the same name handed to
        // backupManager.initialise below.
        preferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        // The codes given to BackupOptionClickListener in this method, 0 to 11, are each used
        // once, so every row reaches the activity with a distinct code.
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(BackupOptionClickListener(this, 0))
        // When locked, the two remote headers get a lock icon at their end; onResume applies the
        // same rule again, together with the dimming.
        if (!isUnlocked()) {
            findViewById<TextView>(R.id.tvRemoteBackupHeader)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@BackupRestoreActivity, R.drawable.ic_lock),
                    null
                )
            findViewById<MaterialTextView>(R.id.tvLabelAccounts)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@BackupRestoreActivity, R.drawable.ic_lock),
                    null
                )
        }
        // All three boolean preferences default to true when the key has never been written.
        val autoBackupEnabled = preferences.getBoolean("a_auto_b", true)
        val autoBackupDbx = preferences.getBoolean("a_auto_b_d", true)
        val savedKey = RemoteBackupAgent.readStoredKey(this)
        // A null or empty stored key both count as not connected; only a non-empty key disables
        // the default-password row below.
        val isConnected = if (savedKey.isNullOrEmpty()) false else {
            true
        }
        val defaultPassword = preferences.getBoolean("b_d_p", true)
        val wifiOnly = RemoteBackupAgent.isStoredFlagSet(this)
        findViewById<SwitchMaterial>(R.id.sbAutoBackup).isChecked = autoBackupEnabled
        findViewById<SwitchMaterial>(R.id.sbAutoBackupDropbox).isChecked = autoBackupDbx
        findViewById<SwitchMaterial>(R.id.sbWifiOnly).isChecked = wifiOnly
        findViewById<SwitchMaterial>(R.id.sbDefaultPassword).isChecked = defaultPassword
        enableDefaultPassword( !isConnected)

        findViewById<ConstraintLayout>(R.id.clAutoBack).setOnClickListener(BackupOptionClickListener(this, 7))
        findViewById<ConstraintLayout>(R.id.clAutoBackDropbox).setOnClickListener(BackupOptionClickListener(this, 8))
        findViewById<ConstraintLayout>(R.id.clDefaultPassword).setOnClickListener(BackupOptionClickListener(this, 9))

        // The listeners are attached only after isChecked was set above, so the initial values do
        // not fire them.
        findViewById<SwitchMaterial>(R.id.sbDefaultPassword).setOnCheckedChangeListener(BackupToggleListener(this, 0))
        findViewById<ConstraintLayout>(R.id.clBackupWifiOnly).setOnClickListener(BackupOptionClickListener(this, 10))
        findViewById<SwitchMaterial>(R.id.sbAutoBackup).setOnCheckedChangeListener(BackupToggleListener(this, 1))
        findViewById<SwitchMaterial>(R.id.sbAutoBackupDropbox).setOnCheckedChangeListener(BackupToggleListener(this, 2))
        findViewById<SwitchMaterial>(R.id.sbWifiOnly).setOnCheckedChangeListener(BackupToggleListener(this, 3))

        updateExpiryLabel()
        updateFrequencyLabel()

        findViewById<ConstraintLayout>(R.id.clFrequency).setOnClickListener(BackupOptionClickListener(this, 11))
        findViewById<ConstraintLayout>(R.id.clExpiry).setOnClickListener(BackupOptionClickListener(this, 1))

        // The same folder, database and preferences names are passed to every agent's upload call
        // in the loop.
        backupManager.initialise("Plenarybackup", "RssDb", packageName + "_preferences")
        val agentIterator = remoteAgents.iterator()
        // The iterator is walked by hand so that hasNext can be asked inside the loop. For
        // example, with two agents the first row gets a divider and the last does not.
        agentIterator.forEachRemaining {
            // true while more agents follow this one; those rows get a divider
            val hasMoreAgents = agentIterator.hasNext()
            val inflater = LayoutInflater.from(this)
            it.upload(this, "Plenarybackup", "Plenary backups", "RssDb", packageName + "_preferences", BackupLoginCallback(this, it))
            val data = it.getBackupUiData(this)
            // Inflated with no parent, so addView gives the row the container's default layout
            // parameters.
            val itemView = inflater.inflate(R.layout.item_remote_agent, null)
            val title = itemView.findViewById<MaterialTextView>(R.id.tvRemoteBackupAccountTitle)
            val subtitle = itemView.findViewById<MaterialTextView>(R.id.tvRemoteBackupAccountSubtitle)
            val icon = itemView.findViewById<AppCompatImageView>(R.id.ivRemoteAgentImage)
            val email = itemView.findViewById<MaterialTextView>(R.id.tvRemoteBackupAccountUsername)
            val tandc = itemView.findViewById<MaterialTextView>(R.id.tvRemoteBackupAccountTandC)
            val content = data.tAndCText
            // The username line starts hidden; bindAccountRow shows it only for a connected agent
            // that has a remote name.
            email.visibility = View.GONE
            title.text = data.title
            subtitle.text = data.subTitle
            icon.setImageResource(data.iconId)
            // The tag is how updateAccountRow finds this row later; dividers are added without
            // one.
            itemView.tag = it.getAccountId()
            findViewById<LinearLayout>(R.id.llBackupRemoteAccountsContainer).addView(itemView)
            // A null terms text hides the line; otherwise it is rendered as HTML with clickable
            // links.
            if(content == null) {
                tandc.visibility = View.GONE
                } else{
                tandc.movementMethod = LinkMovementMethod.getInstance()
                tandc.isClickable = true
                // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the three-argument
                // overload.
                tandc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, null, null)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(content, null, null)
                }
                }


            if (hasMoreAgents) {
                val divider = View(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen._1dp)
                    )
                    setBackgroundColor(
                        UiUtils.getThemeColor(this@BackupRestoreActivity, R.attr.backgroundColor)
                    )
                }
                findViewById<LinearLayout>(R.id.llBackupRemoteAccountsContainer).addView(divider)
            }

                // Binding happens after the row and any divider were added, using the agent's
                // current availability as the connected flag.
                bindAccountRow(it, itemView, it.isAvailable())
        }

        // The key is read again; the same non-empty test as above chooses which password message
        // is shown.
        val storedPassword = RemoteBackupAgent.readStoredKey(this)
        val hasPassword = if (storedPassword.isNullOrEmpty()) false else true
        findViewById<MaterialTextView>(R.id.tvSetPasswordMessage).text = getString(
            if (hasPassword) R.string.backup_password_message else R.string.backup_no_password_message
        )
        findViewById<ConstraintLayout>(R.id.clBackupPassword).setOnClickListener(BackupOptionClickListener(this, 2))
        findViewById<ConstraintLayout>(R.id.clLocalBackup).setOnClickListener(BackupOptionClickListener(this, 3))
        findViewById<ConstraintLayout>(R.id.clLocalRestoreNow).setOnClickListener(BackupOptionClickListener(this, 4))
        findViewById<ConstraintLayout>(R.id.clBackupCloudNow).setOnClickListener(BackupOptionClickListener(this, 5))
        findViewById<ConstraintLayout>(R.id.clRemoteRestoreNow).setOnClickListener(BackupOptionClickListener(this, 6))
    }

    /**
     * Only the row container is dimmed and made unclickable; the switch inside it keeps its own
     * enabled state.
     */
    fun enableDefaultPassword(enable: Boolean){
        if (enable){
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).isClickable = true
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).isEnabled = true
        }else{
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).alpha = .5f
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).isClickable = false
            findViewById<ConstraintLayout>(R.id.clDefaultPassword).isEnabled = false

        }
    }

    /**
     * Passes the enum's ordinal, so the value depends on the declaration order of PremiumFeature.
     */
    fun openPremiumCloudBackup() {
        val intent = Intent(this, PremiumActivity::class.java)
        intent.putExtra("init_index", PremiumFeature.CloudBackup.ordinal)
        startActivity(intent)
    }
    /**
     * Called once per row from onCreate and again through updateAccountRow; each call also
     * replaces the button's click listener.
     */
    fun bindAccountRow(
        agent: RemoteBackupAgent,
        container: View,
        isConnected: Boolean
    ) {

        val btn =
            container.findViewById<MaterialButton>(
                R.id.btnRemoteBackupAccountConnection
            )

        btn.text = getString(if (isConnected) R.string.edit else R.string.connect)

        // When the agent is connected but getRemoteName returns null, the username line keeps
        // whatever visibility it already had.
        if (isConnected) {

            val email = agent.getRemoteName()

            if (email != null) {

                container
                    .findViewById<MaterialTextView>(
                        R.id.tvRemoteBackupAccountUsername
                    )
                    ?.text =
                    getString(R.string.signed_in_as, email)

                container
                    .findViewById<MaterialTextView>(
                        R.id.tvRemoteBackupAccountUsername
                    )
                    ?.visibility = View.VISIBLE
            }

        } else {

            container
                .findViewById<MaterialTextView>(
                    R.id.tvRemoteBackupAccountUsername
                )
                ?.visibility = View.GONE
        }


        // ClickDispatcher sends the press back to onClicked with this agent.
        container
            .findViewById<MaterialButton>(
                R.id.btnRemoteBackupAccountConnection
            )
            ?.setOnClickListener(
                ClickDispatcher(
                    agent,
                    this@BackupRestoreActivity
                )
            )
    }

    /**
     * The Connect/Edit button of [clicked]'s row (its ClickDispatcher): an account not connected is connected
     * interactively, as BackupResultHandler does (logIn(activity) opens Dropbox's auth screen, or Google's sign-in
     * screen when no Google account is signed in, whose result reaches the agent's onActivityResult); for a connected
     * one a dialog offers to set another account up or to log out ([BackupLoginClickListener]'s two modes).
     */
    @SuppressLint("InflateParams")
    override fun onClicked(clicked: Any) {
        // The click target is always the agent given to ClickDispatcher in bindAccountRow.
        val agent = clicked as RemoteBackupAgent
        // For an agent that is not connected, only logIn runs and no dialog is built.
        if (!agent.isAvailable()) {
            agent.logIn(this)
            return
        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Both rows use BackupLoginClickListener with the same dialog. They differ only in
        // argument order: the agent comes before the activity for change account and after it for
        // log out.
        listOf(R.string.change_account to app.backup.ui.BackupLoginClickListener(dialog, agent, this),
            R.string.log_out to app.backup.ui.BackupLoginClickListener(dialog, this, agent)).forEach { (text, listener) ->
            val itemView = LayoutInflater.from(this).inflate(R.layout.dialog_remote_options, null) as TextView
            itemView.setText(text)
            itemView.setOnClickListener(listener)
            container.addView(itemView)
        }
        dialog.setContentView(container)
        dialog.show()
    }

    /**
     * Lets the user pick one agent and hands it to onSelected; with no agents the dialog shows
     * only its header.
     */
    @SuppressLint("InflateParams")
    fun showRemoteOptionsDialog(onSelected: (RemoteBackupAgent) -> Unit) {

        val dialog = Dialog(this )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The padding values are in pixels, not dp.
            setPadding(20, 40, 20, 40)
        }
        // The header reuses the option-row layout and makes its text larger and bold to stand
        // apart from the rows.
        val header = LayoutInflater.from(this)
            .inflate(R.layout.dialog_remote_options, null) as TextView

        header.apply {

            textSize = 18f
            setTypeface(null, Typeface.BOLD)

            text = getString(R.string.choose_cloud_storage)

        }

        container.addView(header)
        remoteAgents.forEach { agent ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_remote_options, null) as TextView
            val uiData = agent.getBackupUiData(this)
            itemView.text = uiData.title
            container.addView(itemView)
            // Each row passes the callback, its agent and the dialog to ConfirmBlockClickListener.
            itemView.setOnClickListener(ConfirmBlockClickListener(onSelected, agent, dialog, 0))
        }
        dialog.setContentView(container)
        dialog.setOnKeyListener(DialogKeyListener(dialog, 3))
        // The dialog can also be dismissed by touching outside it, besides the key listener above.
        dialog.setCanceledOnTouchOutside(true)
        // Applied after setContentView and before show, so the dialog opens at full width and
        // wraps its height.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Only Drive and Dropbox agents affect the two auto-backup rows, each dimmed to half opacity
     * when its agent is unavailable; other agent types are skipped. If several agents share a
     * type, the last one in the list decides.
     */
    fun setAutoBackupAlphas() {

                remoteAgents.forEach { agent ->
                    when (agent) {
                        is DriveRemoteBackupRestoreAgent -> {
                            if (agent.isAvailable()) {
                                findViewById<ConstraintLayout>(R.id.clAutoBack).alpha = 1.0f
                            } else {
                                findViewById<ConstraintLayout>(R.id.clAutoBack).alpha = 0.5f
                            }
                        }
                        is DropboxBackupAgent -> {
                            if (agent.isAvailable()) {
                                findViewById<ConstraintLayout>(R.id.clAutoBackDropbox).alpha = 1.0f
                            } else {
                                findViewById<ConstraintLayout>(R.id.clAutoBackDropbox).alpha = 0.5f
                            }
                        }
                    }
                }
        }
    fun updateExpiryLabel() {
        val expiry = findViewById<MaterialTextView>(R.id.tvExpiryValue)
        // The expiry value is converted to Int before the test, so only a positive day count shows
        // the number with its suffix. For example, 30 shows "30" followed by the suffix, while 0
        // or a negative value shows the other text.
        val currentDays = RemoteBackupAgent.getBackupExpiry(this).toInt()

        expiry.text =
            if (currentDays > 0)
                "$currentDays${StringDecoder.decode(-1527847424586137392L)}"
            else
                StringDecoder.decode(-1527847450355941168L)
    }

    fun updateFrequencyLabel() {

        val tv =
            findViewById<MaterialTextView>(
                R.id.tvFrequencyValue
            )

        val current =
            RemoteBackupAgent.getBackupFrequency(this)

        // The stored frequency is compared with two known values, each mapped to its own label;
        // any other value, including one not recognised, shows the third label.
        tv.text = when (current) {

            StringDecoder.decode(-1527847763888553776L) ->
                StringDecoder.decode(-1527847772478488368L)

            StringDecoder.decode(-1527847798248292144L) ->
                StringDecoder.decode(-1527847806838226736L)

            else ->
                StringDecoder.decode(-1527847836902997808L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume as well as from refreshAgents, so the lock state follows a purchase
        // made on another screen.
        if (!isUnlocked()) {

            findViewById<ConstraintLayout>(R.id.clBackupCloudNow).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clRemoteRestoreNow).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clAutoBack).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clAutoBackDropbox).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clBackupWifiOnly).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clFrequency).alpha = 0.5f
            findViewById<ConstraintLayout>(R.id.clExpiry).alpha = 0.5f
            findViewById<TextView>(R.id.tvRemoteBackupHeader)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, // Start
                    null, // Top
                    ContextCompat.getDrawable(this@BackupRestoreActivity, R.drawable.ic_lock), // End
                    null  // Bottom
                )
            findViewById<MaterialTextView>(R.id.tvLabelAccounts)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, // Start
                    null, // Top
                    ContextCompat.getDrawable(this@BackupRestoreActivity, R.drawable.ic_lock), // End
                    null  // Bottom
                )
        } else {

            // Every row is reset to full opacity before setAutoBackupAlphas runs; the reverse
            // order would undo the per-agent dimming.
            findViewById<ConstraintLayout>(R.id.clBackupCloudNow).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clRemoteRestoreNow).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clAutoBack).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clAutoBackDropbox).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clBackupWifiOnly).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clFrequency).alpha = 1f
            findViewById<ConstraintLayout>(R.id.clExpiry).alpha = 1f
            findViewById<TextView>(R.id.tvRemoteBackupHeader)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, // Start
                    null, // Top
                    null, // End
                    null  // Bottom
                )
            findViewById<MaterialTextView>(R.id.tvLabelAccounts)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, // Start
                    null, // Top
                    null, // End
                    null  // Bottom
                )
            setAutoBackupAlphas()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The work runs in lifecycleScope, so it is cancelled with the activity.
        // super.onActivityResult is called once launch returns, which may be before this block
        // finishes.
        lifecycleScope.launch {
            // A non-null message resource means this request has a progress dialog; it cannot be
            // cancelled and is kept in progressDialog for the dismiss callbacks.
            val res = backupManager.progressMessageRes(requestCode)
            if (res != null) {
                val message = getString(res)
                val alertDialogBuilder = MaterialAlertDialogBuilder(this@BackupRestoreActivity)
                val viewBinding =
                    DialogBinding.inflateProgressDialog(
                        LayoutInflater.from(
                            this@BackupRestoreActivity
                        )
                    )
                (viewBinding.progressMessage as TextView).text = message
                alertDialogBuilder.setView(viewBinding.getRoot())
                alertDialogBuilder.setCancelable(false)
                progressDialog =
                    alertDialogBuilder.show()
            }
            // When a password is needed, the dispatch waits for the dialog; cancelling it closes
            // the progress dialog and dispatches nothing.
            val needPassword =
                backupManager.needPassword(
                    this@BackupRestoreActivity,
                    requestCode,
                    resultCode,
                    data
                )

            if (needPassword) {
                this@BackupRestoreActivity.showPasswordDialog(
                    onCancel = { progressDialog?.dismiss() },
                    onConfirm = { password: String ->
                        dispatchResult(
                            this@BackupRestoreActivity,
                            requestCode,
                            resultCode,
                            data,
                            password
                        )
                    }
                )
            } else {

                // No password was needed, so the result is dispatched at once with an empty
                // password.
                dispatchResult(
                    this@BackupRestoreActivity,
                    requestCode,
                    resultCode,
                    data,
                    ""
                )
            }

            // Every agent receives every result, whatever its requestCode, after the dispatch
            // above was started.
            remoteAgents.forEach {
                it.onActivityResult(this@BackupRestoreActivity, requestCode, resultCode, data)
            }
        }
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    /** The password the user set or removed decides whether the app's default key may be used. */
    fun setDefaultPasswordEnabled(enable: Boolean) {
        // Delegates to enableDefaultPassword, which dims or restores the default-password row.
        enableDefaultPassword(enable)
    }

    /** Shows each cloud storage's connection state again (after a log-in or log-out). */
    fun refreshAgents() {
        // Rebinds each agent's row with its current availability, then calls onResume directly to
        // redo the lock state and the auto-backup dimming.
        remoteAgents.forEach { updateAccountRow(this, it, it.isAvailable()) }
        onResume()
    }

    /** A cloud account was connected: its row and the automatic-backup switches follow. */
    fun onAccountConnected() {
        // Closes the progress dialog but leaves progressDialog set; the two dismiss callbacks
        // below clear it.
        progressDialog?.dismiss()
        refreshAgents()
    }

    /** The progress dialog of a backup closed. */
    fun onBackupDialogDismissed() {
        // Clearing the field means a later onCancel from the password dialog finds nothing to
        // dismiss.
        progressDialog = null
        refreshAgents()
    }

    /** The progress dialog of a restore closed. */
    fun onRestoreDialogDismissed() {
        progressDialog = null
        refreshAgents()
    }

    companion object{
        const val REQUEST_NONE = 0

        /**
         * Static for Java callers; the result is handled by a DispatchResultCoroutine launched in
         * the activity's lifecycleScope.
         */
        @JvmStatic
        fun dispatchResult(
            cx: BackupRestoreActivity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            password: String
        ) {

            cx.lifecycleScope.launch(
                block = DispatchResultCoroutine(
                    cx,
                    requestCode,
                    resultCode,
                    data,
                    password
                )
            )
        }

        /**
         * Rebinds every row whose tag equals the agent's account id, so several rows with the same
         * id are all updated.
         */
        @JvmStatic
        fun updateAccountRow(
            cx: BackupRestoreActivity,
            agent: RemoteBackupAgent,
            isConnected: Boolean
        ) {

            val containerView =
                cx.findViewById<LinearLayout>(R.id.llBackupRemoteAccountsContainer)

            val count = containerView.childCount

            // Divider views are also children of the container, so the tag check decides which
            // children are rebound.
            for (i in 0 until count) {

                val row =

                    cx.findViewById<LinearLayout>(R.id.llBackupRemoteAccountsContainer).getChildAt(i)

                if (row.tag == agent.getAccountId()) {

                    cx.bindAccountRow(

                        agent,
                        row,
                        isConnected

                    )
                }
            }
        }
    }


}
