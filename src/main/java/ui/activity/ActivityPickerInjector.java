/*
 * Assigns an ActivityPickerDialog's public mapper field, which getMapper requires to be non-null.
 */
package ui.activity;

public final class ActivityPickerInjector {
   public static void injectMapper(ActivityPickerDialog dialog, ActivityTypeMapper mapper) {
      dialog.mapper = mapper;
   }
}
