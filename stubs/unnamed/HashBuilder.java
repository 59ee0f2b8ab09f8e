/*
 * Stand-in for the Realtime Database's CompoundHash.CompoundHashBuilder, which no registry serves:
 * the text of a node's hash, cut into ranges; each closed range gives a SHA-1 hash (Base64) and
 * the path of its last leaf.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class HashBuilder {
    public final SplitStrategy splitStrategy;
    // The open range's text; null between ranges.
    public StringBuilder hashBuilder;
    public int lastLeafDepth = -1;
    public int currentDepth;
    public boolean needsComma = true;
    public final ArrayList<ChildKey> currentPath = new ArrayList<>();
    public final ArrayList<NodePath> paths = new ArrayList<>();
    public final ArrayList<String> hashes = new ArrayList<>();

    public HashBuilder(SplitStrategy splitStrategy) {
        this.splitStrategy = splitStrategy;
    }

    /**
     * Opens a range when none is open, starting with the keys of the current path.
     */
    public void ensureRange() {
        if (hashBuilder == null) {
            hashBuilder = new StringBuilder("(");
            for (ChildKey key : currentPath.subList(0, currentDepth)) {
                hashBuilder.append(DataNode.quoted(key.name));
                hashBuilder.append(":(");
            }
            needsComma = false;
        }
    }

    /**
     * The first depth keys of the current path.
     */
    public NodePath pathAtDepth(int depth) {
        NodePath path = new NodePath("");
        for (int i = 0; i < depth; i++) {
            path.names.add(currentPath.get(i).name);
        }
        return path;
    }

    /**
     * Closes the open range: its hash and the path of its last leaf are kept.
     */
    public void endRange() {
        if (hashBuilder == null) {
            ErrorUtil.fail("Can't end range without starting a range!");
        }
        for (int i = 0; i < currentDepth; i++) {
            hashBuilder.append(")");
        }
        hashBuilder.append(")");
        paths.add(pathAtDepth(lastLeafDepth));
        hashes.add(sha1(hashBuilder.toString()));
        hashBuilder = null;
    }

    public void startChild(ChildKey key) {
        ensureRange();
        if (needsComma) {
            hashBuilder.append(",");
        }
        hashBuilder.append(DataNode.quoted(key.name));
        hashBuilder.append(":(");
        if (currentDepth == currentPath.size()) {
            currentPath.add(key);
        } else {
            currentPath.set(currentDepth, key);
        }
        currentDepth++;
        needsComma = false;
    }

    public void endChild() {
        currentDepth--;
        if (hashBuilder != null) {
            hashBuilder.append(")");
        }
        needsComma = true;
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
