/*
 * Stateless shared Function that casts its input to ScoredItem and returns that item's item field.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();
    
    private ValueExtractor() {
        
    }
    
    @Override
    public final Object apply(Object o) {
        ScoredItem item = (ScoredItem) o;
        return item.item;
    }
}
