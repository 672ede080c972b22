/*
 * Reads and writes booleans, floats and doubles at an offset within a target object through
 * sun.misc.Unsafe. Floats and doubles are stored as their raw int and long bit patterns. Booleans
 * go through MemoryHelper, which picks its direct or safe path by the USE_DIRECT flag. Every
 * switch has the same code in both branches, so kind does not change what any method does. Getters
 * take the offset first and the target second; setters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor
{
    public final int kind;

    public UnsafeMemoryAccessor( Unsafe unsafe, int kind )
    {
        super( unsafe );
        this.kind = kind;
    }

    @Override
    public final boolean getBoolean( long offset, Object target )
    {
        switch ( kind )
        {
            default:
                return MemoryHelper.USE_DIRECT
                    ? MemoryHelper.getBooleanFromDirect( offset, target )
                    : MemoryHelper.getBooleanFromSafe( offset, target );

            case 0:
                return MemoryHelper.USE_DIRECT
                    ? MemoryHelper.getBooleanFromDirect( offset, target )
                    : MemoryHelper.getBooleanFromSafe( offset, target );
        }
    }

    @Override
    public final void putBoolean( Object target, long offset, boolean value )
    {
        switch ( kind )
        {
            case 0:
                if ( MemoryHelper.USE_DIRECT )
                {
                    MemoryHelper.putBooleanDirect( target, offset, value );
                }
                else
                {
                    MemoryHelper.putBooleanSafe( target, offset, value );
                }
                return;

            default:
                if ( MemoryHelper.USE_DIRECT )
                {
                    MemoryHelper.putBooleanDirect( target, offset, value );
                }
                else
                {
                    MemoryHelper.putBooleanSafe( target, offset, value );
                }
                return;
        }
    }

    @Override
    public final float getFloat( long offset, Object target )
    {
        int storedBits;

        switch ( kind )
        {
            default:
                // The 32 bits stored at the offset are reinterpreted unchanged, so whatever int
                // was written there comes back as the float with the same bits.
                storedBits = this.unsafe.getInt( target, offset );
                return Float.intBitsToFloat( storedBits );

            case 0:
                storedBits = this.unsafe.getInt( target, offset );
                return Float.intBitsToFloat( storedBits );
        }
    }

    @Override
    public final void putFloat( Object target, long offset, float value )
    {
        switch ( kind )
        {
            case 0:
            {
                // floatToIntBits maps every NaN to one canonical bit pattern, so NaN payloads are
                // not kept; 1.0f is stored as 0x3f800000.
                int bits = Float.floatToIntBits( value );
                this.unsafe.putInt( target, offset, bits );
                return;
            }

            default:
            {
                int bits = Float.floatToIntBits( value );
                this.unsafe.putInt( target, offset, bits );
                return;
            }
        }
    }

    @Override
    public final double getDouble( long offset, Object target )
    {
        long storedBits;

        switch ( kind )
        {
            default:
                // Reads the 64 bits at the offset and reinterprets them as a double, the
                // counterpart of putDouble.
                storedBits = this.unsafe.getLong( target, offset );
                return Double.longBitsToDouble( storedBits );

            case 0:
                storedBits = this.unsafe.getLong( target, offset );
                return Double.longBitsToDouble( storedBits );
        }
    }

    @Override
    public final void putDouble( Object target, long offset, double value )
    {
        switch ( kind )
        {
            case 0:
            {
                // The 64-bit form of putFloat: doubleToLongBits collapses every NaN to one
                // pattern, and 1.0 is stored as 0x3ff0000000000000.
                long bits = Double.doubleToLongBits( value );
                this.unsafe.putLong( target, offset, bits );
                return;
            }

            default:
            {
                long bits = Double.doubleToLongBits( value );
                this.unsafe.putLong( target, offset, bits );
                return;
            }
        }
    }
}
