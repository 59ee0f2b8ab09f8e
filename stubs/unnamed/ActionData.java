/*
 * Stand-in for Firebase In-App Messaging's Action (model), which no registry serves: what a
 * message's button opens (url, may be null) and the button's text.
 */
package unnamed;

public final class ActionData {
    public final String url;
    public final String buttonText;

    public ActionData(String url, String buttonText) {
        this.url = url;
        this.buttonText = buttonText;
    }
}
