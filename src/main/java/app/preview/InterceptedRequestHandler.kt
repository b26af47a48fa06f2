/*
 * When invoked, asks the fragment's linkManagerFactory to create an object from y0() and the
 * request's URL string, passes that object's y("") result to M0, then returns Unit.
 */
package app.preview

import android.webkit.WebResourceRequest

class InterceptedRequestHandler(
    private val fragment: ArticlePreviewFragment,
    private val request: WebResourceRequest,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val fragment2 = fragment.linkManagerFactory
            .create(
                fragment.y0(),
                request.url.toString(),
            )
        fragment.M0(fragment2.y(""))
        return Unit
    }
}
