// Stand-in for one of ExoPlayer's extractors with a no-argument constructor (probably com.google.android.exoplayer2.extractor.ts.Ac3Extractor) under the first commit's renamed name stream.ElementaryStreamExtractor: only the constructor that its FACTORY lambda calls.
package stream;

public final class ElementaryStreamExtractor implements extractor.Extractor {
}
