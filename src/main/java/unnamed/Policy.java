package unnamed;

/** A load-balancing policy, known by its name. */
public abstract class Policy {
    public abstract String getName();
}
