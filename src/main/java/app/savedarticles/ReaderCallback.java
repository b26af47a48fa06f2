/*
 * A callback invoked with the reader activity when it is ready.
 */
package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

public interface ReaderCallback {
    void onReaderReady(SavedArticleReaderActivity activity);
  }
