/*
 * Serves a two-line text file from a local HttpServer, points YoutubeAdsFetcher at it and checks
 * the stored link. It then points the fetcher at a path with no handler and checks the link
 * survives. run is called on the test thread and has finished before each assert.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import androidx.activity.AppState;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class YoutubeAdsFetcherTest {
    @Test
    public void fetchFillsTheLinkAndAFailureKeepsIt() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads/youtube.txt", exchange -> {
            // The expected link is the two lines joined with their line breaks dropped.
            byte[] body = "https://video.example/\nwatch?v=1\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            YoutubeAdsFetcher.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads/";
            YoutubeAdsFetcher.INSTANCE.run();
            assertEquals("https://video.example/watch?v=1", AppState.youtubeUrl);

            // No context matches this path, so the server answers 404 and the earlier link must
            // remain.
            YoutubeAdsFetcher.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing/";
            YoutubeAdsFetcher.INSTANCE.run();
            assertEquals("https://video.example/watch?v=1", AppState.youtubeUrl);
        } finally {
            server.stop(0);
        }
    }
}
