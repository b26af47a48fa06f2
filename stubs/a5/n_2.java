// Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory under the first commit's renamed name a5.n_2: createExtractors() is d, createExtractors(uri, responseHeaders) is g.
package a5;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface n_2 {
    i_2[] d();

    i_2[] g(Uri uri, Map<String, List<String>> responseHeaders);
}
