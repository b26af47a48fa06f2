// Stand-in for ExtractorsFactory's default createExtractors(uri, responseHeaders) (its desugared companion) under the first commit's renamed name a5.m_2: like the library's, it ignores both and creates the factory's extractors.
package a5;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class m_2 {
    public static i_2[] a(n_2 factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.d();
    }
}
