/*
 * Implements a parameterized type such as List<String> as an unchanging value: the constructor
 * checks and canonicalizes the owner, raw type and arguments, the getters hand out a cloned
 * argument array, and equals defers to ObjectUtils.isEquivalentType so any ParameterizedType can
 * be compared.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class) {
            Class rawTypeAsClass = (Class) rawType;
            boolean isStaticOrTopLevelClass =
                    Modifier.isStatic(rawTypeAsClass.getModifiers()) || rawTypeAsClass.getEnclosingClass() == null;
            // A raw class that is a non-static nested class needs an owner type; static nested or
            // top-level classes may leave it null.
            Checks.checkArgument(ownerType != null || isStaticOrTopLevelClass);
        }
        this.ownerType = ownerType == null ? null : ObjectUtils.canonicalize(ownerType);
        this.rawType = ObjectUtils.canonicalize(rawType);
        // Cloned so later changes to the caller's array do not reach this instance; each entry
        // must be non-null and non-primitive.
        this.typeArguments = typeArguments.clone();
        for (int t = 0, length = this.typeArguments.length; t < length; t++) {
            Objects.requireNonNull(this.typeArguments[t]);
            ObjectUtils.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = ObjectUtils.canonicalize(this.typeArguments[t]);
        }
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }


    @Override
    public final boolean equals(Object other) {
        return other instanceof ParameterizedType && ObjectUtils.isEquivalentType(this, (ParameterizedType) other);
    }

    @Override
    public final int hashCode() {
        // XORs the argument array hash, the raw type hash and the owner hash, using 0 for a
        // missing owner.
        return Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode() ^ (this.ownerType != null ? this.ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int length = this.typeArguments.length;
        if (length == 0) {
            return ObjectUtils.typeName(this.rawType);
        }
        // Sized at 30 characters per name; if typeName gives Map, K and V, the result is Map<K,
        // V>.
        StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
        stringBuilder.append(ObjectUtils.typeName(this.rawType));
        stringBuilder.append("<").append(ObjectUtils.typeName(this.typeArguments[0]));
        for (int i = 1; i < length; i++) {
            stringBuilder.append(", ").append(ObjectUtils.typeName(this.typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }

}
