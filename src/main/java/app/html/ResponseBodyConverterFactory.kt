/*
 * Returns a new JsoupDocumentConverter for every response body, whatever the requested type or
 * annotations. Because it never returns null, Retrofit never asks any later factory for a response
 * converter.
 */
package app.html

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        return JsoupDocumentConverter()
    }

}
