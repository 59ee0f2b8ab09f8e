/*
 * Maps the descriptor kind in DecodeOptions to a WriteMode: 1 gives a list, 2 a map and 3 a
 * polymorphic object.
 */
package unnamed;

/**
 * Picks how a structure is read from the kind its descriptor declares.
 */
public final class ModeResolver {
    private ModeResolver() {
    }

    public static WriteMode resolve(JsonConfig config, DecodeOptions options) {
        switch (options.getKind()) {
            case 1:
                return WriteMode.LIST;
            case 2:
                return WriteMode.MAP;
            case 3:
                return WriteMode.POLY_OBJ;
            // Every other kind, including 0 and negative values, falls back to reading a plain
            // object.
            default:
                return WriteMode.OBJ;
        }
    }
}
