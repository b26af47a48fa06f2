// Stand-in for com.google.android.exoplayer2.extractor.Extractor under the first commit's renamed name extractor.Extractor: only the type; the merged factory lambdas create extractors and nothing asks them to extract.
package extractor;

public interface Extractor {
}
