package unnamed;

/**
 * One class for several actions that a prompt runs; kind picks the role (18: the download that
 * waits for sign-in, as SettingsUtils(18)).
 */
public final class MemberPromptAction {
    public final byte kind;

    public MemberPromptAction(byte kind) {
        this.kind = kind;
    }
}
