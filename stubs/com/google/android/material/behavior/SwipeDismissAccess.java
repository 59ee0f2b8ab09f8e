/*
 * Reads SwipeDismissBehavior's swipe direction, which material keeps package-private (the code
 * reads it as the library's own accessibility action does).
 */
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
