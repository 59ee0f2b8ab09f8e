/*
 * Holds a fixed set of component sources, wired by one of two constructors. The first gives every
 * field a LazyProvider that carries the module, this instance and its own index, with each index
 * from 0 to 17 used once, and wraps each one with ScopedProvider. The second builds a chain of
 * MemoizedProvider-wrapped sources from its modules and callbacks. Each provider there is fed by
 * sources made on earlier lines, so statement order is the dependency order: moving a line above
 * its inputs would hand it a null field.
 */
package unnamed;

public final class AppComponents {
    /**
     * Holds the TaggedHolder itself in the first constructor; in the second it holds a wrapped
     * provider that later steps cast back to InstanceSource.
     */
    public final Object rootValue;
    public final Lazy primaryLazy;
    public final Lazy secondaryLazy;
    public final Lazy leftLazy;
    public final Lazy rightLazy;
    public final Lazy mergedLazy;
    public final Lazy gateLazy;
    public final Lazy handlerLazy;
    public final Lazy helperLazy;
    public final Lazy jobLazy;
    public final Lazy keyLazy;
    public final Lazy labelLazy;
    public final Lazy managerLazy;
    public final Lazy networkLazy;
    public final Lazy observerLazy;
    public final Lazy providerLazy;
    public final Lazy listenerSetLazy;
    public final Lazy secondSetLazy;
    public final Lazy thirdSetLazy;

    public AppComponents(ModuleFactory module, TaggedHolder root) {
        this.rootValue = root;
        this.primaryLazy = ScopedProvider.wrap(new LazyProvider(module, this, 2, (byte) 2));
        this.secondaryLazy = ScopedProvider.wrap(new LazyProvider(module, this, 1, (byte) 2));
        this.leftLazy = ScopedProvider.wrap(new LazyProvider(module, this, 4, (byte) 2));
        // The three set fields exist as empty LazySet objects before any later provider is built,
        // and they get their delegates only further down through LazySet.setDelegate.
        this.listenerSetLazy = new LazySet();
        this.secondSetLazy = new LazySet();
        this.thirdSetLazy = new LazySet();
        this.rightLazy = ScopedProvider.wrap(new LazyProvider(module, this, 9, (byte) 2));
        // The cast holds because this field was assigned a LazySet just above; only its delegate
        // is filled in here.
        LazySet.setDelegate((LazySet) this.thirdSetLazy, ScopedProvider.wrap(new LazyProvider(module, this, 8, (byte) 2)));
        LazySet.setDelegate((LazySet) this.secondSetLazy, ScopedProvider.wrap(new LazyProvider(module, this, 7, (byte) 2)));
        this.mergedLazy = ScopedProvider.wrap(new LazyProvider(module, this, 10, (byte) 2));
        this.gateLazy = ScopedProvider.wrap(new LazyProvider(module, this, 11, (byte) 2));
        this.handlerLazy = ScopedProvider.wrap(new LazyProvider(module, this, 6, (byte) 2));
        this.helperLazy = ScopedProvider.wrap(new LazyProvider(module, this, 5, (byte) 2));
        LazySet.setDelegate((LazySet) this.listenerSetLazy, ScopedProvider.wrap(new LazyProvider(module, this, 3, (byte) 2)));
        this.jobLazy = ScopedProvider.wrap(new LazyProvider(module, this, 13, (byte) 2));
        this.keyLazy = ScopedProvider.wrap(new LazyProvider(module, this, 14, (byte) 2));
        this.labelLazy = ScopedProvider.wrap(new LazyProvider(module, this, 12, (byte) 2));
        this.managerLazy = ScopedProvider.wrap(new LazyProvider(module, this, 15, (byte) 2));
        this.networkLazy = ScopedProvider.wrap(new LazyProvider(module, this, 17, (byte) 2));
        this.observerLazy = ScopedProvider.wrap(new LazyProvider(module, this, 16, (byte) 2));
        this.providerLazy = ScopedProvider.wrap(new LazyProvider(module, this, 0, (byte) 2));
    }

