/*
 * Singleton consumer whose class initialization nests ProtoMessage attachments around a TypeSpec
 * numbered 1, tagged 2, and passes the result to SqlFormatter.finish.
 */
package unnamed;

public final class ConstantLookupHolder2 implements PairConsumer {
   public static final ConstantLookupHolder2 INSTANCE = new ConstantLookupHolder2();

   static {
      SqlFormatter.finish(SqlFormatter.attachNested(ProtoMessage.class, SqlFormatter.taggedNested(2, SqlFormatter.attachNested(ProtoMessage.class, new TypeSpec(1)))));
   }

   @Override
   public final void accept(Object value, Object context) {
      // Never returns normally: any value ends in a thrown error, and the context is ignored.
      throw Errors.forValue(value);
   }
}
