package app.time.init;

import android.app.Application;

import service.bootstrap.h_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeZoneDbInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(Application application) {
        // getAndSet lets only the first call do the work. The flag stays set even if a check below
        // throws, so later calls never retry.
        if (!initialized.getAndSet(true)) {
            TimeZoneDbLoader initializer = new TimeZoneDbLoader(application, "org/threeten/bp/TZDB.dat");
            // Both checks throw IllegalStateException; compareAndSet keeps a value already in
            // h_2.b from being overwritten.
            if (h_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            } else if (!h_2.b.compareAndSet(null, initializer))
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
        }
    }
}
