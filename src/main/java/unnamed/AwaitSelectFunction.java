/*
 * Plugs a job's await into a select clause. invokeSelect keeps reading the job's state until one
 * of two things happens. While the state is Incomplete, it tries to register; on success it binds
 * an AwaitRegistration to the job and stores the returned handle on the holder. Once the state is
 * complete, it stores the state as the holder's result.
 */
package unnamed;

public final class AwaitSelectFunction extends CallableBase implements TripleFunction {
    public static final AwaitSelectFunction INSTANCE = new AwaitSelectFunction(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public AwaitSelectFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invokeSelect(Object obj, Object obj2, Object obj3) {
        AwaitableJob job = (AwaitableJob) obj;
        ResultHolder holder = (ResultHolder) obj2;
        int marker = AwaitableJob.marker;
        while (true) {
            Object state = job.getState();
            if (state instanceof Incomplete) {
                // A negative result means the state changed and must be read again
                if (job.trySelect(state) >= 0) {
                    holder.handle = DispatchUtils.bind(job, new AwaitRegistration(job, holder));
                    return Unit.INSTANCE;
                }
            } else {
                // An exceptional completion is stored as is, so the failure passes through
                // unchanged; any other value is first wrapped by ResultUtils.wrap.
                holder.result = state instanceof CompletedExceptionally ? state : ResultUtils.wrap(state);
                return Unit.INSTANCE;
            }
        }
    }
}
