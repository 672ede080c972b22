package unnamed;

/** A job as the child of another (kotlinx ChildJob): told when its parent is cancelled. */
public interface CompletionState {
    void parentCancelled(ParentHandle parent);
}
