/*
 * Reads files bundled in the app's assets through the stored Context, either as UTF-8 text or
 * parsed into a JSONObject. readJsonObject builds on readText, so both share the same open, read
 * and decode path. An IOException from opening or reading is rethrown unchanged through
 * sneakyThrow instead of being wrapped or declared.
 */
package app.ui;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AssetFileReader implements AssetReader {
  public AssetFileReader(final Context context) {
    super();
    this.context = context;
  }

  @Override
  public String readText(String fileName) {
    try {
      final InputStream inputStream = this.context.getAssets().open(fileName);
      Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(fileName)");
      // The buffer is sized from available() and filled by one read call, and those bytes are
      // decoded as UTF-8.
      final byte[] buffer = new byte[inputStream.available()];
      inputStream.read(buffer);
      inputStream.close();
      return new String(buffer, Charsets.UTF_8);
    } catch (IOException e) {
      // Callers of readText, and of readJsonObject through it, can therefore receive an undeclared
      // IOException.
      throw sneakyThrow(e);
    }
  }

  @Override
  public JSONObject readJsonObject(String fileName) throws JSONException {
    return new JSONObject(readText(fileName));
  }

  public final Context context;

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original exception propagates unchanged; the
    // RuntimeException return type is never produced and exists only so callers can write throw.
    throw (T) thrown;
  }
}
