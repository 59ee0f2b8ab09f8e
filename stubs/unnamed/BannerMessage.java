/*
 * Stand-in for Firebase In-App Messaging's BannerMessage (model), which no registry serves: a
 * message with one action.
 */
package unnamed;

public final class BannerMessage extends InAppMessage {
    public ActionData action;
}
