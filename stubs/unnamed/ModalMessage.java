/*
 * Stand-in for Firebase In-App Messaging's ModalMessage (model), which no registry serves: a
 * message with one action.
 */
package unnamed;

public final class ModalMessage extends InAppMessage {
    public ActionData action;
}
