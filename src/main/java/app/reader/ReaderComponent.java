/*
 * Injection entry point: ReaderInjector casts the generated component to it and passes in the
 * reader activity.
 */
package app.reader;

import com.dradedex.mrga.feature.reader.ReaderActivity;

public interface ReaderComponent {
    void inject(ReaderActivity readerActivity);
}
