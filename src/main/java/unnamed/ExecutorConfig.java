/*
 * Mutable bag of optional executor settings; every field stays null until a caller fills it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public Executor executor;
    public Integer priority;
    public List items;
    public ConfigRegistry dispatcher;
    public Boolean enabled;
    public Integer timeout;
    public Object[][] extras;
}
