// Stand-in for ExtractorsFactory's default createExtractors(uri, responseHeaders) (its desugared companion) under the first commit's renamed name extractor.ExtractorsFactoryDefaults: like the library's, it ignores both and creates the factory's extractors.
package extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class ExtractorsFactoryDefaults {
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
