// Stand-in for Dropbox's HTTP transport (com.dropbox.core.http.StandardHttpRequestor): answers the
// Dropbox API v2 calls the backup agent makes (files/list_folder, get_metadata, create_folder_v2,
// upload, download, delete_v2, users/get_current_account) from a folder on this machine
// (LocalCloud.getRoot()/dropbox), so that no request leaves the machine.
package localcloud;

import com.dropbox.core.http.HttpRequestor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class LocalDropboxRequestor extends HttpRequestor {
    public static final LocalDropboxRequestor INSTANCE = new LocalDropboxRequestor();

    @Override
    public Response doGet(String url, Iterable<Header> headers) throws IOException {
        return respond(404, new JSONObject(), null);
    }

    @Override
    public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
        return startPost(url, headers);
    }

    @Override
    public Uploader startPost(final String url, Iterable<Header> headers) {
        String arg = null;
        for (Header header : headers) {
            if (header.getKey().equalsIgnoreCase("Dropbox-API-Arg")) {
                arg = header.getValue();
            }
        }
        final String apiArg = arg;
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        return new Uploader() {
            @Override
            public OutputStream getBody() {
                return body;
            }

            @Override
            public void close() {
            }

            @Override
            public void abort() {
            }

            @Override
            public Response finish() throws IOException {
                try {
                    String endpoint = url.substring(url.indexOf("/2/") + 3);
                    JSONObject json = apiArg != null ? new JSONObject(apiArg)
                            : body.size() == 0 || body.toString("UTF-8").trim().equals("null") ? new JSONObject()
                            : new JSONObject(body.toString("UTF-8"));
                    return handle(endpoint, json, body.toByteArray());
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private Response handle(String endpoint, JSONObject arg, byte[] content) throws JSONException, IOException {
        File root = LocalCloud.dir("dropbox");
        switch (endpoint) {
            case "users/get_current_account":
                return respond(200, account(), null);
            case "auth/token/revoke":
                // signing out: the local token has nothing to revoke (the SDK reads "null" as no result)
                return new Response(200, new ByteArrayInputStream("null".getBytes(StandardCharsets.UTF_8)), new HashMap<>());
            case "files/list_folder": {
                File dir = resolve(root, arg.getString("path"));
                if (!dir.isDirectory()) return notFound();
                JSONArray entries = new JSONArray();
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) entries.put(metadata(root, f));
                }
                return respond(200, new JSONObject().put("entries", entries).put("cursor", "local").put("has_more", false), null);
            }
            case "files/get_metadata": {
                File f = resolve(root, arg.getString("path"));
                return f.exists() ? respond(200, metadata(root, f), null) : notFound();
            }
            case "files/create_folder_v2": {
                File f = resolve(root, arg.getString("path"));
                f.mkdirs();
                return respond(200, new JSONObject().put("metadata", metadata(root, f)), null);
            }
            case "files/upload": {
                File f = resolve(root, arg.getString("path"));
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), content);
                return respond(200, metadata(root, f), null);
            }
            case "files/download": {
                File f = resolve(root, arg.getString("path"));
                if (!f.isFile()) return notFound();
                Map<String, List<String>> headers = new HashMap<>();
                headers.put("Dropbox-API-Result", Collections.singletonList(metadata(root, f).toString()));
                return new Response(200, new ByteArrayInputStream(Files.readAllBytes(f.toPath())), headers);
            }
            case "files/delete_v2": {
                File f = resolve(root, arg.getString("path"));
                if (!f.exists()) return notFound();
                JSONObject meta = metadata(root, f);
                f.delete();
                return respond(200, new JSONObject().put("metadata", meta), null);
            }
            default:
                return respond(400, new JSONObject().put("error_summary", "unsupported endpoint " + endpoint), null);
        }
    }

    /** A path ("/folder/name") or an id ("id:" + hex of the path) to a file under the root. */
    private static File resolve(File root, String path) {
        if (path.startsWith("id:")) {
            String hex = path.substring(3);
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            path = new String(bytes, StandardCharsets.UTF_8);
        }
        return new File(root, path);
    }

    private static JSONObject metadata(File root, File f) throws JSONException {
        String path = f.getAbsolutePath().substring(root.getAbsolutePath().length());
        StringBuilder id = new StringBuilder("id:");
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) id.append(String.format("%02x", b));
        // the SDK reads a union's ".tag" only as the first field
        JSONObject meta = new JSONObject()
                .put(".tag", f.isDirectory() ? "folder" : "file")
                .put("name", f.getName())
                .put("id", id.toString())
                .put("path_lower", path.toLowerCase(Locale.ROOT))
                .put("path_display", path);
        if (f.isDirectory()) return meta;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String modified = format.format(new Date(f.lastModified()));
        return meta
                .put("client_modified", modified)
                .put("server_modified", modified)
                .put("rev", String.format("%016x", f.lastModified()))
                .put("size", f.length());
    }

    private static JSONObject account() throws JSONException {
        return new JSONObject()
                .put("account_id", "dbid:AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
                .put("name", new JSONObject().put("given_name", "Local").put("surname", "User")
                        .put("familiar_name", "Local").put("display_name", "Local User").put("abbreviated_name", "LU"))
                .put("email", "local@localhost")
                .put("email_verified", true)
                .put("disabled", false)
                .put("locale", "en")
                .put("referral_link", "http://localhost/")
                .put("is_paired", false)
                .put("account_type", new JSONObject().put(".tag", "basic"))
                .put("root_info", new JSONObject().put(".tag", "user").put("root_namespace_id", "1").put("home_namespace_id", "1"));
    }

    private static Response notFound() throws JSONException {
        return respond(409, new JSONObject()
                .put("error_summary", "path/not_found/")
                .put("error", new JSONObject().put(".tag", "path").put("path", new JSONObject().put(".tag", "not_found"))), null);
    }

    private static Response respond(int status, JSONObject json, Map<String, List<String>> headers) {
        return new Response(status, new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8)),
                headers == null ? new HashMap<>() : headers);
    }
}
