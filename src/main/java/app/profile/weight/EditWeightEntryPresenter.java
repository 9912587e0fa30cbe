/*
 * Drives the weight-entry screen: it keeps an EditWeightEntryVM with screen type, weight and date,
 * and reports to the screen through EditWeightEntryView. updateEntry loads an entry and, by screen
 * type, resets or shows it. setEntryDate stores a date and reports it to analytics. saveWeight
 * converts pounds to kilograms, sends a weight-history entry and, when the date is today, also
 * updates the body weight.
 */
package app.profile.weight;

import app.base.BasePresenter;
import app.common.DateUtils;
import app.common.UnitConverter;
import app.log.LogFacade;
import app.prefs.AppPreferences;
import app.ui.util.Clock;
import app.userdata2.BodyParams;
import app.userdata2.UpdateBodyParamsUseCase;
import app.weight.SaveWeightHistoryUseCase;
import kotlin.jvm.internal.Intrinsics;
import mapper.WeightHistoryMapper;
import profile.RegistrationAnalyticsTracker;
import weighthistory.WeightHistoryEntry;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class EditWeightEntryPresenter extends BasePresenter<EditWeightEntryView> {
    private final WeightHistoryMapper mapper;
    private final EditWeightEntryVM model;
    private final AppPreferences preference;
    private final RegistrationAnalyticsTracker profileAnalytics;
    private final SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase;
    private final Clock timeProvider;
    private final UpdateBodyParamsUseCase updateBodyParamsUseCase;

    public EditWeightEntryPresenter(SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase, UpdateBodyParamsUseCase updateBodyParamsUseCase, WeightHistoryMapper mapper, Clock timeProvider, AppPreferences preference, RegistrationAnalyticsTracker profileAnalytics) {
        Intrinsics.checkNotNullParameter(sendWeightHistoryEntryUseCase, "sendWeightHistoryEntryUseCase");
        Intrinsics.checkNotNullParameter(updateBodyParamsUseCase, "updateBodyParamsUseCase");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(profileAnalytics, "profileAnalytics");
        this.sendWeightHistoryEntryUseCase = sendWeightHistoryEntryUseCase;
        this.updateBodyParamsUseCase = updateBodyParamsUseCase;
        this.mapper = mapper;
        this.timeProvider = timeProvider;
        this.preference = preference;
        this.profileAnalytics = profileAnalytics;
        // Mask 7 takes every default: screen type 0, weight 90.0 and no entry date.
        this.model = new EditWeightEntryVM(0, 0.0d, null, 7, null);
    }

    /**
     * Called only for entries dated today: writes the weight into the body parameters and runs the
     * update, with UpdateBodyParamsCallback observing the result.
     */
    private final void updateWeight(double weight) {
        this.updateBodyParamsUseCase.setBodyParams(new BodyParams(Double.valueOf(weight), null, null, null, null, 30, null));
        this.updateBodyParamsUseCase.execute(new UpdateBodyParamsCallback());
    }

    public final EditWeightEntryVM getModel() {
        return this.model;
    }

    /**
     * Besides storing the date, reports it to analytics as a yyyy-MM-dd string, then has the view
     * redraw the weight and screen type already in the model, which this call leaves as they were.
     */
    public final void setEntryDate(long entryDate) {
        this.model.setEntryDate(Long.valueOf(entryDate));
        RegistrationAnalyticsTracker registrationAnalyticsTracker = this.profileAnalytics;
        DateUtils dateUtils = DateUtils.instance;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        registrationAnalyticsTracker.trackDate(dateUtils.formatDate("yyyy-MM-dd", entryDate, locale));
        EditWeightEntryView view = getView();
        if (view != null) {
            view.showWeightValues(this.model.getWeight(), this.model.getScreenType());
        }
    }

    public final void saveWeight(double weight) {
        boolean metricSystem = this.preference.isMetricSystem();
        LogFacade.broadcaster.log("Weight value unconverted: " + weight);
        // Input comes in the unit the preferences select; in imperial mode it is converted, so the
        // model, the history entry and the body update all receive kilograms.
        if (!metricSystem) {
            weight = UnitConverter.instance.poundsToKg(weight);
        }
        this.model.setWeight(weight);
        // A model without a date, for example right after the constructor's defaults, saves with
        // the clock's current time.
        long entryDate = this.model.getEntryDate() != null ? this.model.getEntryDate().longValue() : this.timeProvider.nowMillis();
        // The last argument is the clock in whole seconds; toSeconds truncates, so 90,500 ms
        // becomes 90.
        WeightHistoryEntry weightHistoryEntry = new WeightHistoryEntry(weight, false, entryDate, DateUtils.instance.formatDayMonth(entryDate), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(this.timeProvider.nowMillis())));
        this.sendWeightHistoryEntryUseCase.setWeightHistoryEntries(this.mapper.toEntity(weightHistoryEntry));
        this.sendWeightHistoryEntryUseCase.prepareCompletable().subscribe(new SendWeightHistoryCallback());
        // Only an entry dated today changes the current body weight; other dates go to the history
        // alone.
        if (DateUtils.instance.isToday(entryDate)) {
            updateWeight(weight);
        }
        // The view is told of the save right after the requests start; this step does not look at
        // their results.
        EditWeightEntryView view = getView();
        if (view != null) {
            view.onWeightSaved();
        }
    }

    public final void updateEntry(int screenType, double weight, Long entryDate) {
        // A null date leaves the model's previous date in place.
        if (entryDate != null) {
            this.model.setEntryDate(entryDate.longValue());
        }
        this.model.setWeight(weight);
        this.model.setScreenType(screenType);
        LogFacade.broadcaster.log("Weight entry: " + this.model.getWeight());
        // Screen type 0 resets the view, 1 shows the entry, and any other value only updates the
        // model.
        if (screenType != 0) {
            if (screenType != 1) {
                return;
            }
            DateUtils dateUtils = DateUtils.instance;
            // The display uses the argument, not the model: with a null argument the entry shows
            // the clock's current date even if the model still holds another one.
            long date = entryDate != null ? entryDate.longValue() : this.timeProvider.nowMillis();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String formattedDate = dateUtils.formatDate("d MMM", date, locale);
            EditWeightEntryView view = getView();
            if (view != null) {
                view.showEntry(formattedDate, weight, this.model.getScreenType());
                return;
            }
            return;
        }
        EditWeightEntryView view2 = getView();
        if (view2 != null) {
            view2.onEntryReset();
        }
    }
}
