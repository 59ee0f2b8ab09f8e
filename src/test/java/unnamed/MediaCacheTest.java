/*
 * Robolectric test of MediaCache's repair of missing sounds, with a localhost JDK HttpServer
 * serving only the archive for sound 7 of course 32. When a getSoundUri call finds no file, it
 * returns null and queues a download on RepairQueue.executor. awaitRepairs waits until that queue
 * has drained, and the next call then extracts the downloaded archive and returns its Uri. The
 * server is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The media the games read: a missing sound or picture is fetched again from the download
 * server (a server on this machine, which the setting points at) and extracted from its archive
 * when asked for next; with the server down it stays unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCacheTest {

    private static final byte[] SOUND = "sound 7 of the words of course 32".getBytes(StandardCharsets.UTF_8);

    private Context context;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this single path is served; a request for anything else gets no archive.
        serve("/android/allapps/ver2/Temp_Audio/Words/32/7.zip", zip("7.mp3", SOUND));
        server.start();
        // The download server setting points at the port the system picked for this server.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("download_server_url", "http://localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    // Waits for the repairs queued so far.
    private static void awaitRepairs() throws Exception {
        // An empty task submitted after the queued repairs. The get call throws TimeoutException
        // after 20 s and fails the test if the repairs never finish.
        RepairQueue.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
    }

    @Test
    public void missingSoundIsFetchedAndExtracted() throws Exception {
        // The first call finds no file, returns null, and queues the download.
        assertNull(MediaCache.getSoundUri(context, 32, 2, null, 7));
        awaitRepairs();
        File archive = new File(context.getFilesDir(), "SoundsDirectory/Words/32/7.zip");
        // After the repair only the archive is on disk; it is not unpacked until the next call.
        assertTrue(archive.isFile());

        // The second call extracts 7.mp3 from the archive and returns a Uri for its absolute path.
        Uri uri = MediaCache.getSoundUri(context, 32, 2, null, 7);
        assertNotNull(uri);
        File sound = new File(context.getFilesDir(), "SoundsDirectory/Words/32/7.mp3");
        assertEquals(sound.getAbsolutePath(), uri.getPath());
        assertArrayEquals(SOUND, Files.readAllBytes(sound.toPath()));
    }

    @Test
    public void soundStaysUnavailableWhileTheServerIsDown() throws Exception {
        server.stop(0);
        File directory = new File(context.getFilesDir(), "SoundsDirectory/Words/32");
        directory.mkdirs();
        // an empty sound counts as missing and is removed
        File broken = new File(directory, "7.mp3");
        // createNewFile leaves a file of zero bytes.
        assertTrue(broken.createNewFile());

        assertNull(MediaCache.getSoundUri(context, 32, 2, null, 7));
        // The empty file is deleted even though no download can replace it.
        assertFalse(broken.exists());
        awaitRepairs();
        assertFalse(new File(directory, "7.zip").exists());
        // A failed download leaves neither the archive nor its .part file.
        assertFalse(new File(directory, "7.zip.part").exists());
        assertNull(MediaCache.getSoundUri(context, 32, 2, null, 7));
    }

    @Test
    public void alphabetSoundsAreNotRepaired() throws Exception {
        // only words (2) and phrases (3) are fetched again
        assertNull(MediaCache.getSoundUri(context, 32, 1, "a_", 7));
        awaitRepairs();
        assertFalse(new File(context.getFilesDir(), "SoundsDirectory/Alphabet/32/7.zip").exists());
    }
}
