/*
 * Holds the debug panel state. loadDebugData runs the debug info use case and publishes its lines
 * as a DebugPanelData. consumeProducts runs the product consumption use case and, on success,
 * reloads the debug info so the purchases line reflects the change. Every subscription goes into
 * one CompositeDisposable, which onCleared clears.
 */
package debugpanel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.log.LogFacade;
import app.rx.observer.LoggingCompletableObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import purchase3.ConsumeProductsUseCase;

public final class DebugPanelViewModel extends ViewModel {
    private final ConsumeProductsUseCase consumeProductsUseCase;
    private CompositeDisposable disposables;
    /**
     * Starts with no value, so observers see nothing until the first load succeeds.
     */
    private final MutableLiveData<DebugPanelData> debugData;
    private final DebugInfoUseCase syncDebugPreferencesUseCase;

    public DebugPanelViewModel(ConsumeProductsUseCase consumeProductsUseCase, DebugInfoUseCase syncDebugPreferencesUseCase) {
        Intrinsics.checkNotNullParameter(consumeProductsUseCase, "consumeProductsUseCase");
        Intrinsics.checkNotNullParameter(syncDebugPreferencesUseCase, "syncDebugPreferencesUseCase");
        this.consumeProductsUseCase = consumeProductsUseCase;
        this.syncDebugPreferencesUseCase = syncDebugPreferencesUseCase;
        this.disposables = new CompositeDisposable();
        this.debugData = new MutableLiveData<>();
    }

    public final LiveData<DebugPanelData> getDebugData() {
        return this.debugData;
    }

    public final void consumeProducts() {
        CompositeDisposable compositeDisposable = this.disposables;
        Completable prepareCompletable = this.consumeProductsUseCase.prepareCompletable();
        // An error is logged with a fixed message. The reload happens only on completion, never
        // after an error.
        compositeDisposable.add(prepareCompletable
                .doOnError(error -> LogFacade.INSTANCE.log(error, "Failed to consume product!"))
                .doOnComplete(() -> loadDebugData())
                .subscribeWith(new LoggingCompletableObserver()));
    }

    @Override
    protected void onCleared() {
        // clear disposes pending work but, unlike dispose, leaves the composite usable.
        this.disposables.clear();
        super.onCleared();
    }

    public final void loadDebugData() {
        CompositeDisposable compositeDisposable = this.disposables;
        Single<List<String>> prepareCompletable = this.syncDebugPreferencesUseCase.prepareCompletable();
        // setValue must run on the main thread, so the Single has to deliver its result there.
        Consumer<? super List<String>> consumer = it -> this.debugData.setValue(new DebugPanelData(it));
        // A failed load only logs, and the previous value stays in debugData.
        Disposable subscribe = prepareCompletable.subscribe(consumer, error -> LogFacade.INSTANCE.log(error, "failed to load debug data"));
        compositeDisposable.add(subscribe);
    }
}
