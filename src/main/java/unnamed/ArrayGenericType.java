package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ArrayGenericType implements GenericArrayType {
    public final Type componentType;

    public ArrayGenericType(Type type) {
        Objects.requireNonNull(type);
        this.componentType = TypeUtils.normalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeUtils.sameType(this, (GenericArrayType) obj);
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
        return TypeUtils.describe(this.componentType) + "[]";
    }
}
