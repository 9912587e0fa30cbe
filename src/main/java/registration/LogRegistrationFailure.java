/*
 * One-argument function that logs a registration failure at error level through Timber, together
 * with the form values. It logs a copy of the form whose password is replaced by three asterisks.
 */
package registration;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LogRegistrationFailure extends Lambda implements Function1 {
    final RegistrationVM registrationVM;

    LogRegistrationFailure(RegistrationVM vm) {
        super(1);
        registrationVM = vm;
    }

    @Override
    public Object invoke(Object object) {
        // Generic entry point: it casts the argument to Throwable and returns Unit, so a
        // non-Throwable argument fails with ClassCastException.
        invoke((Throwable) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // The password is masked so that it never reaches the log
        RegistrationVM loggedVM = new RegistrationVM(registrationVM.getFirstName(), registrationVM.getLastName(), registrationVM.getEmail(), "***");
        Timber.Forest.e(throwable, "Failed to register user: " + loggedVM);
    }
}
