/*
 * Singleton BiCallback whose call converts its first argument with ErrorCasts.toException and
 * throws the result, ignoring the second. Loading the class registers an ErrorPayload mapping with
 * SqlFormatter.
 */
package unnamed;

public final class ThrowingCallback implements BiCallback
{
  public static final ThrowingCallback INSTANCE = new ThrowingCallback();

  static
  {
    Class<ErrorPayload> first = ErrorPayload.class;
    Class<ErrorPayload> second = ErrorPayload.class;
    SqlFormatter.register(SqlFormatter.bind(ErrorPayload.class, SqlFormatter.atLevel(3, SqlFormatter.bind(second, SqlFormatter.atLevel(2, SqlFormatter.bind(first, new IndexedMapper(1)))))));
  }

  @Override
  public final void call(Object error, Object context)
  {
    throw ErrorCasts.toException(error);
  }
}
