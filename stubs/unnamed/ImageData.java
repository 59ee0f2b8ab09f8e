/*
 * Stand-in for Firebase In-App Messaging's ImageData (model), which no registry serves: the
 * address of a message's image.
 */
package unnamed;

public final class ImageData {
    public final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
