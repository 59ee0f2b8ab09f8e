/*
 * Singleton consumer whose class initialization builds a nested FieldSpec chain numbered 1, 2 and
 * 3 and passes it to SqlFormatter.finish.
 */
package unnamed;

public final class ConstantLookupHolder implements PairConsumer {
   public static final ConstantLookupHolder INSTANCE = new ConstantLookupHolder();

   static {
      SqlFormatter.finish(SqlFormatter.attach(FieldSpec.class, SqlFormatter.tagged(3, SqlFormatter.attach(FieldSpec.class, SqlFormatter.tagged(2, SqlFormatter.attach(FieldSpec.class, new FieldSpecImpl(1)))))));
   }

   @Override
   public final void accept(Object value, Object context) {
      // Every call fails with an error built from the value, and the context argument is ignored.
      throw Errors.forValue(value);
   }
}
