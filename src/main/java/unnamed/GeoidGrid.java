package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A geoid height grid read from a PGM file of the GeographicLib geoid format ("P5" header,
 * "# Offset" and "# Scale" comments, 16-bit big-endian samples). Row 0 is the north pole and
 * column 0 the prime meridian; a sample value v stands for offset + scale * v metres.
 * GeoidHeightCorrector interpolates it bilinearly or with a cubic fit over 12 samples, keeping
 * the last cell it used in the cached fields.
 */
public final class GeoidGrid {
    /**
     * Weights of the cubic fit, 12 samples by 10 terms (sample-major), over 240: the weighted
     * least-squares fit of the cubic to the stencil rows -1 (0, 1), 0 and 1 (-1..2) and 2 (0, 1),
     * the inner four samples counting twice.
     */
    public static final int[] INNER_WEIGHTS = {
            9, -18, -88, 0, 96, 90, 0, 0, -60, -20,
            -9, 18, 8, 0, -96, 30, 0, 0, 60, -20,
            9, -88, -18, 90, 96, 0, -20, -60, 0, 0,
            186, -42, -42, -150, -96, -150, 60, 60, 60, 60,
            54, 162, -78, 30, -24, -90, -60, 60, -60, 60,
            -9, -32, 18, 30, 24, 0, 20, -60, 0, 0,
            -9, 8, 18, 30, -96, 0, -20, 60, 0, 0,
            54, -78, 162, -90, -24, 30, 60, -60, 60, -60,
            -54, 78, 78, 90, 144, 90, -60, -60, -60, -60,
            9, -8, -18, -30, -24, 0, 20, 60, 0, 0,
            -9, 18, -32, 0, 24, 30, 0, 0, -60, 20,
            9, -18, -8, 0, -24, -30, 0, 0, 60, 20};
    /** The same fit for the row next to the north pole, over 372. */
    public static final int[] TOP_ROW_WEIGHTS = rescale(INNER_WEIGHTS, 240, 372);
    /** The same fit for the row next to the south pole, over 372. */
    public static final int[] BOTTOM_ROW_WEIGHTS = rescale(INNER_WEIGHTS, 240, 372);

    public final RandomAccessFile file;
    public final long dataStart;
    public final int width;
    public final int height;
    public final double offset;
    public final double scale;
    public final double lonScale;
    public final double latScale;
    public final boolean cubic = true;

    public boolean cacheInvalid = false;
    public int cachedX = -1;
    public int cachedY = -1;
    public double cachedValue00;
    public double cachedValue10;
    public double cachedValue01;
    public double cachedValue11;
    public final double[] cachedCoefficients = new double[10];

    public GeoidGrid(String path) throws IOException {
        file = new RandomAccessFile(path, "r");
        try {
            if (!"P5".equals(readLine())) {
                throw new IOException("Not a PGM geoid file: " + path);
            }
            double fileOffset = Double.NaN;
            double fileScale = Double.NaN;
            String line = readLine();
            while (line != null && line.startsWith("#")) {
                String[] parts = line.substring(1).trim().split("\\s+");
                if (parts.length >= 2 && parts[0].equals("Offset")) {
                    fileOffset = Double.parseDouble(parts[1]);
                } else if (parts.length >= 2 && parts[0].equals("Scale")) {
                    fileScale = Double.parseDouble(parts[1]);
                }
                line = readLine();
            }
            if (line == null || Double.isNaN(fileOffset) || Double.isNaN(fileScale)) {
                throw new IOException("Incomplete PGM geoid header: " + path);
            }
            String[] size = line.trim().split("\\s+");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
            readLine();
            dataStart = file.getFilePointer();
            if (file.length() < dataStart + 2L * width * height) {
                throw new IOException("Truncated PGM geoid file: " + path);
            }
            offset = fileOffset;
            scale = fileScale;
            lonScale = width / 360.0;
            latScale = (height - 1) / 180.0;
        } catch (IOException | RuntimeException e) {
            try {
                file.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
    }

    /**
     * The raw sample at column x and row y. Columns wrap around the globe; a row past a pole is
     * read on the far side of that pole, half way round.
     */
    public final synchronized double valueAt(int x, int y) {
        if (y < 0 || y >= height) {
            y = y < 0 ? -y : 2 * (height - 1) - y;
            x += width / 2;
        }
        x = ((x % width) + width) % width;
        try {
            file.seek(dataStart + 2L * ((long) y * width + x));
            return file.readUnsignedShort();
        } catch (IOException e) {
            e.getMessage();
            return Double.NaN;
        }
    }

    private String readLine() throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = file.read()) != -1 && c != '\n') {
            sb.append((char) c);
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }

    private static int[] rescale(int[] weights, int from, int to) {
        int[] result = new int[weights.length];
        for (int i = 0; i < weights.length; i++) {
            result[i] = (int) Math.round(weights[i] * (double) to / from);
        }
        return result;
    }
}
