/*
 * Abstract RecyclerView adapter base that holds the raw list of GameEntry rows, the mode that
 * decides what the listener is told, and the listener itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The adapter of a list of games to pick (GameEntry rows); mode 8 tells the listener the entry's
 * id, other modes its game type.
 */
public abstract class GameListAdapter extends RecyclerView.Adapter {
    public final ArrayList games = new ArrayList();
    public int mode;
    public GameSelectionListener listener;
}
