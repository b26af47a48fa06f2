/*
 * Reads a named asset either as plain text or as a parsed JSON object.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface AssetReader {
  String readText(String fileName);

  JSONObject readJsonObject(String fileName)
      throws JSONException;
}
