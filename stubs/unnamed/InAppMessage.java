/*
 * Stand-in for Firebase In-App Messaging's InAppMessage (model), which no registry serves: a
 * message of one of the MessageType layouts, with its image.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class InAppMessage {
    public MessageType messageType;
    public ImageData imageData;

    public ImageData getImageData() {
        return imageData;
    }
}
