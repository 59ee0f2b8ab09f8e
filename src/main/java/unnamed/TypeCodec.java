package unnamed;

/**
 * Converts values between a key class and a value class.
 */
public interface TypeCodec {
}
