/*
 * Builds CoordinateModel instances whose coordinates are created with a clamped order and optional
 * offset. Both factories are static; the two shared instances carry no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Coordinates;

import java.io.Serializable;

public final class ModelFactory implements Serializable {

    @NotNull public static final ModelFactory DEFAULT = new ModelFactory();
    @NotNull public static final ModelFactory ALTERNATE = new ModelFactory();

    @NotNull
    public static CoordinateModel createModel(int cellCount, int maxPower) {
        // Clamps maxPower to 2 through 3; for example, 5 gives 3 and 1 gives 2. The order of 3 set
        // below is then overwritten with this value.
        int power = maxPower > 3 ? 3 : maxPower < 2 ? 2 : maxPower;
        CoordinateModel model = new CoordinateModel();
        model.order = 3;
        model.offset = 0;
        model.coordinates = new Coordinate[cellCount];
        model.order = power;
        for (int i = 0; i < cellCount; i++) {
            model.coordinates[i] = Coordinates.create(power, 0);
        }
        return model;
    }

    @NotNull
    public static CoordinateModel createModelWithOffset(int cellCount, int maxPower, int offsetPower) {
        // The offset is capped at 1 from above only, and the difference is clamped to 2 through 3.
        // For example, maxPower 6 and offsetPower 2 give powerDiff 4, difference 3, offset 1 and
        // order 4.
        int powerDiff = maxPower - offsetPower;
        int offset = offsetPower > 1 ? 1 : offsetPower;
        int difference = powerDiff > 3 ? 3 : powerDiff < 2 ? 2 : powerDiff;
        CoordinateModel model = new CoordinateModel();
        model.order = 3;
        model.offset = 0;
        model.coordinates = new Coordinate[cellCount];
        model.order = difference + offset;
        model.offset = offset;
        for (int index = 0; index < cellCount; index++) {
            model.coordinates[index] = Coordinates.create(model.order, model.offset);
        }
        return model;
    }
}
