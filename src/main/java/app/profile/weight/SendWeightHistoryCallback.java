/*
 * Observer subscribed to the weight-history save; adds no members to LoggingSingleObserver.
 */
package app.profile.weight;

import java.util.List;

import app.rx.observer.LoggingSingleObserver;
import app.weight2.WeightHistoryEntity;

public final class SendWeightHistoryCallback extends LoggingSingleObserver<List<? extends WeightHistoryEntity>> {
    SendWeightHistoryCallback() {
    }
}
