/*
 * A settings fragment holding its session id and a challenge-mode toggle that starts at 0 under
 * "setting_ch_mode".
 */
package unnamed;

/**
 * A settings screen with a counter.
 */
public class CounterView extends BaseFragment {
    // The screen's session (its SettingEvents carry it) and the challenge setting's toggle ("ch").
    public int sessionId;
    public ModeCounter counter = new ModeCounter("setting_ch_mode", 0);
}
