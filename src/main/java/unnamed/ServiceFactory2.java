/*
 * Provides a new Service2 on each get call, built from fifteen injected providers. The constructor
 * only stores the providers. The actual values are pulled and cast to Service2's parameter types
 * when get runs, in the same order the providers were passed in.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements lm5 {
    public final zh1 firstProvider;
    public final zh1 secondProvider;
    public final zh1 thirdProvider;
    public final ai1 fourthProvider;
    /**
     * This provider has the same type as the class itself, so one factory of this kind can feed
     * another.
     */
    public final lm5 fifthProvider;
    public final zh1 sixthProvider;
    public final zh1 seventhProvider;
    public final zh1 eighthProvider;
    public final zh1 ninthProvider;
    public final ai1 tenthProvider;
    public final tj eleventhProvider;
    public final sj twelfthProvider;
    public final rj thirteenthProvider;
    public final tj fourteenthProvider;
    public final zh1 fifteenthProvider;

    /**
     * The parameter order is the order of Service2's arguments. Swapping two providers of the same
     * type would compile but pass the wrong value, and a null provider fails only when get runs.
     */
    public ServiceFactory2(zh1 clientFactory,
                           zh1 serverFactory,
                           zh1 sessionFactory,
                           ai1 navigationPathProvider,
                           lm5 roomProvider,
                           zh1 membershipFacadeWorkerFactory,
                           zh1 interceptorsViewResolverProvider,
                           zh1 clientIpProvider,
                           zh1 mvpInterceptorFactory,
                           ai1 responseProcessorProvider,
                           tj environmentProvider,
                           sj fileManagerProvider,
                           rj localeManagerProvider,
                           tj keyPairAppStateManagerProvider,
                           zh1 executorProvider) {
        this.firstProvider = clientFactory;
        this.secondProvider = serverFactory;
        this.thirdProvider = sessionFactory;
        this.fourthProvider = navigationPathProvider;
        this.fifthProvider = roomProvider;
        this.sixthProvider = membershipFacadeWorkerFactory;
        this.seventhProvider = interceptorsViewResolverProvider;
        this.eighthProvider = clientIpProvider;
        this.ninthProvider = mvpInterceptorFactory;
        this.tenthProvider = responseProcessorProvider;
        this.eleventhProvider = environmentProvider;
        this.twelfthProvider = fileManagerProvider;
        this.thirteenthProvider = localeManagerProvider;
        this.fourteenthProvider = keyPairAppStateManagerProvider;
        this.fifteenthProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each cast must match what its provider yields, or ClassCastException is thrown here.
        // Both the first and the second provider must yield a ConnectionFactory.
        return new Service2((ConnectionFactory) firstProvider.get(),
                (ConnectionFactory) secondProvider.get(),
                (SessionFactory) thirdProvider.get(),
                (NavigationPath) fourthProvider.get(),
                (RoomStore) fifthProvider.get(),
                (MembershipWorker) sixthProvider.get(),
                (Settings) seventhProvider.get(),
                (ClientIpSource) eighthProvider.get(),
                (MvpInterceptor) ninthProvider.get(),
                (ResponseProcessor) tenthProvider.get(),
                (EnvironmentConfig) eleventhProvider.get(),
                (FileManager) twelfthProvider.get(),
                (PreviousClickListener) thirteenthProvider.get(),
                (AppStateManager) fourteenthProvider.b,
                (Executor) fifteenthProvider.get());
    }
}
