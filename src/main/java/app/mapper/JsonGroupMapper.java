/*
 * Turns flat local-purchase rows into a LocalPurchaseValuesModel. Rows are grouped by subscription
 * id, keeping first-seen order. Within each group, the row whose country is "ELSE" supplies that
 * subscription's default prices, and every other row becomes a per-country price. The subscription
 * whose id is "ELSE" then becomes the model's fallback, and all other subscriptions form its list.
 * For example, rows (A, US), (A, ELSE), (ELSE, ELSE) produce subscription A with a US price and
 * A's own defaults, plus the ELSE entry as the fallback. Input with no "ELSE" subscription throws
 * NoSuchElementException.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import app.config.LocalPurchasesResponse;
import app.model.CountryPrice;
import app.model.LocalPurchaseValuesModel;
import app.model.PriceValues;
import app.model.SubscriptionPrices;
import kotlin.jvm.internal.Intrinsics;

public final class JsonGroupMapper {
    public final LocalPurchaseValuesModel groupJsonValues(List<LocalPurchasesResponse> list) {
        Intrinsics.checkNotNullParameter(list, "jsonValues");
        // Empty input never reaches grouping, so it cannot fail the lookup of the "ELSE"
        // subscription.
        if (list.isEmpty()) {
            return LocalPurchaseValuesModel.Companion.getDefault2();
        }
        ArrayList<SubscriptionPrices> arrayList = new ArrayList<>();
        // A LinkedHashMap keeps the subscriptions in the order their first row appears.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list) {
            String subscriptionId = ((LocalPurchasesResponse) obj).getSubscriptionId();
            Object obj2 = linkedHashMap.get(subscriptionId);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(subscriptionId, obj2);
            }
            ((List) obj2).add(obj);
        }
        // "ELSE" marks the fallback entry, both for countries and for subscriptions
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            List<LocalPurchasesResponse> list2 = (List) entry.getValue();
            ArrayList arrayList2 = new ArrayList();
            // Defaults stay at 3.0 for both purchase and trial values when a subscription has no
            // "ELSE" country row; if several such rows exist, the last one wins.
            double d = 3.0d;
            double d2 = 3.0d;
            for (LocalPurchasesResponse jsonValue : list2) {
                if (Intrinsics.areEqual(jsonValue.getCountry(), "ELSE")) {
                    d = jsonValue.getPurchasedValueToSum();
                    d2 = jsonValue.getStartTrialValueToSum();
                } else {
                    arrayList2.add(
                            new CountryPrice(
                                    jsonValue.getCountry(),
                                    new PriceValues(
                                            jsonValue.getPurchasedValueToSum(),
                                            jsonValue.getStartTrialValueToSum()
                                            )
                                    )
                    );
                }
            }
            arrayList.add(
                    new SubscriptionPrices(
                            str, arrayList2,
                            new PriceValues(d, d2))
            );
        }
        for (SubscriptionPrices subscriptionPrices : arrayList) {
            if (Intrinsics.areEqual(subscriptionPrices.getSubscriptionId(), "ELSE")) {
                // Removing from the list while iterating it is harmless here because the method
                // returns at once and the iterator is never advanced again.
                arrayList.remove(subscriptionPrices);
                return new LocalPurchaseValuesModel(arrayList, subscriptionPrices);
            }
        }
        // Reached only when no group has the subscription id "ELSE".
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // The name ConfigRepositoryImpl calls.
    public final LocalPurchaseValuesModel mapFromResponse(List<LocalPurchasesResponse> list) {
        return groupJsonValues(list);
    }
}
