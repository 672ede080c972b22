/*
 * Geometry group made of polygons, with type name MultiPolygon and type code 6, matched exactly
 * only against geometries of the same type.
 */
package unnamed;

public final class MultiPolygonGeometry extends GeometryGroup {
    public MultiPolygonGeometry(GeometryShape[] geometries, ShapeFactory factory) {
        super(geometries, factory);
    }

    @Override
    public final boolean matchesExactly(GeometryShape other) {
        // The type is checked before the part-by-part comparison of the parent class.
        return hasSameType(other) && super.matchesExactly(other);
    }

    @Override
    public final String getTypeName() {
        return "MultiPolygon";
    }

    @Override
    public final int getTypeCode() {
        return 6;
    }

    @Override
    public final MultiPolygonGeometry copyContents() {
        GeometryShape[] geometries = this.parts;
        int length = geometries.length;
        PolygonShape[] polygons = new PolygonShape[length];
        for (int i = 0; i < length; i++) {
            // Each part is copied on its own and cast to PolygonShape, so any part that is not a
            // polygon causes a ClassCastException.
            polygons[i] = (PolygonShape) geometries[i].copy();
        }
        return new MultiPolygonGeometry(polygons, this.factory);
    }
}
