package app.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.dradedex.plenary.R
import java.security.MessageDigest

/** Hides the soft keyboard of the screen's focused view. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The app's tamper check: the screen closes unless the app is signed with its release certificate. The
 * certificate's hash is not part of this code base, so no signature here is taken for the release one.
 */
fun Activity.finishIfInvalidKeyStore() {
    val signature = WidgetSignal.signature ?: signingCertificateHash(this)?.also { WidgetSignal.signature = it }
    if (signature == null || signature != RELEASE_CERTIFICATE_SHA256) {
        finish()
    }
}

/** The hash of the release signing certificate that [finishIfInvalidKeyStore] accepts; unknown here. */
private val RELEASE_CERTIFICATE_SHA256: String? = null

private fun signingCertificateHash(context: Context): String? = try {
    val signatures = if (Build.VERSION.SDK_INT >= 28) {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
    }
    signatures?.firstOrNull()?.let { signature ->
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
    }
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** Hides the screen's loading indicator once its content has loaded. */
fun Activity.finishLoading() {
    findViewById<View>(R.id.progressBar)?.visibility = View.GONE
}

/** A spinning progress drawable in the text colour of the theme. */
fun getIndeterminateDrawable(context: Context): Drawable =
    CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }

fun getIndeterminateDrawable(fragment: Fragment): Drawable = getIndeterminateDrawable(fragment.requireContext())

/**
 * Asks for a password: [onConfirm] gets what the user typed; [onCancel] runs when the dialog is dismissed
 * without one (or, with [showDelete], when the user removes the stored password).
 */
fun Activity.showPasswordDialog(
    defaultPassword: String = "",
    showDelete: Boolean = false,
    visiblePassword: Boolean = false,
    positiveText: Int = android.R.string.ok,
    title: String? = null,
    onCancel: (() -> Unit)? = null,
    onConfirm: (String) -> Unit,
) {
    val input = EditText(this).apply {
        setText(defaultPassword)
        inputType = InputType.TYPE_CLASS_TEXT or
            if (visiblePassword) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    val builder = AlertDialog.Builder(this)
        .setTitle(title ?: getString(R.string.password))
        .setView(input)
        .setPositiveButton(positiveText) { _, _ -> onConfirm(input.text.toString()) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> if (!showDelete) onCancel?.invoke() }
        .setOnCancelListener { if (!showDelete) onCancel?.invoke() }
    if (showDelete) builder.setNeutralButton(R.string.delete) { _, _ -> onCancel?.invoke() }
    builder.show()
}

/** Java callers' form of [showPasswordDialog]: a bit of [defaults] set leaves that argument at its default. */
fun showDialog(
    activity: Activity, defaultPassword: String?, showDelete: Boolean, visiblePassword: Boolean, unused: Boolean,
    positiveText: Int, title: String?, onCancel: (() -> Unit)?, onConfirm: (String) -> Unit, defaults: Int,
) = activity.showPasswordDialog(
    if (defaults and 1 != 0 || defaultPassword == null) "" else defaultPassword,
    if (defaults and 2 != 0) false else showDelete,
    if (defaults and 4 != 0) false else visiblePassword,
    if (defaults and 16 != 0 || positiveText == 0) android.R.string.ok else positiveText,
    if (defaults and 32 != 0) null else title,
    if (defaults and 64 != 0) null else onCancel,
    onConfirm,
)

/** Asks before opening [link] outside the app; [onOpen] opens it. */
fun showExternalOpenDialog(activity: Activity, prefs: android.content.SharedPreferences, link: String, onOpen: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(link)
        .setPositiveButton(android.R.string.ok) { _, _ -> onOpen() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
