// Stand-in for Google Drive's HTTP transport (NetHttpTransport with the signed-in account's OAuth
// token): answers the Drive API v3 calls that DriveStorage makes (files list with a name/parent
// query, create of a folder, multipart upload, get of metadata or ?alt=media content, delete) from
// a folder on this machine (LocalCloud.getRoot()/drive), so that no request leaves the machine.
package localcloud;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDriveTransport extends HttpTransport {
    private static long lastCreated;

    @Override
    protected LowLevelHttpRequest buildRequest(final String method, final String url) {
        return new LowLevelHttpRequest() {
            @Override
            public void addHeader(String name, String value) {
            }

            @Override
            public LowLevelHttpResponse execute() throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (getStreamingContent() != null) getStreamingContent().writeTo(body);
                byte[] bytes = body.toByteArray();
                if ("gzip".equals(getContentEncoding())) {
                    try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                        ByteArrayOutputStream plain = new ByteArrayOutputStream();
                        in.transferTo(plain);
                        bytes = plain.toByteArray();
                    }
                }
                try {
                    return handle(method, URI.create(url), getContentType(), bytes);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private static synchronized Response handle(String method, URI uri, String contentType, byte[] body)
            throws JSONException, IOException {
        File root = LocalCloud.dir("drive");
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = uri.getPath();
        String id = path.matches(".*/files/[^/]+") ? path.substring(path.lastIndexOf('/') + 1) : null;
        if (method.equals("GET") && id == null) {
            return json(200, new JSONObject().put("files", list(root, query.get("q"))));
        }
        if (method.equals("POST") && id == null) {
            JSONObject meta;
            byte[] content = new byte[0];
            if (contentType != null && contentType.startsWith("multipart/")) {
                String[] parts = multipart(contentType, body);
                meta = new JSONObject(parts[0]);
                content = parts[1].getBytes(StandardCharsets.ISO_8859_1);
            } else {
                meta = new JSONObject(new String(body, StandardCharsets.UTF_8));
            }
            String newId = UUID.randomUUID().toString().replace("-", "");
            long created = Math.max(System.currentTimeMillis(), lastCreated + 1);
            lastCreated = created;
            meta.put("id", newId).put("createdTime", rfc3339(created)).put("trashed", false);
            Files.write(new File(root, newId + ".json").toPath(), meta.toString().getBytes(StandardCharsets.UTF_8));
            Files.write(new File(root, newId + ".bin").toPath(), content);
            return json(200, meta);
        }
        File metaFile = id == null ? null : new File(root, id + ".json");
        if (metaFile == null || !metaFile.exists()) {
            return json(404, new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "File not found: " + id)));
        }
        if (method.equals("DELETE")) {
            metaFile.delete();
            new File(root, id + ".bin").delete();
            return new Response(204, "application/json", new byte[0]);
        }
        if ("media".equals(query.get("alt"))) {
            return new Response(200, "application/octet-stream", Files.readAllBytes(new File(root, id + ".bin").toPath()));
        }
        return json(200, new JSONObject(new String(Files.readAllBytes(metaFile.toPath()), StandardCharsets.UTF_8)));
    }

    /** The files matching the query forms DriveStorage uses: by mimeType and name, or by parent. */
    private static JSONArray list(File root, String q) throws JSONException, IOException {
        JSONArray result = new JSONArray();
        File[] files = root.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return result;
        Matcher name = Pattern.compile("name='((?:[^'\\\\]|\\\\.)*)'").matcher(q == null ? "" : q);
        Matcher mime = Pattern.compile("mimeType='([^']*)'").matcher(q == null ? "" : q);
        Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(q == null ? "" : q);
        String wantName = name.find() ? name.group(1).replace("\\'", "'") : null;
        String wantMime = mime.find() ? mime.group(1) : null;
        String wantParent = parent.find() ? parent.group(1) : null;
        for (File f : files) {
            JSONObject meta = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            if (wantName != null && !wantName.equals(meta.optString("name"))) continue;
            if (wantMime != null && !wantMime.equals(meta.optString("mimeType"))) continue;
            if (wantParent != null) {
                JSONArray parents = meta.optJSONArray("parents");
                if (parents == null || !wantParent.equals(parents.optString(0))) continue;
            }
            result.put(meta);
        }
        return result;
    }

    /** The JSON metadata part and the media part (as ISO-8859-1 text) of a multipart/related body. */
    private static String[] multipart(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        String[] out = new String[2];
        int pos = text.indexOf(delimiter);
        for (int i = 0; i < 2 && pos >= 0; i++) {
            int start = text.indexOf("\r\n\r\n", pos) + 4;
            int end = text.indexOf("\r\n" + delimiter, start);
            out[i] = text.substring(start, end);
            pos = end + 2;
        }
        out[0] = new String(out[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return out;
    }

    private static String rfc3339(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static Response json(int status, JSONObject json) {
        return new Response(status, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final class Response extends LowLevelHttpResponse {
        private final int status;
        private final String contentType;
        private final byte[] content;

        Response(int status, String contentType, byte[] content) {
            this.status = status;
            this.contentType = contentType;
            this.content = content;
        }

        @Override
        public InputStream getContent() {
            return new ByteArrayInputStream(content);
        }

        @Override
        public String getContentEncoding() {
            return null;
        }

        @Override
        public long getContentLength() {
            return content.length;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public String getStatusLine() {
            return "HTTP/1.1 " + status;
        }

        @Override
        public int getStatusCode() {
            return status;
        }

        @Override
        public String getReasonPhrase() {
            return status < 300 ? "OK" : "Error";
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public String getHeaderName(int index) {
            return null;
        }

        @Override
        public String getHeaderValue(int index) {
            return null;
        }
    }
}
