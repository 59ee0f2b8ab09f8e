/*
 * A plain mutable entry; checked starts false, so no letter is in the review until it is set.
 */
package unnamed;

/**
 * A letter of the alphabet review list: its two forms ("A" and "a") and whether it is in the
 * review.
 */
public class AlphabetReviewItem {
    public String first;
    public String second;
    public boolean checked;
}
