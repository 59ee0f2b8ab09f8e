/*
 * Holds the display that search results are shown on, in an untyped field that can be replaced.
 */
package unnamed;

/**
 * The search screen's results: where they are shown (display, a ResultsDisplay).
 */
public class ResultsController {
    public Object display;
}
