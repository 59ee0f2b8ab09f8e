package unnamed;

/**
 * An item of a list the user picks from; TaggedHolder 24 hands it to the list's
 * ItemSelectionListener when its view is clicked.
 */
public class SelectionItem {
}
