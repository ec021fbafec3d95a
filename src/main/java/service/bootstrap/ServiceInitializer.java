package service.bootstrap;

import org.threeten.bp.zone.ZoneRulesProvider;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for the strategies that initialize the registered {@link ZoneRulesProvider} providers.
 */
public abstract class ServiceInitializer {
    static {
        // the created instance is discarded
        new NoOpInitializer();
    }

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final AtomicReference<ServiceInitializer> instance = new AtomicReference<ServiceInitializer>();

    public abstract void initialize();

    /**
     * Initializes every {@link ZoneRulesProvider} found through {@link ServiceLoader}, skipping entries whose
     * initialization fails for a security reason.
     */
    static class ServiceLoaderInitializer extends ServiceInitializer {
        public ServiceLoaderInitializer() {
        }

        @Override
        public void initialize() {
            // Entries are loaded through ZoneRulesProvider's own class loader, not the thread context
            // loader.
            for (ZoneRulesProvider instance :
                    ServiceLoader.load(ZoneRulesProvider.class, ZoneRulesProvider.class.getClassLoader())) {

                // try to initialize and skip the entry if a SecurityException caused the failure
                try {
                    ZoneRulesProvider.registerProvider(instance);
                } catch (ServiceConfigurationError ex) {

                    // Only a SecurityException cause is suppressed. Any other error is rethrown
                    // and ends the loop, so the remaining entries are not initialized.
                    if(ex.getCause() instanceof SecurityException) {
                        // suppressed: we can live with an encumbered service loader
                    } else {
                        throw ex;
                    }
                }
            }
        }
    }

    /** Initializer that does nothing. */
    static class NoOpInitializer extends ServiceInitializer {
        public NoOpInitializer() {
        }

        @Override
        public void initialize() {
            // Do nothing.
        }
    }
}
