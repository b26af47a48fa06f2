package app.observers

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

/** An icon request of the feed lists that falls back to the drawable (a feed's initials) when the icon can't be loaded. */
fun <T> RequestBuilder<T>.bind(fallback: Drawable): RequestBuilder<T> = error(fallback)
