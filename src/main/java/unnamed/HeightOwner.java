package unnamed;

/**
 * A screen that sizes itself after the height of a text it shows, measured on its first layout
 * (GlobalLayoutTask's default kind).
 */
public class HeightOwner {
    public int textHeight;
}
