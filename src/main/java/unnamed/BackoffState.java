package unnamed;

/** The value of a BackoffCounter as one caller read it. */
public final class BackoffState
{
    final Object owner;
    final long currentValue;

    BackoffState(BackoffCounter owner, long currentValue)
    {
        this.owner = owner;
        this.currentValue = currentValue;
    }
}
