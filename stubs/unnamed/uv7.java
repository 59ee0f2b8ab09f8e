/*
 * Stand-in for the flag factory of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves, under the obfuscated name the code
 * uses: it makes the flags of one group, and lists each in FlagDefaults.values.
 */
package unnamed;

public final class uv7 {

    public ffa t(String name, boolean defaultValue) {
        return register(new ffa(name, defaultValue));
    }

    public ffa booleanFlag(int id, String name, boolean defaultValue) {
        return register(new ffa(name, defaultValue));
    }

    public ffa longFlag(int id, String name, long defaultValue) {
        return register(new ffa(name, defaultValue));
    }

    public ffa stringFlag(int id, String name, String defaultValue) {
        return register(new ffa(name, defaultValue));
    }

    public ffa register(ffa flag) {
        FlagDefaults.values.add(flag);
        return flag;
    }
}
