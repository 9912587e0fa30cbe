package app.di2;

/**
 * Supplies the z1.g_2 from ServicesModule.provideFirebaseInstance. It takes no dependencies, so
 * only the module is held.
 */
public final class AuthServiceFactory implements km.a_2 {
    private final ServicesModule module;

    public AuthServiceFactory(ServicesModule module) {
        super();
        this.module = module;
    }

    public static AuthServiceFactory create(ServicesModule module) {
        return new AuthServiceFactory(module);
    }

    public static z1.g_2 provideInstance(ServicesModule module) {
        return gl.b_2.c(module.provideFirebaseInstance());
    }

    @Override
    public z1.g_2 get() {
        return AuthServiceFactory.provideInstance(module);
    }
}
