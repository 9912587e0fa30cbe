/*
 * Provider that constructs a new DebugPanelViewModel on each get call. It pulls a consume-products
 * use case and a debug info use case from its two providers. create and newInstance are static
 * shortcuts for building the factory and the view model.
 */
package debugpanel;

import javax.inject.Provider;

import purchase3.ConsumeProductsUseCase;

public final class DebugPanelViewModel_Factory implements Provider<DebugPanelViewModel> {
    private final Provider<ConsumeProductsUseCase> useCaseProvider;
    private final Provider<DebugInfoUseCase> syncUseCaseProvider;

    public DebugPanelViewModel_Factory(Provider<ConsumeProductsUseCase> useCaseProvider, Provider<DebugInfoUseCase> syncUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.syncUseCaseProvider = syncUseCaseProvider;
    }

    @Override
    public DebugPanelViewModel get() {
        // The provider order matches the constructor: the consumption use case first, then the
        // debug info use case.
        return newInstance(useCaseProvider.get(), syncUseCaseProvider.get());
    }

    public static DebugPanelViewModel_Factory create(Provider<ConsumeProductsUseCase> useCaseProvider, Provider<DebugInfoUseCase> syncUseCaseProvider) {
        return new DebugPanelViewModel_Factory(useCaseProvider, syncUseCaseProvider);
    }

    public static DebugPanelViewModel newInstance(ConsumeProductsUseCase consumeProductsUseCase, DebugInfoUseCase syncDebugPreferencesUseCase) {
        return new DebugPanelViewModel(consumeProductsUseCase, syncDebugPreferencesUseCase);
    }
}
