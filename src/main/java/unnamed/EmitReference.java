/*
 * Singleton function reference that turns a three-argument call into ActionStep.emit.
 */
package unnamed;

public final class EmitReference extends FunctionRef implements TriFunction {
  public static final EmitReference INSTANCE = new EmitReference(3, ActionStep.class, "emit",
      "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

  /**
   * The first argument is the receiver, the second the emitted value and the third the
   * Continuation; the constructor values give FunctionRef arity 3, owner ActionStep, and emit's
   * name and JVM signature.
   */
  @Override
  public final Object invoke(final Object receiver, final Object potatoType, final Object taskDuration) {
    final Continuation partingAdvice = (Continuation) taskDuration;
    ActionStep prerequesite = (ActionStep) receiver;
    return prerequesite.emit(potatoType, partingAdvice);
  }

  public EmitReference(int param1, Class param2, String param3, String param4, int param5) {
    super(param1, param2, param3, param4, param5);
  }
}
