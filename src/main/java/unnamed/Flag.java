/*
 * Wraps a MeasurementFlag; get ignores the package argument and gives the flag's own value for
 * every package.
 */
package unnamed;

/**
 * A measurement flag: its value (the flag's default unless set) for an app package (null for the
 * app itself); no flag service is had here.
 */
public final class Flag {
    public final MeasurementFlag flag;

    public Flag(MeasurementFlag flag) {
        this.flag = flag;
    }

    public Object get(Object packageName) {
        return flag.get();
    }
}