    /**
     * Turns the passed modules and callbacks into sources; every field that another provider reads
     * is assigned before the provider that takes it.
     */
    public AppComponents(PreferenceHelper preferenceHelper, FactoryServiceHolder factoryServices, ListenerDisposable listenerDisposable, LanguageModule languageModule, PremiumDismissListener premiumDismissListener, ChallengeModule challengeModule, RepositoryModule repositoryModule, RepositoryModule secondRepositoryModule, ClickEvent clickEvent, ChallengeCallback challengeCallback, RepairCompleteCallback repairCallback) {
        // Built first because the primary, gate, network and three repository sources below all
        // take it as input.
        this.rootValue = MemoizedProvider.wrap(new ValueFactory(listenerDisposable, (byte) 1));
        this.primaryLazy = MemoizedProvider.wrap(new FactoryProvider((InstanceSource) this.rootValue, (byte) 10));
        InstanceSource preferenceSource = MemoizedProvider.wrap(new Helper(preferenceHelper, (byte) 2));
        // secondaryLazy takes both the raw PreferenceHelper and a wrapped Helper over it.
        this.secondaryLazy = MemoizedProvider.wrap(new FactoryProvider(preferenceHelper, preferenceSource, (byte) 4));
        this.leftLazy = MemoizedProvider.wrap(new Helper(factoryServices, (byte) 5));
        this.rightLazy = MemoizedProvider.wrap(new Helper(factoryServices, (byte) 4));
        InstanceSource thirdFactorySource = MemoizedProvider.wrap(new Helper(factoryServices, (byte) 6));
        // Combines the left and right sources with a third factory source that is kept only inside
        // this combination.
        this.mergedLazy = MemoizedProvider.wrap(new CombinedProvider((InstanceSource) this.leftLazy, (InstanceSource) this.rightLazy, thirdFactorySource, (byte) 2));
        this.gateLazy = MemoizedProvider.wrap(new FactoryProvider(languageModule, (InstanceSource) this.rootValue, (byte) 3));
        this.handlerLazy = MemoizedProvider.wrap(new ObjectProvider(premiumDismissListener, (byte) 0));
        this.helperLazy = MemoizedProvider.wrap(new ObjectProvider(premiumDismissListener, (byte) 1));
        this.jobLazy = MemoizedProvider.wrap(new ChallengeProvider(challengeCallback, (byte) 0));
        // keyLazy depends on jobLazy, so the challenge sources must stay in this order.
        this.keyLazy = MemoizedProvider.wrap(new FactoryProvider(challengeModule, (InstanceSource) this.jobLazy, (byte) 1));
        MemoizedProvider.wrap(new FactoryProvider(challengeModule, (InstanceSource) this.keyLazy, (byte) 0));
        this.labelLazy = MemoizedProvider.wrap(new ChallengeProvider(challengeCallback, (byte) 1));
        InstanceSource firstRepositorySource = MemoizedProvider.wrap(new FactoryProvider(repositoryModule, (InstanceSource) this.rootValue, (byte) 7));
        // Kept as the bare Helper rather than wrapped; networkLazy reads it as an InstanceSource,
        // and providerLazy casts it back to Helper.
        this.managerLazy = new Helper(secondRepositoryModule, (byte) 7);
        this.networkLazy = MemoizedProvider.wrap(new CombinedProvider(firstRepositorySource, (InstanceSource) this.rootValue, (InstanceSource) this.managerLazy, (byte) 1));
        InstanceSource secondRepositorySource = MemoizedProvider.wrap(new FactoryProvider(repositoryModule, (InstanceSource) this.rootValue, (byte) 8));
        this.observerLazy = MemoizedProvider.wrap(new FactoryProvider(secondRepositorySource, (byte) 6));
        MemoizedProvider.wrap(SideSheetHelper.HELPER);
        InstanceSource thirdRepositorySource = MemoizedProvider.wrap(new FactoryProvider(repositoryModule, (InstanceSource) this.rootValue, (byte) 9));
        this.providerLazy = MemoizedProvider.wrap(new FactoryProvider(thirdRepositorySource, (Helper) this.managerLazy));
        InstanceSource resultSource = MemoizedProvider.wrap(new ResultProvider(repairCallback, (byte) 0));
        // All three set fields come from the same repair callback: the first through a
        // FactoryProvider over a ResultProvider, the other two as ResultProviders that differ only
        // in their byte argument.
        this.listenerSetLazy = MemoizedProvider.wrap(new FactoryProvider(listenerDisposable, resultSource, (byte) 2));
        this.secondSetLazy = MemoizedProvider.wrap(new ResultProvider(repairCallback, (byte) 2));
        this.thirdSetLazy = MemoizedProvider.wrap(new ResultProvider(repairCallback, (byte) 1));
    }
}
