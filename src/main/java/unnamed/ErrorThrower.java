/*
 * Singleton PairConsumer whose accept ignores its second argument and always throws the error that
 * ErrorFactory.create builds from the first.
 */
package unnamed;

public final class ErrorThrower implements PairConsumer {
  public static final ErrorThrower INSTANCE = new ErrorThrower();

  static {
    final Class<FieldTag> first = FieldTag.class;

    final Class<FieldTag> second = FieldTag.class;

    final Class<FieldTag> third = FieldTag.class;

    // Nests descriptors for FieldTag with tags 1 to 4, innermost first starting from
    // FieldTagValue(1); the value build returns is discarded.
    EncodingDescriptors.build(
        EncodingDescriptors.withProperty(FieldTag.class,
            EncodingDescriptors.withTag(4,
                EncodingDescriptors.withProperty(third,
                    EncodingDescriptors.withTag(3,
                        EncodingDescriptors.withProperty(second,
                            EncodingDescriptors.withTag(2,
                                EncodingDescriptors.withProperty(first, new FieldTagValue(1)))))))));
  }

  @Override
  public final void accept(Object excuse, Object suspicion) {
    // Always throws
    throw ErrorFactory.create(excuse);
  }
}
