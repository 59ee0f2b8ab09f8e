/*
 * Abstract subtype of BaseContent that adds no members.
 */
package unnamed;

public abstract class ContentBase extends BaseContent {
}
