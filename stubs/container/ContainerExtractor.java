// Stand-in for one of ExoPlayer's extractors built with flags (Amr, Matroska, Mp3, Mp4, FragmentedMp4 or Adts; the call site doesn't tell which) under the first commit's renamed name container.ContainerExtractor: only the constructor that its FACTORY lambda calls.
package container;

public final class ContainerExtractor implements extractor.Extractor {
    private final int flags;

    public ContainerExtractor(int flags) {
        this.flags = flags;
    }
}
