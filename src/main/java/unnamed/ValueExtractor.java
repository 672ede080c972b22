package unnamed;

import java.util.logging.Logger;

public final class ValueExtractor implements Mapper {
    public static final ValueExtractor INSTANCE = new ValueExtractor();
    
    private ValueExtractor() {
        
    }
    
    @Override
    public final Object apply(Object o) {
        ScoredItem item = (ScoredItem) o;
        Logger logger = Scoring.LOGGER;
        return item.item;
    }
}
