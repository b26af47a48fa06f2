// Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory under the first commit's renamed name extractor.ExtractorsFactory: its two createExtractors, returning the stand-in Extractor.
package extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
