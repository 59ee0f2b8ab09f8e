package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The download of a level's pictures and sounds (level 1 of the words of course 32) on the words
 * session's download screen, from a server on this machine that the "download_server_url"
 * setting points at: the archives are unpacked where the games read their media, then the game
 * opens; with the server down the screen shows the retry, which fetches them once it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDownloadRunTest {
    static final byte[] PICTURE = "picture of word 101".getBytes(StandardCharsets.UTF_8);
    static final byte[] SOUND = "sound of word 101".getBytes(StandardCharsets.UTF_8);

    final Context context = RuntimeEnvironment.getApplication();
    HttpServer server;

    @Before
    public void aSessionOnWifi() {
        WordsDatabase.instance = null;
        DatabaseOpener.closeAll();
        ResourceDownloader.instance = null;
        WordRepositoryTest.writeWordsDb(context);
        DatabaseOpener.open(context).open().execSQL("insert into LevelsState values (32, 2, 0, 1, 2)");
        // on Wi-Fi: no question about mobile data
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void serverDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    // The level's archives on a server of this machine; the setting points at it.
    void serveLevel() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serve("/android/allapps/ver2/Images/Words/Default/Level_1.zip", zip("101.png", PICTURE));
        serve("/android/allapps/ver2/Temp_Audio/Words/32/Level_1.zip", zip("101.mp3", SOUND));
        server.start();
        pointAt(server.getAddress().getPort());
    }

    void pointAt(int port) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("download_server_url", "http://localhost:" + port).commit();
    }

    void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    // The words session of topic 1, subtopic 10; its download screen for level 1 of the words
    // (mode 0), in the session's content, as the session shows it while the level's files are
    // missing (nothing in the first commit opens it yet). When done it opens game 203 at index 0
    // (openGame(section, game, ...) meets wpActivity's openGame(game, index, ...)).
    ProgressFragment openDownload(wpActivity activity) {
        ProgressFragment screen = new ProgressFragment();
        Bundle args = new Bundle();
        args.putInt("resource_arg_1", 2);
        args.putInt("resource_arg_2", 203);
        args.putInt("resource_arg_3", 0);
        args.putInt("resource_arg_4", 0);
        args.putInt("resource_arg_5", 32);
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFragments, screen, "download").commitNow();
        return screen;
    }

    wpActivity session() {
        Intent intent = new Intent(context, wpActivity.class).putExtra("AppID", 2).putExtra("TopicID", 1).putExtra("SubtopicID", 10);
        return Robolectric.buildActivity(wpActivity.class, intent).setup().visible().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLevelIsDownloadedAndUnpackedForTheGamesThenTheGameOpens() throws Exception {
        serveLevel();
        wpActivity activity = session();
        Fragment before = activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG);
        openDownload(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("download") == null);

        Fragment game = activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG);
        assertTrue(game instanceof MatchFragment);
        assertTrue(game != before);
        // the media as the games read them, unpacked from the level's archives
        String picture = MediaCache.getImagePath(context, 2, 101);
        assertArrayEquals(PICTURE, Files.readAllBytes(new File(picture).toPath()));
        Uri sound = MediaCache.getSoundUri(context, 32, 2, null, 101);
        assertNotNull(sound);
        assertArrayEquals(SOUND, Files.readAllBytes(new File(sound.getPath()).toPath()));
        assertTrue(new File(context.getFilesDir(), "SoundsDirectory/Words/32/101.zip").isFile());
    }

    @Test
    public void withTheServerDownTheRetryShowsAndFetchesTheLevelOnceItIsBack() throws Exception {
        HttpServer gone = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        pointAt(gone.getAddress().getPort());
        gone.stop(0);
        wpActivity activity = session();
        ProgressFragment screen = openDownload(activity);
        waitFor(() -> "download_fail".equals(screen.retryView.getTag()));

        assertEquals("download_fail", screen.retryView.getTag());
        assertEquals(View.VISIBLE, screen.retryView.getVisibility());
        assertEquals(0, screen.progressBar.getProgress());
        assertTrue(screen.isAdded());

        serveLevel();
        screen.retryView.performClick();
        assertEquals(View.GONE, screen.retryView.getVisibility());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("download") == null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG) instanceof MatchFragment);
        assertNotNull(MediaCache.getSoundUri(context, 32, 2, null, 101));
    }
}
