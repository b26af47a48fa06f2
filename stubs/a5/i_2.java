// Stand-in for com.google.android.exoplayer2.extractor.Extractor under the first commit's renamed name a5.i_2: only the type; the merged factory lambdas create extractors and nothing asks them to extract.
package a5;

public interface i_2 {
}
