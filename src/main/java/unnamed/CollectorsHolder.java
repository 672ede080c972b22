/*
 * Holds one shared Collector built from supplier, accumulator, combiner and finisher objects, each
 * constructed with an integer argument.
 */
package unnamed;

import java.util.stream.Collector;

public abstract class CollectorsHolder {
    /**
     * Collector.of is given no characteristics here, so the finisher always runs.
     */
    public static final Collector collector =
            Collector.of(new CollectorSupplier(0), new CollectorAccumulator(1), new CollectorCombiner(1), new CollectorFinisher(1));

    static {
        Collector.of(new CollectorSupplier(2), new CollectorAccumulator(2), new CollectorCombiner(2), new CollectorFinisher(2));
        Collector.of(new CollectorSupplier(1), new CollectorAccumulator(0), new CollectorCombiner(0), new CollectorFinisher(0));
    }
}
