/*
 * Runs a WordsServer in this process over a fresh temporary copy of the stubs/server/data tree and
 * points the app at it. The constructor copies the tree, starts the server with 0 and keeps the
 * port that start returns. It then writes that address into the base URL preference. restart
 * builds a new server over the same directory on that kept port, so the app's stored URL stays
 * valid.
 */
package unnamed;

import android.content.Context;

import com.torroro.words.data.api.WordsApiClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import server.WordsServer;

/** The in-process WordsServer on 127.0.0.1 over a copy of stubs/server/data, set as the app's server. */
final class TestServer {
    final Path data;
    WordsServer server;
    final int port;

    TestServer(Context context) throws IOException {
        data = Files.createTempDirectory("words-data");
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists a directory before its contents, so each directory is created
            // before any file is copied into it.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        server = new WordsServer(data);
        port = server.start(0);
        // commit writes synchronously, so the URL is stored before any client reads it.
        context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE).edit()
                .putString(WordsApiClient.BASE_URL_PREFERENCE, "http://127.0.0.1:" + port + "/").commit();
    }

    void restart() throws IOException {
        server = new WordsServer(data);
        // The port that start returns is not read again here; the saved one is reused.
        server.start(port);
    }

    void stop() {
        server.stop();
    }
}
