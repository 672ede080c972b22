/*
 * Immutable java.lang.reflect.ParameterizedType value built from an owner type, a raw class and
 * type arguments. The constructor checks every part, canonicalizes it through Lists and copies the
 * argument array. equals, hashCode and toString then work only from those stored values.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType
{
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl( Type ownerType, Class rawType, Type... typeArguments )
    {
        Objects.requireNonNull( rawType );

        // A non-static nested class needs its enclosing type as owner; a top-level or static class
        // may have a null owner. If reportError returns, throw null raises a NullPointerException.
        if ( ownerType == null && !Modifier.isStatic( rawType.getModifiers() ) && rawType.getDeclaringClass() != null )
        {
            ErrorReporter.reportError( rawType, "Must specify owner type for " );
            throw null;
        }

        this.ownerType = ( ownerType == null ) ? null : Lists.canonicalize( ownerType );
        this.rawType = Lists.canonicalize( rawType );
        // The array is cloned so later changes to the caller's array cannot alter this type. Each
        // element is then checked for null and for being primitive before it is canonicalized in
        // place.
        this.typeArguments = typeArguments.clone();

        for ( int i = 0, len = this.typeArguments.length; i < len; ++i )
        {
            Objects.requireNonNull( this.typeArguments[i] );
            Lists.checkNotPrimitive( this.typeArguments[i] );
            this.typeArguments[i] = Lists.canonicalize( this.typeArguments[i] );
        }
    }

    @Override
    public final boolean equals( Object other )
    {
        // Any ParameterizedType implementation can be equal to this one, not only this class.
        return ( other instanceof ParameterizedType )
            && Lists.equalsParameterized( this, (ParameterizedType) other );
    }

    @Override
    public final Type[] getActualTypeArguments()
    {
        // Returns a fresh copy on each call so callers cannot change the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public final Type getOwnerType()
    {
        return ownerType;
    }

    @Override
    public final Type getRawType()
    {
        return rawType;
    }

    @Override
    public final int hashCode()
    {
        // XOR of the argument array hash, the raw type hash and the owner hash, where a null owner
        // counts as 0.
        int hash = Arrays.hashCode( typeArguments ) ^ rawType.hashCode();
        Type owner = ownerType;
        return ( owner == null ? 0 : owner.hashCode() ) ^ hash;
    }

    @Override
    public final String toString()
    {
        int argCount = typeArguments.length;
        Type rawTypeLocal = rawType;
        if ( argCount == 0 )
        {
            return Lists.typeToString( rawTypeLocal );
        }

        // The output has the form Raw<A, B>. The buffer is sized for about 30 characters per type,
        // so two arguments reserve 90.
        final StringBuilder stringBuilder = new StringBuilder( ( argCount + 1 ) * 30 ); // Assume ~30 chars per type.
        stringBuilder.append( Lists.typeToString( rawTypeLocal ) ).append( "<" )
            .append( Lists.typeToString( typeArguments[0] ) );
        for ( int i = 1; i < argCount; ++i )
        {
            stringBuilder.append( ", " ).append( Lists.typeToString( typeArguments[i] ) );
        }

        return stringBuilder.append( ">" ).toString();
    }
}
