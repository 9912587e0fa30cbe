package mapper;

import app.common.DateUtils;
import app.common.UnitConverter;
import app.prefs.AppPreferences;
import app.weight2.WeightHistoryEntity;
import weighthistory.WeightHistoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class WeightHistoryMapperImpl implements WeightHistoryMapper {

    private final AppPreferences preference;

    public WeightHistoryMapperImpl(final AppPreferences preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        this.preference = preference;
    }

    private WeightHistoryEntry toDomain(final WeightHistoryEntity weightHistoryEntity,
                                        final boolean isMetricSystem) {
        // The stored date string is read as yyyy-MM-dd in UTC, giving midnight UTC in epoch
        // milliseconds. The same millis feed the day-month label.
        final long dateTimeGMT = DateUtils.INSTANCE.parseDateMillis(weightHistoryEntity.getDate(), "yyyy-MM-dd",
                TimeZoneHolder.getUtcTimeZone());
        final String humanReadableDate = DateUtils.INSTANCE.formatDayMonth(dateTimeGMT);
        Timber.Forest.d(
                "weightHistoryEntity.value = " + weightHistoryEntity.getValue()
                        + ", double = " + Double.parseDouble(weightHistoryEntity.getValue()));
        final double value;
        // A non-numeric value already throws NumberFormatException from the log line above, before
        // reaching here.
        final double aDouble = Double.parseDouble(weightHistoryEntity.getValue());
        // Stored values are treated as kilograms and converted to pounds for non-metric users. The
        // flag passed to the entry is true exactly in that case.
        if (!isMetricSystem) {
            value = UnitConverter.INSTANCE.kgToPounds(aDouble);
        } else {
            value = aDouble;
        }
        return new WeightHistoryEntry(value, !isMetricSystem, dateTimeGMT, humanReadableDate, null);
    }

    @Override
    public List<WeightHistoryEntity> toEntity(final WeightHistoryEntry weightHistoryEntry) {
        Intrinsics.checkNotNullParameter(weightHistoryEntry, "weightHistoryEntry");
        String dateS = DateUtils.INSTANCE.formatDate("yyyy-MM-dd",
                weightHistoryEntry.getDate(), Locale.US);
        // The new entity has no id, and an entry without an updated date is stamped with the
        // current time.
        WeightHistoryEntity historyEntity = new WeightHistoryEntity(null, dateS,
                String.valueOf(weightHistoryEntry.getWeightValue()),
                weightHistoryEntry.getUpdatedDate() != null ?
                        weightHistoryEntry.getUpdatedDate() :
                        System.currentTimeMillis());
        return CollectionsKt.listOf(historyEntity);
    }

    @Override
    public List<WeightHistoryEntry> toDomainList(
            final List<WeightHistoryEntity> weightHistory) {
        Intrinsics.checkNotNullParameter(weightHistory, "weightHistory");
        final List<WeightHistoryEntry> weightHistoryList = new ArrayList<>();
        Timber.Forest.d("Local weight history: " + weightHistory);
        // Read once, so every entry in one call uses the same unit even if the setting changes
        // during the loop.
        final boolean isMetricSystem = preference.isMetricSystem();
        for (WeightHistoryEntity weightHistoryEntity : weightHistory) {
            weightHistoryList.add(toDomain(weightHistoryEntity, isMetricSystem));
        }
        return weightHistoryList;
    }

}
