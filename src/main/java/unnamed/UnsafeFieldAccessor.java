/*
 * Reads and writes primitive fields at raw offsets through the sun.misc.Unsafe handle held by the
 * superclass. Doubles and floats travel as their IEEE bit patterns through the long and int
 * accessors. Booleans go through MemoryAccess, which picks a direct or indirect path from its
 * nativeAccess flag. Getters take the offset first and the object second while setters take the
 * object first, so callers must keep the argument order straight.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeFieldAccessor extends FieldAccessorBase {
    public final int valueType;

    public UnsafeFieldAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.valueType = i;
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.valueType) {
            case 0:
                // The long at offset j is reinterpreted bit for bit, so a stored
                // 0x3FF0000000000000 reads back as 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.valueType) {
            case 0:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.valueType) {
            case 0:
                // nativeAccess is read on every call rather than cached here.
                if (MemoryAccess.nativeAccess) {
                    MemoryAccess.putBooleanDirect(obj, j, z);
                    return;
                } else {
                    MemoryAccess.putBooleanIndirect(obj, j, z);
                    return;
                }
            default:
                if (MemoryAccess.nativeAccess) {
                    MemoryAccess.putBooleanDirect(obj, j, z);
                    return;
                } else {
                    MemoryAccess.putBooleanIndirect(obj, j, z);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.valueType) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical pattern, so NaN payloads
                // are not kept, while all other values round-trip exactly through getDouble.
                long doubleToLongBits = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits);
                return;
            default:
                long doubleToLongBits2 = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits2);
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.valueType) {
            case 0:
                // Same scheme at 32-bit width: 1.0f is stored as 0x3F800000 and any NaN as the
                // canonical pattern.
                int floatToIntBits = Float.floatToIntBits(f);
                this.unsafe.putInt(obj, j, floatToIntBits);
                return;
            default:
                int floatToIntBits2 = Float.floatToIntBits(f);
                this.unsafe.putInt(obj, j, floatToIntBits2);
                return;
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.valueType) {
            case 0:
                if (MemoryAccess.nativeAccess) {
                    return MemoryAccess.getBooleanDirect(j, obj);
                }
                return MemoryAccess.getBooleanIndirect(j, obj);
            default:
                if (MemoryAccess.nativeAccess) {
                    return MemoryAccess.getBooleanDirect(j, obj);
                }
                return MemoryAccess.getBooleanIndirect(j, obj);
        }
    }
}
