package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The drag of DragTouchListener mode 0 over a word drag game: an item taken up as a copy follows
 * the finger; dropped outside the zone it goes back, dropped on the zone it takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class DragTouchListenerTest {

    /** The word drag game as the drag sees it (GlobalLayoutListener builds WordDragFragment). */
    public static class WordGame extends SingleDragFragment {
        public final ArrayList<String> words = new ArrayList<>();
        public int progress;
        public final ArrayList<Integer> slotted = new ArrayList<>();

        @Override
        public void updateProgress(int step) {
            progress += step;
        }

        @Override
        public boolean isAcceptable(View item) {
            String text = ((TextView) item.findViewById(R.id.drag_item_text)).getText().toString();
            return correctTag < words.size() && words.get(correctTag).equals(text);
        }

        @Override
        public void animateToSlot(View original, View copy, float x, float y, int tag) {
            slotted.add(tag);
        }

        @Override
        public void resetDrag() {
        }
    }

    private wpActivity activity;
    private WordGame game;
    private FrameLayout container;
    private View item;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(wpActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container, new FrameLayout.LayoutParams(1000, 1000));
        game = new WordGame();
        activity.getSupportFragmentManager().beginTransaction().add(game, "game").commitNow();
        game.inflater = LayoutInflater.from(activity);
        game.container = container;
        game.words.add("kata");

        game.dropZone = new View(activity);
        container.addView(game.dropZone, new FrameLayout.LayoutParams(1000, 200));
        game.answerView = game.dropZone;
        item = game.inflater.inflate(R.layout.drag_item_layout, container, false);
        ((TextView) item.findViewById(R.id.drag_item_text)).setText("kata");
        item.setTag(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 100;
        params.topMargin = 600;
        container.addView(item, params);
        item.setOnTouchListener(new DragTouchListener(game, (byte) 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        item.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCopyDroppedOutsideTheZoneGoesBack() {
        int children = container.getChildCount();
        View background = item.findViewById(R.id.drag_item_color_background);

        touch(MotionEvent.ACTION_DOWN, 110, 610);
        assertEquals(children + 1, container.getChildCount());
        View copy = container.getChildAt(children);
        assertEquals(100f, copy.getX(), 0.5f);
        assertEquals(600f, copy.getY(), 0.5f);
        assertEquals(View.INVISIBLE, background.getVisibility());
        assertEquals(-1, game.progress);

        touch(MotionEvent.ACTION_MOVE, 410, 710);
        assertEquals(400f, copy.getX(), 0.5f);
        assertEquals(700f, copy.getY(), 0.5f);

        touch(MotionEvent.ACTION_UP, 410, 710);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(children, container.getChildCount());
        assertEquals(View.VISIBLE, background.getVisibility());
        assertTrue(game.placedTags.isEmpty());
    }

    @Test
    public void theRightItemDroppedOnTheZoneTakesItsPlace() {
        touch(MotionEvent.ACTION_DOWN, 110, 610);
        touch(MotionEvent.ACTION_MOVE, 110, 60);
        touch(MotionEvent.ACTION_UP, 110, 60);

        assertEquals(1, game.placedTags.size());
        assertEquals(Integer.valueOf(0), game.placedTags.get(0));
        assertEquals(1, game.slotted.size());
        assertEquals(1, game.correctTag);
        assertEquals(0, game.progress);
        assertFalse(game.canDrag);
        assertEquals(1, activity.correctCount);
    }
}
