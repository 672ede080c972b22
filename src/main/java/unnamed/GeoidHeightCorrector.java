/*
 * Subtracts a geoid height, interpolated from the GeoidGrid held in geoidGrid, from a location's
 * altitude. correctAltitude turns latitude and longitude into fractional grid coordinates and
 * wraps the column around the grid width. It then applies either a bilinear blend of four cells or
 * a cubic polynomial fitted to twelve samples, chosen by the grid's cubic flag. The grid keeps the
 * last cell's indices with its corner values or ten coefficients, so a later call landing in the
 * same cell skips reading the grid.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GeoidHeightCorrector {
    public Context context;
    public FileStorage2 settings;
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Empty until a grid is stored; while it is null, correctAltitude returns the raw altitude
     * unchanged.
     */
    public final AtomicReference<GeoidGrid> geoidGrid = new AtomicReference<>();

    public final double correctAltitude(Location location) {
        GeoidGrid geoidGrid = this.geoidGrid.get();
        if (geoidGrid == null) {
            return location.getAltitude();
        }
        double altitude = location.getAltitude();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double scale = geoidGrid.scale;
        double[] cachedCoefficients = geoidGrid.cachedCoefficients;
        boolean cubic = geoidGrid.cubic;
        int height = geoidGrid.height;
        // Out-of-range latitudes are pinned to the poles (91.5 becomes 90), while NaN passes
        // through Math.min and max and is caught by the check below.
        double clampedLatitude = Math.max(-90.0, Math.min(90.0, latitude));
        double geoidHeight;
        if (!Double.isNaN(clampedLatitude) && !Double.isNaN(longitude)) {
            double remainder = Math.IEEEremainder(longitude, 360.0);
            // IEEEremainder rounds ties to an even multiple, so 540 gives -180; copySign restores
            // the input's sign, mapping 540 to +180 and -540 to -180.
            double gridX = (Math.abs(remainder) == 180.0 ? Math.copySign(180.0, longitude) : remainder) * geoidGrid.lonScale;
            double gridY = -clampedLatitude * geoidGrid.latScale;
            int x = (int) Math.floor(gridX);
            int halfHeight = (height - 1) / 2;
            // Capping row at halfHeight - 1 keeps y + 1 at most 2 * halfHeight; a latitude past
            // that row yields fracY of 1 or more rather than a row beyond the grid.
            int row = Math.min(halfHeight - 1, (int) Math.floor(gridY));
            double fracX = gridX - x;
            double fracY = gridY - row;
            int y = halfHeight + row;
            int width = geoidGrid.width;
            // Wrap the column index around the grid
            if (x < 0) {
                x += width;
            } else if (x >= width) {
                x -= width;
            }
            double[] coefficients = new double[10];
            // Reuse needs the wrapped column and row to match the previous call's and cacheInvalid
            // to be false; then no valueAt reads happen.
            boolean cached = !geoidGrid.cacheInvalid && x == geoidGrid.cachedX && y == geoidGrid.cachedY;
            double value01;
            double value10;
            double value11;
            double value00;
            if (!cubic) {
                if (!cached) {
                    value00 = geoidGrid.valueAt(x, y);
                    int nextX = x + 1;
                    value10 = geoidGrid.valueAt(nextX, y);
                    int nextY = y + 1;
                    value01 = geoidGrid.valueAt(x, nextY);
                    value11 = geoidGrid.valueAt(nextX, nextY);
                } else {
                    value00 = geoidGrid.cachedValue00;
                    value10 = geoidGrid.cachedValue10;
                    value01 = geoidGrid.cachedValue01;
                    value11 = geoidGrid.cachedValue11;
                }
            } else {
                if (!cached) {
                    int prevY = y - 1;
                    int nextX = x + 1;
                    int prevX = x - 1;
                    int afterNextX = x + 2;
                    int nextY = y + 1;
                    int afterNextY = y + 2;
                    // These are a 4 by 4 block around the cell minus its corners: two above, four
                    // on row y, four on row y + 1, two below, in the order the weights index by j.
                    double[] samples = {
                            geoidGrid.valueAt(x, prevY), geoidGrid.valueAt(nextX, prevY),
                            geoidGrid.valueAt(prevX, y), geoidGrid.valueAt(x, y),
                            geoidGrid.valueAt(nextX, y), geoidGrid.valueAt(afterNextX, y),
                            geoidGrid.valueAt(prevX, nextY), geoidGrid.valueAt(x, nextY),
                            geoidGrid.valueAt(nextX, nextY), geoidGrid.valueAt(afterNextX, nextY),
                            geoidGrid.valueAt(x, afterNextY), geoidGrid.valueAt(nextX, afterNextY)};
                    int divisor = 372;
                    int[] weights;
                    // Edge rows use their own weights
                    if (y == 0) {
                        weights = GeoidGrid.TOP_ROW_WEIGHTS;
                    } else if (y == height - 2) {
                        weights = GeoidGrid.BOTTOM_ROW_WEIGHTS;
                    } else {
                        weights = GeoidGrid.INNER_WEIGHTS;
                        divisor = 240;
                    }
                    for (int k = 0; k < 10; k++) {
                        double sum = 0.0;
                        for (int j = 0; j < 12; j++) {
                            // Weights hold ten entries per sample, so weights[j * 10 + k] is
                            // sample j's share of coefficient k.
                            sum = samples[j] * weights[j * 10 + k] + sum;
                        }
                        coefficients[k] = sum / divisor;
                    }
                } else {
                    System.arraycopy(cachedCoefficients, 0, coefficients, 0, 10);
                }
                value00 = 0.0;
                value01 = 0.0;
                value10 = 0.0;
                value11 = 0.0;
            }
            double offset = geoidGrid.offset;
            if (!cubic) {
                double weightX = 1.0 - fracX;
                geoidHeight = (fracY * (fracX * value11 + weightX * value01) + (1.0 - fracY) * (fracX * value10 + weightX * value00)) * scale + offset;
                if (!cached) {
                    geoidGrid.cachedX = x;
                    geoidGrid.cachedY = y;
                    geoidGrid.cachedValue00 = value00;
                    geoidGrid.cachedValue10 = value10;
                    geoidGrid.cachedValue01 = value01;
                    geoidGrid.cachedValue11 = value11;
                }
            } else {
                // Coefficients run 1, x, y, x^2, xy, y^2, x^3, x^2y, xy^2, y^3 with x = fracX and
                // y = fracY, evaluated here in Horner form grouped by powers of fracY.
                double termY0 = ((coefficients[6] * fracX + coefficients[3]) * fracX + coefficients[1]) * fracX + coefficients[0];
                double termY1 = (coefficients[7] * fracX + coefficients[4]) * fracX + coefficients[2];
                double termY2 = coefficients[8] * fracX + coefficients[5];
                geoidHeight = (((coefficients[9] * fracY + termY2) * fracY + termY1) * fracY + termY0) * scale + offset;
                if (!cached) {
                    geoidGrid.cachedX = x;
                    geoidGrid.cachedY = y;
                    System.arraycopy(coefficients, 0, cachedCoefficients, 0, 10);
                }
            }
        } else {
            // A NaN coordinate makes the returned altitude NaN as well.
            geoidHeight = Double.NaN;
        }
        return altitude - geoidHeight;
    }
}
