package app.overlay

import android.content.Intent
import android.view.View
import feature.view.widgets.ImageOverlayView

/** The share button over the full-screen image viewer: shares the image's URL. */
class OverlayClickListener(val overlay: ImageOverlayView, val imageUrl: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, imageUrl)
        overlay.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
