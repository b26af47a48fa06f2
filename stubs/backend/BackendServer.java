/*
 * Stands in for the app's own backend, which cannot be had: the recommended-feed version, the
 * recommended feeds and the events that DataSyncWorker fetches through RecommendedFeedApi and
 * AssistantApi at the URLs of ApiUrls. A test (or a run) starts it on 127.0.0.1 and points ApiUrls
 * at it (system property plenary.backend.url = baseUrl()). It serves the data files of a folder
 * (by default stubs/backend/data):
 *   GET /recommended_feeds_version.json -> version.json as it is ({"version", "eventsVersion", "lifetimeEnabled"})
 *   GET /recommended_feeds.json -> {"feeds": encrypted recommended-feeds.json}
 *   GET /events.json -> {"events": encrypted events.json, "event_sources": encrypted event-sources.json}
 *   GET /v3/search/feeds?query=q&count=n -> {"results": [...]}: Feedly's public feed search
 *       (https://cloud.feedly.com/v3/search/feeds, SearchApi), which cannot be reached either. It is
 *       answered by FeedSearch from feed-search.json, a list of Feedly results ({"title", "feedId",
 *       "website", "iconUrl", "description"}): those whose words contain the query, at most n.
 *       ApiUrls' plenary.feedsearch.url defaults to this address (baseUrl() + "v3/search/feeds").
 * The lists are encrypted as the app's decrypt expects them: Base64 of a 16-byte IV followed by
 * the AES/CBC/PKCS5Padding cipher text, under the app's key.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer implements Closeable {
    /** The key the app decrypts the lists with. */
    public static final String KEY = "REPLACE_WITH_32_BYTE_AES_KEY_000";

    private final HttpServer server;
    private final File dataDir;

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/recommended_feeds_version.json", exchange -> send(exchange, read("version.json")));
        server.createContext("/recommended_feeds.json", exchange ->
                send(exchange, "{\"feeds\":\"" + encrypt(read("recommended-feeds.json")) + "\"}"));
        server.createContext("/events.json", exchange ->
                send(exchange, "{\"events\":\"" + encrypt(read("events.json"))
                        + "\",\"event_sources\":\"" + encrypt(read("event-sources.json")) + "\"}"));
        server.createContext("/v3/search/feeds", exchange ->
                send(exchange, FeedSearch.search(read("feed-search.json"), exchange.getRequestURI().getRawQuery())));
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 serving the files of dataDir. */
    public static BackendServer start(File dataDir) throws IOException {
        return new BackendServer(dataDir);
    }

    /** Starts a server over the default data files (stubs/backend/data). */
    public static BackendServer start() throws IOException {
        return start(new File("stubs/backend/data"));
    }

    /** The base URL of this server, what ApiUrls' plenary.backend.url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8).trim();
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Encrypts text the way the app's decrypt reads it. */
    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] full = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, full, 0, iv.length);
            System.arraycopy(cipherText, 0, full, iv.length, cipherText.length);
            return Base64.getEncoder().encodeToString(full);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
