/*
 * Contract for deriving a PurchaseState from the user, their purchases and whether the demo was
 * skipped.
 */
package mapper;

import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.entity.User;

import java.util.List;

public interface WorkoutProgressMapper {

    PurchaseState mapProgress(User user, List<Purchase2> purchases, boolean skippedDemo);

}
