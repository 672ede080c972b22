/*
 * Keeps a set of policies and a name index over them, both guarded by the registry's own monitor.
 * rebuildIndex must run after the set changes before getPolicy can see the change.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public final class PolicyRegistry {
    public static final Logger LOGGER = Logger.getLogger(PolicyRegistry.class.getName());

    public static PolicyRegistry instance;

    public final LinkedHashSet policies = new LinkedHashSet();
    public final LinkedHashMap policiesByName = new LinkedHashMap();

    public final synchronized Policy getPolicy(final String policy) {
        final LinkedHashMap policiesByName = this.policiesByName;
        // A null name fails here rather than returning null; an unknown name returns null.
        Preconditions2.checkNotNull(policy, "policy");
        return (Policy) policiesByName.get(policy);
    }

    public final synchronized void rebuildIndex() {
        final LinkedHashMap policiesByName = this.policiesByName;
        policiesByName.clear();
        // Refills the index in set order, and when two policies share a name the earlier one wins:
        // the set [p1 named "a", p2 named "a"] maps "a" to p1.
        for (final Policy policy : (LinkedHashSet<Policy>) policies) {
            final String name = policy.getName();
            if (policiesByName.get(name) != null) {
                continue;
            }
            policiesByName.put(name, policy);
        }
    }
}
