package app.addurl;

import com.dradedex.mrga.feature.downloader.DownloaderService;

/** Injects the downloader service. */
public interface DownloaderEntryPoint {
    void inject(DownloaderService service);
}
