/*
 * Stand-in for Firebase In-App Messaging's CardMessage (model), which no registry serves: a card
 * with two actions and an image for each orientation.
 */
package unnamed;

public final class CardMessage extends InAppMessage {
    public ActionData primaryAction;
    public ActionData secondaryAction;
    public ImageData portraitImageData;
    public ImageData landscapeImageData;
}
