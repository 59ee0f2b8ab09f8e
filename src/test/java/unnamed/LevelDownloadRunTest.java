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


import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The download of a level's pictures and sounds (level 1 of the words of course 32) on the words
 * session's download screen, from a server on this machine that the "download_server_url"
 * setting points at: the archives are unpacked where the games read their media, then the game
 * opens and shows the level's pictures and plays its sounds; with the server down the screen
 * shows the retry, which fetches them once it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDownloadRunTest {
    static final byte[] PICTURE = png(3, 2);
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

    static byte[] png(int width, int height) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", bytes);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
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

    // The words session of topic 1, subtopic 10, as the dashboard starts it: a tap on its grid's
    // Find the picture shows the download of the level, whose files are not on the device.
    static ProgressFragment openDownload(wpActivity activity) {
        WordsSessionRunTest.choose(activity, "Find the picture");
        return (ProgressFragment) activity.getSupportFragmentManager().findFragmentByTag(wpActivity.DOWNLOAD_TAG);
    }

    // The sounds of words as the level's download leaves them (an archive each).
    static void onDevice(Context context, int... words) throws Exception {
        File directory = new File(context.getFilesDir(), "SoundsDirectory/Words/32");
        directory.mkdirs();
        for (int word : words) {
            Files.write(new File(directory, word + ".zip").toPath(), zip(word + ".mp3", SOUND));
        }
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
    public void theLevelIsDownloadedAndUnpackedForTheGamesThenTheGameShowsItsPictures() throws Exception {
        serveLevel();
        // the sound the game plays, as the media player knows it
        File word101 = new File(context.getFilesDir(), "SoundsDirectory/Words/32/101.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(word101.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(700, 0));
        wpActivity activity = session();
        assertEquals(0, openDownload(activity).downloadMode);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(wpActivity.DOWNLOAD_TAG) == null);

        FindImageFragment game = (FindImageFragment) activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG);
        assertEquals(101, game.currentWord.wordId);
        // its tile shows the picture from the level's archive, and its sound plays
        ImageViewer tile = WordsSessionRunTest.tile(game, true);
        assertEquals(101, tile.imageResource);
        assertEquals(3, tile.getDrawable().getIntrinsicWidth());
        assertEquals(2, tile.getDrawable().getIntrinsicHeight());
        assertEquals(700, activity.player.getDuration());
        // the media as the games read them, unpacked from the level's archives
        String picture = MediaCache.getImagePath(context, 2, 101);
        assertArrayEquals(PICTURE, Files.readAllBytes(new File(picture).toPath()));
        Uri sound = MediaCache.getSoundUri(context, 32, 2, null, 101);
        assertNotNull(sound);
        assertArrayEquals(SOUND, Files.readAllBytes(new File(sound.getPath()).toPath()));
        assertTrue(new File(context.getFilesDir(), "SoundsDirectory/Words/32/101.zip").isFile());
    }

    @Test
    public void aLevelWhoseArchiveIsCutShortIsNotOpenedAndTheRetryShows() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serve("/android/allapps/ver2/Images/Words/Default/Level_1.zip", zip("101.png", PICTURE));
        serve("/android/allapps/ver2/Temp_Audio/Words/32/Level_1.zip", Arrays.copyOf(zip("101.mp3", SOUND), 45));
        server.start();
        pointAt(server.getAddress().getPort());
        wpActivity activity = session();
        ProgressFragment screen = openDownload(activity);
        waitFor(() -> "download_fail".equals(screen.retryView.getTag()));

        assertEquals(View.VISIBLE, screen.retryView.getVisibility());
        assertTrue(screen.isAdded());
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
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(wpActivity.DOWNLOAD_TAG) == null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(wpActivity.GAME_TAG) instanceof FindImageFragment);
        assertNotNull(MediaCache.getSoundUri(context, 32, 2, null, 101));
    }
}
