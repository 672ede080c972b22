package unnamed;

/**
 * The builder of a protobuf-lite style message: it edits a mutable copy (instance), taking a new
 * copy before the first change after a build, and build() hands the copy out as immutable.
 */
public abstract class AbstractNodeWrapper {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    protected AbstractNodeWrapper(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            copyOnWriteInternal();
        }
    }

    public void copyOnWriteInternal() {
        GeneratedMessage copy = defaultInstance.newMutableInstance();
        GeneratedMessage.copyFields(instance, copy);
        instance = copy;
    }

    public GeneratedMessage buildPartial() {
        if (!instance.isMutable()) {
            return instance;
        }
        instance.makeImmutable();
        return instance;
    }

    /** buildPartial as the builder interface names it. */
    public GeneratedMessage buildPartialMessage() {
        return buildPartial();
    }

    public final GeneratedMessage build() {
        GeneratedMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }
}
