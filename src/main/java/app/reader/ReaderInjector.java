/*
 * Performs one-time dependency injection of a reader activity when its context becomes available,
 * using the host's lazily built component.
 */
package app.reader;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.reader.ReaderActivity;

public class ReaderInjector implements OnContextAvailableListener {
    public final InjectableReaderActivity host;

    public ReaderInjector(InjectableReaderActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks on the same host skip this
        // block. The host must be a ReaderActivity, or the cast below throws ClassCastException.
        if (!this.host.injected) {
            InjectableReaderActivity activity = this.host;
            activity.injected = true;
            ReaderComponent component = (ReaderComponent) activity.generatedComponent();
            ReaderActivity readerActivity = (ReaderActivity) activity;
            component.inject(readerActivity);
        }

    }
}
