/*
 * Singleton encoder whose reject() always throws the error that Errors.unsupported builds for its
 * first argument.
 */
package unnamed;

public final class RejectingEncoder implements Encoder {
  public static final RejectingEncoder INSTANCE = new RejectingEncoder();

  static {
    // Builds a descriptor chain annotated with tags 1 to 5, and the result is not kept.
    DescriptorChain.build(DescriptorChain.annotate(ProtoMessage.class, DescriptorChain.withTag(5, DescriptorChain.annotate(ProtoMessage.class, DescriptorChain.withTag(4, DescriptorChain.annotate(ProtoMessage.class, DescriptorChain.withTag(3, DescriptorChain.annotate(ProtoMessage.class, DescriptorChain.withTag(2, DescriptorChain.annotate(ProtoMessage.class, new TypeSpec(1)))))))))));
  }

  @Override
  public void reject(Object o, Object o2) {
    throw Errors.unsupported(o);
  }
}
