package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds what a loader delivered, for those who observe it.
 */
public class LoadListener extends MutableLiveData {
}
