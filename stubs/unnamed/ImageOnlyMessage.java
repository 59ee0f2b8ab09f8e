/*
 * Stand-in for Firebase In-App Messaging's ImageOnlyMessage (model), which no registry serves: a
 * message with one action.
 */
package unnamed;

public final class ImageOnlyMessage extends InAppMessage {
    public ActionData action;
}
