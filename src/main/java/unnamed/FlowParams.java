package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Parameters of a purchase flow. */
public final class FlowParams {
    public boolean packageNamePresent;
    public UpdateParams updateParams;
    public ArrayList extraItems;
    /** The products to buy (ProductParams). */
    public List productParams;
}
