/*
 * Stand-in for the Facebook SDK's Profile (com.facebook), which the build does not take in: the
 * signed-in user's id, names and links.
 */
package unnamed;

import android.net.Uri;

public final class UserProfile {
    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String name;
    public final Uri link;
    public final Uri pictureUri;

    public UserProfile(String id, String firstName, String middleName, String lastName, String name, Uri link, Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.link = link;
        this.pictureUri = pictureUri;
    }
}
