/*
 * One method returning an int code; implementations choose the numbers.
 */
package unnamed;

/**
 * Says what sort of thing it is, by number.
 */
public interface TypeProvider {
    int getType();
}
