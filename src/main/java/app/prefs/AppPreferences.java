/*
 * Wraps a private SharedPreferences file with typed getters and setters for individual keys, and
 * fans change events out to registered PreferenceListener objects. The object registers itself
 * with SharedPreferences only while its listener list is non-empty, and forwards each reported key
 * to every listener in the order they were added. observeTermsState builds a Flowable on this:
 * each subscription adds an EmitterListener, emits the current terms state at once, and removes
 * that listener on cancel. Terms state is stored as two keys, an acceptance time and a sent flag,
 * and read back as a SendResult.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvivo.bettermen.R;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sendresult.SendResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class AppPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Going from empty to non-empty registers this object with prefs, and back to empty
     * unregisters it, so addListener and removeListener calls must stay paired.
     */
    private final List<PreferenceListener> listeners = new ArrayList();
    private final SharedPreferences prefs;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Pushes the current terms state to the emitter whenever the acceptance time changes.
    public static final class EmitterListener implements PreferenceListener {
        final FlowableEmitter<SendResult> emitter;
        final AppPreferences appPreferences;

        EmitterListener(FlowableEmitter<SendResult> emitter, AppPreferences appPreferences) {
            this.emitter = emitter;
            this.appPreferences = appPreferences;
        }

        @Override
        public void onKeyChanged(String key) {
            // Other keys are ignored; a cleared file reaches here as terms_accepted_time through
            // onSharedPreferenceChanged.
            if (!Intrinsics.areEqual("terms_accepted_time", key)) {
                return;
            }
            FlowableEmitter<SendResult> emitter = this.emitter;
            AppPreferences appPreferences = this.appPreferences;
            // Re-reads both terms keys rather than trusting the changed value, so the emitted
            // SendResult always matches the stored pair at that moment.
            emitter.onNext(appPreferences.getTermsState());
        }
    }

    /**
     * Receives the changed key, either from the SharedPreferences callback or from
     * notifyListeners.
     */
    public interface PreferenceListener {
        void onKeyChanged(String key);
    }

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE; the file name is the app_name string resource with
        // "Preference" appended, so changing that resource points at a different file and earlier
        // values are no longer read.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name) + "Preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CE, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    /**
     * Runs once per subscriber: the listener is added before the first onNext so a change right
     * after subscribing still reaches the emitter, and setCancellable removes that same listener
     * when the subscription is cancelled.
     */
    private static final void bindEmitter(AppPreferences appPreferences, FlowableEmitter<SendResult> emitter) {
        Intrinsics.checkNotNullParameter(appPreferences, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PreferenceListener preferenceListener = new EmitterListener(emitter, appPreferences);
        appPreferences.addListener(preferenceListener);
        emitter.onNext(appPreferences.getTermsState());
        emitter.setCancellable(() -> {
            detachListener(appPreferences, preferenceListener);
        });
    }

    private static final void detachListener(AppPreferences appPreferences, PreferenceListener preferenceListener) {
        Intrinsics.checkNotNullParameter(appPreferences, "this$0");
        Intrinsics.checkNotNullParameter(preferenceListener, "$listener");
        appPreferences.removeListener(preferenceListener);
    }

    /**
     * Calls listeners synchronously on the calling thread, whether or not this object is currently
     * registered with prefs.
     */
    private final void notifyListeners(String key) {
        Iterator<PreferenceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onKeyChanged(key);
        }
    }

    public final void addListener(PreferenceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Registering only on the first listener keeps prefs from holding this object while nobody
        // is listening.
        if (this.listeners.isEmpty()) {
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        }
        this.listeners.add(listener);
    }

    public final void clearPreferences() {
        // If SharedPreferences reports the clear with a null key, onSharedPreferenceChanged maps
        // it to a terms change, so terms observers re-read and see Rejected.
        this.prefs.edit().clear().apply();
    }

    public final long getFeedbackShownTimestamp() {
        return this.prefs.getLong("feedbackShownTimestamp", 0L);
    }

    /**
     * Defaults to 1 when unset, which isMetricSystem treats as metric.
     */
    public final int getMeasurementSystem() {
        return this.prefs.getInt("MeasurementSystem", 1);
    }

    public final SendResult getTermsState() {
        long termsAcceptedTime = this.prefs.getLong("terms_accepted_time", 0L);
        boolean termsAcceptedSent = this.prefs.getBoolean("terms_accepted_sent", false);
        // Any positive time counts as accepted; zero, which is also the default for a missing key,
        // or a negative time gives Rejected and ignores the sent flag. For example time 1700 with
        // sent true gives Accepted(1700, true).
        if (termsAcceptedTime > 0) {
            return new SendResult.Accepted(termsAcceptedTime, termsAcceptedSent);
        }
        return SendResult.Rejected.INSTANCE;
    }

    public final long getWeightLoggingTooltipsShown() {
        return this.prefs.getLong("WeightLoggingTooltipsShown", 0L);
    }

    public final long getWorkoutStartedTime() {
        // Returns -1 when no workout start has been stored.
        return this.prefs.getLong("workout_started_time", -1L);
    }

    public final boolean getWentToBackgroundOnMainScreen() {
        return this.prefs.getBoolean("went_to_background_on_main_screen", false);
    }

    public final boolean isExoplayerMigrated() {
        return this.prefs.getBoolean("exoplayer_migrated", false);
    }

    public final boolean isFeedbackShown() {
        // The key spelling is what is stored on disk and must match setFeedbackShown; changing it
        // would stop reading values already saved.
        return this.prefs.getBoolean("feedbakShowned", false);
    }

    public final boolean isMetricSystem() {
        // Any stored value other than 1 counts as non-metric.
        return getMeasurementSystem() == 1;
    }

    public final boolean isPositiveFeedbackReceived() {
        return this.prefs.getBoolean("positive_feedback_received", false);
    }

    public final boolean isProductPaidEventSent() {
        return this.prefs.getBoolean("product_paid_event_sent", false);
    }

    public final boolean isSubscriptionPaidEventSent() {
        return this.prefs.getBoolean("subscription_paid_event_sent", false);
    }

    public final boolean isWebPaymentEnabled() {
        return this.prefs.getBoolean("web_payment", false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // A null key means the file was cleared, so listeners are told the terms state changed.
        if (key == null) {
            key = "terms_accepted_time";
        }
        // Listeners must not call addListener or removeListener from inside onKeyChanged, since
        // the ArrayList is iterated directly and its iterator fails on modification.
        Iterator<PreferenceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onKeyChanged(key);
        }
    }

    /**
     * Each subscriber gets its own EmitterListener via bindEmitter; LATEST keeps only the newest
     * SendResult when the consumer falls behind.
     */
    public final Flowable<SendResult> observeTermsState() {
        Flowable<SendResult> flowable = Flowable.create(emitter -> {
            bindEmitter(this, emitter);
        }, io.reactivex.BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "create({ emitter: Flowab\u2026kpressureStrategy.LATEST)");
        return flowable;
    }

    public final void removeListener(PreferenceListener listener) {
        // Removing a listener that was never added leaves the list unchanged, but if the list is
        // empty afterwards the object still unregisters from prefs.
        TypeIntrinsics.asMutableCollection(this.listeners).remove(listener);
        if (this.listeners.isEmpty()) {
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    public final void setDiscountSegmentType(String segmentType) {
        this.prefs.edit().putString("discount_segment_type", segmentType).apply();
    }

    public final void setExoplayerMigrated(boolean migrated) {
        this.prefs.edit().putBoolean("exoplayer_migrated", migrated).apply();
    }

    public final void setFeedbackShown(boolean shown) {
        this.prefs.edit().putBoolean("feedbakShowned", shown).apply();
    }

    public final void setFeedbackShownTimestamp(long timestamp) {
        this.prefs.edit().putLong("feedbackShownTimestamp", timestamp).apply();
    }

    public final void setMeasurementSystem(int measurementSystem) {
        this.prefs.edit().putInt("MeasurementSystem", measurementSystem).apply();
        // Unlike the other setters, this one also notifies listeners itself, right after apply.
        notifyListeners("MeasurementSystem");
    }

    public final void setPositiveFeedbackReceived() {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("positive_feedback_received", true);
        // Only ever writes true; apart from clearPreferences nothing here resets the flag.
        editor.apply();
    }

    public final void setProductPaidEventSent(boolean sent) {
        this.prefs.edit().putBoolean("product_paid_event_sent", sent).apply();
    }

    public final void setSubscriptionPaidEventSent(boolean sent) {
        this.prefs.edit().putBoolean("subscription_paid_event_sent", sent).apply();
    }

    public final void setTermsState(SendResult state) {
        SharedPreferences.Editor editorPutBoolean;
        Intrinsics.checkNotNullParameter(state, "state");
        // Rejected removes both keys so getTermsState falls back to its defaults; any other
        // SendResult is cast to Accepted, so a further subtype would throw ClassCastException
        // here.
        if (state instanceof SendResult.Rejected) {
            editorPutBoolean = this.prefs.edit().remove("terms_accepted_time").remove("terms_accepted_sent");
        } else {
            editorPutBoolean = this.prefs.edit().putLong("terms_accepted_time", ((SendResult.Accepted) state).getTime()).putBoolean("terms_accepted_sent", ((SendResult.Accepted) state).getSent());
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getTermsState call right after already sees the new state.
        editorPutBoolean.apply();
    }

    public final void setWeightLoggingTooltipsShown(long tooltipsShown) {
        this.prefs.edit().putLong("WeightLoggingTooltipsShown", tooltipsShown).apply();
    }

    public final void setWentToBackgroundOnMainScreen(boolean wentToBackground) {
        this.prefs.edit().putBoolean("went_to_background_on_main_screen", wentToBackground).apply();
    }

    public final void setWorkoutStartedTime(long startedTime) {
        this.prefs.edit().putLong("workout_started_time", startedTime).apply();
    }
}
