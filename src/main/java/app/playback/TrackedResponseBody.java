package app.playback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * The body of a media download (ArticleMetadataInterceptor) that keeps the article it belongs to
 * and tracks how much of it was read: each whole percent reached goes to the {@link #listener},
 * which the article downloader sets to show the download's progress.
 */
public final class TrackedResponseBody extends ResponseBody {
    public interface ProgressListener {
        void onProgress(String feedName, String title, String articleUrl, int percent);
    }

    public static volatile ProgressListener listener;

    public final String feedName;
    public final ResponseBody body;
    public final String articleUrl;
    public final String title;
    public long bytesRead;
    private int lastPercent = -1;
    private BufferedSource source;

    public TrackedResponseBody(String feedName, ResponseBody body, String articleUrl, String title) {
        this.feedName = feedName;
        this.body = body;
        this.articleUrl = articleUrl;
        this.title = title;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read > 0) {
                        bytesRead += read;
                    }
                    report(read == -1);
                    return read;
                }
            });
        }
        return source;
    }

    private void report(boolean finished) {
        long length = contentLength();
        int percent = finished ? 100 : length > 0 ? (int) Math.min(100, bytesRead * 100 / length) : -1;
        ProgressListener current = listener;
        if (percent > lastPercent) {
            lastPercent = percent;
            if (current != null) {
                current.onProgress(feedName, title, articleUrl, percent);
            }
        }
    }
}
