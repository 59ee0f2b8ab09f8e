package unnamed;

/**
 * A measurement flag: its value (the flag's default unless set) for an app package (null for the
 * app itself); no flag service is had here.
 */
public final class Flag {
    public final ffa flag;

    public Flag(ffa flag) {
        this.flag = flag;
    }

    public Object get(Object packageName) {
        return flag.get();
    }
}
