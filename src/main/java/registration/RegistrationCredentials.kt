package registration

// EmailRegistrationActivity keeps its form under this name; it is RegistrationVM.
typealias RegistrationCredentials = RegistrationVM
