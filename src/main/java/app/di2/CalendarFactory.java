/*
 * Hands out the Calendar that AppModule.provideCalendar returns, with no other inputs; each get()
 * calls the module again, and a null result throws a NullPointerException.
 */
package app.di2;

import java.util.Calendar;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CalendarFactory implements Provider<Calendar> {
    private final AppModule module;

    public CalendarFactory(AppModule module) {
        this.module = module;
    }

    public static CalendarFactory create(AppModule module) {
        return new CalendarFactory(module);
    }

    public static Calendar provideInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCalendar());
    }

    @Override
    public Calendar get() {
        return provideInstance(module);
    }
}
