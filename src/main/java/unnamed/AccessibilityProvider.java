/*
 * Wraps one AccessibilityNodeInfo, set once at construction, so it can be handed to the spans that
 * need it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds the accessibility node that clickable spans perform their actions on.
 */
public final class AccessibilityProvider {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityProvider(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
