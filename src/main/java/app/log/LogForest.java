package app.log;

import java.util.ArrayList;

/** Holds the installed {@link LogTree} instances and the tree that {@link #tag} returns. */
public final class LogForest {
    public static final LogTree[] NO_TREES = new LogTree[0];
    public static volatile LogTree[] trees;
    public static final LogTree NOP_TREE;

    static {
        new ArrayList<>();
        trees = NO_TREES;
        NOP_TREE = new RootTree();
    }

    public LogForest() {
        // Always throws, so the class is used only through its static members.
        throw new AssertionError("No instances.");
    }

    /** Receives log calls. */
    public static abstract class LogTree {
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void logVerbose(String message, Object... args);

        public abstract void logMessage(String message, Object... args);

        public abstract void logThrowable(Throwable throwable);
    }

    /** Sets {@code tag} on every installed tree for the current thread and returns {@link #NOP_TREE}. */
    public static LogTree tag(String tag) {
        // The volatile array is read once, so the loop runs over one snapshot even if trees is
        // replaced meanwhile. With NO_TREES nothing is tagged.
        LogTree[] forest = trees;
        for (LogTree tree: forest) {
            // The tag is per thread and stays set on each tree until this thread sets another.
            tree.explicitTag.set(tag);
        }
        return NOP_TREE;
    }
}
