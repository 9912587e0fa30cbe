/*
 * Provider that builds a new DebugInfoUseCase from three dependency providers. create wraps the
 * providers, and get asks each of them for a value on every call before constructing the use case
 * through newInstance.
 */
package debugpanel;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.billing.repository.BillingRepository;

import userdata.UserDataRepository;

public final class DebugInfoUseCase_Factory implements Provider<DebugInfoUseCase> {
    private final Provider<Gson> gsonProvider;
    private final Provider<BillingRepository> purchasesProvider;
    private final Provider<UserDataRepository> userDataProvider;

    public DebugInfoUseCase_Factory(Provider<UserDataRepository> userDataProvider, Provider<Gson> gsonProvider, Provider<BillingRepository> purchasesProvider) {
        this.userDataProvider = userDataProvider;
        this.gsonProvider = gsonProvider;
        this.purchasesProvider = purchasesProvider;
    }

    public static DebugInfoUseCase_Factory create(Provider<UserDataRepository> userDataProvider, Provider<Gson> gsonProvider, Provider<BillingRepository> purchasesProvider) {
        return new DebugInfoUseCase_Factory(userDataProvider, gsonProvider, purchasesProvider);
    }

    /**
     * Lets callers that already hold concrete dependencies build the use case without providers.
     */
    public static DebugInfoUseCase newInstance(UserDataRepository userDataRepository, Gson gson, BillingRepository purchasesRepository) {
        return new DebugInfoUseCase(userDataRepository, gson, purchasesRepository);
    }

    @Override // javax.inject.Provider
    public DebugInfoUseCase get() {
        // Each call builds a fresh use case. Whether its dependencies are shared depends on how
        // the three providers are scoped.
        return newInstance(this.userDataProvider.get(), this.gsonProvider.get(), this.purchasesProvider.get());
    }
}
