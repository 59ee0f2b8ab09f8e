/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * document paths as the local database keeps them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Encodes a path as its segments each followed by "\u0001\u0001" (the separator), and back.
 */
public final class PathCodec {
    private static final String SEPARATOR = "\u0001\u0001";

    private PathCodec() {
    }

    public static String encode(SegmentPath path) {
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.segments) {
            encoded.append(segment).append(SEPARATOR);
        }
        return encoded.toString();
    }

    public static DocPath decode(String encoded) {
        ArrayList<String> segments = new ArrayList<>();
        if (!encoded.isEmpty()) {
            String body = encoded.endsWith(SEPARATOR) ? encoded.substring(0, encoded.length() - SEPARATOR.length()) : encoded;
            segments.addAll(Arrays.asList(body.split(SEPARATOR, -1)));
        }
        return new DocPath(segments);
    }
}
