package unnamed;

/**
 * The time limits of a source's reads (okio's Timeout), which a source hands out from timeout().
 */
public class IoTimeout {
}
