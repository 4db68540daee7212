package app.material;

/**
 * Builds a new AssetPackManager on every zza_3 call. The store and states are resolved at
 * once; the locator and executor providers are first passed through x6.r_2.a.
 */
public final class AssetPackManagerFactory implements x6.s_2 {
    public final x6.s_2 packageProvider;
    public final x6.s_2 packageLocatorProvider;
    public final x6.s_2 stateProvider;
    public final x6.s_2 executorProvider;

    public AssetPackManagerFactory(x6.s_2 packageProvider, x6.s_2 packageLocatorProvider, x6.s_2 stateProvider, x6.s_2 executorProvider) {
        super();
        this.packageProvider = packageProvider;
        this.packageLocatorProvider = packageLocatorProvider;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object zza_3() {
        Object p0 = this.packageProvider.zza_3();
        Object p1 = x6.r_2.a(this.packageLocatorProvider);
        Object p2 = this.stateProvider.zza_3();
        return new AssetPackManager(((AssetPackStore) p0), ((x6.p_2) p1), ((StateListenerRegistry) p2), (x6.p_2) x6.r_2.a(this.executorProvider));
    }
}
