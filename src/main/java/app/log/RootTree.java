/*
 * Fan-out log tree: each of its three log calls goes, with unchanged arguments, to every tree in
 * the static LogForest.trees list, in that list's iteration order.
 */
package app.log;

/** Passes each call to every tree installed in {@link LogForest#trees}. */
public final class RootTree extends LogForest.LogTree {

    @Override
    public void logVerbose(String message, Object... args) {
        for (LogForest.LogTree tree : LogForest.trees) {
            tree.logVerbose(message, args);
        }
    }

    @Override
    public void logMessage(String message, Object... args) {
        for (LogForest.LogTree tree : LogForest.trees) {
            tree.logMessage(message, args);
        }
    }

    @Override
    public void logThrowable(Throwable throwable) {
        for (LogForest.LogTree tree : LogForest.trees) {
            tree.logThrowable(throwable);
        }
    }
}
