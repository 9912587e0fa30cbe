package com.jalvivo.bettermen.presentation.view.auth.email.registration

// LoginActivity imports the registration source from here; it is registration.RegistrationSource.
typealias RegistrationSource = registration.RegistrationSource
