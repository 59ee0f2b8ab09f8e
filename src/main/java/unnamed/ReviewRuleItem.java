/*
 * Plain row data: a title, a count already in text form, and a checked flag.
 */
package unnamed;

/**
 * A rule of the rules review list: its title, how many it holds as shown, and whether it is in
 * the review.
 */
public class ReviewRuleItem {
    public String title;
    public String count;
    public boolean checked;
}
