/*
 * Abstract base for single-result use cases that emit a PurchaseState.
 */
package app.billing5;

import app.billing3.PurchaseState;
import app.rx.observer.BaseSingleUseCase;

public abstract class BasePurchaseUseCase extends BaseSingleUseCase<PurchaseState> {
    protected BasePurchaseUseCase() {}
}
