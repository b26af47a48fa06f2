// Stand-in for one of ExoPlayer's extractors with a no-argument constructor (Flv, Ogg, Ac3 or Ac4; the call site doesn't tell which) under the first commit's renamed name stream.StreamExtractor: only the constructor that its FACTORY lambda calls.
package stream;

public final class StreamExtractor implements extractor.Extractor {
}
