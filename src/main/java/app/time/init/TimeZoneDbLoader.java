/*
 * Reads the asset into a TzdbZoneRulesProvider, closes the stream whatever the outcome, and then
 * registers the provider. A missing or unreadable asset surfaces as an IllegalStateException.
 */
package app.time.init;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the time-zone data file from the app's assets when threetenbp first needs its zone rules.
 */
public final class TimeZoneDbLoader extends ZoneRulesInitializer {
    public final Context context;
    public final String assetPath;

    public TimeZoneDbLoader(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        // Starts as null so the finally block can tell whether open succeeded.
        InputStream in = null;

        TzdbZoneRulesProvider provider;
        try {
            in = this.context.getAssets().open(this.assetPath);
            provider = new TzdbZoneRulesProvider(in);
        } catch (IOException e) {
            // The original IOException is kept as the cause.
            throw new IllegalStateException(this.assetPath + " missing from assets", e);
        } finally {
            if (in != null) {

                // A failure on close is ignored, so it cannot replace an already-built provider or
                // the exception being thrown.
                try {
                    in.close();
                } catch (IOException ignored) {
                }

            }
        }

        ZoneRulesProvider.registerProvider(provider);
    }
}
