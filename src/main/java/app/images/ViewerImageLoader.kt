package app.images

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.loader.ImageLoader

/** Loads the images of the full-screen image viewer from their URLs. */
class ViewerImageLoader(val activity: Activity) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        Glide.with(activity).load(image).into(imageView)
    }
}
