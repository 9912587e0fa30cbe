package app.di2;

import java.util.Calendar;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Returns whatever Calendar AppModule.provideCalendar builds. No instance is kept here.
 */
public final class CalendarFactory implements Provider<Calendar> {
    public static Calendar provideInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCalendar());
    }
}
