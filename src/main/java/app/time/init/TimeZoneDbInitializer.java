package app.time.init;

import android.app.Application;

import org.threeten.bp.zone.ZoneRulesInitializer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeZoneDbInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(Application application) {
        // getAndSet lets only the first call do the work. The flag stays set even if a check below
        // throws, so later calls never retry.
        if (!initialized.getAndSet(true)) {
            TimeZoneDbLoader initializer = new TimeZoneDbLoader(application, "org/threeten/bp/TZDB.dat");
            // Throws IllegalStateException when the rules are already initialized or another
            // initializer is already set; an initializer already set is not overwritten.
            ZoneRulesInitializer.setInitializer(initializer);
        }
    }
}
