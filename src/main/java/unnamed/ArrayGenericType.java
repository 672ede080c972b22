/*
 * Represents an array type whose component type may itself be generic, for reflection-based type
 * handling with Gson. The component type is canonicalized once in the constructor, and equality
 * and the text form defer to Gson's type helpers.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public final class ArrayGenericType implements GenericArrayType {
    public final Type componentType;

    public ArrayGenericType(Type type) {
        Objects.requireNonNull(type);
        // Canonicalizing here lets equals match other GenericArrayType implementations that
        // describe the same type.
        this.componentType = $Gson$Types.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && $Gson$Types.equals(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.componentType) + "[]";
    }
}
