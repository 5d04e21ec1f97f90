package parcel.safe;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;

import util.AbstractLogEntry;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** How a SafeParcelField is written and read, picked from the field's declared type. */
public enum FieldType {
    BYTE_ARRAY,
    STRING_MAP,
    /** An AIDL interface, written as the binder behind it. */
    BINDER,
    BINDER_INDEXED,
    INT_ARRAY,
    BIG_INTEGER,
    BIG_LONG,
    BIG_BOOLEAN,
    BIG_FLOAT,
    BIG_DOUBLE,
    STRING,
    /** Any other Parcelable, written inline. */
    UTILITY,
    LIST_OF_STRINGS,
    /** Any other list: element by element for Parcelable elements, else as a value list. */
    LIST_OF_KEYS,
    BUNDLE,
    /** An array of Parcelables. */
    CHANNEL_ARRAY,
    STRING_ARRAY;

    /** Primitive and boxed scalars share a type, since reflection hands both over boxed. */
    public static FieldType typeOf(Field field) {
        Class<?> type = field.getType();
        if (type == byte[].class) return BYTE_ARRAY;
        if (type == int[].class) return INT_ARRAY;
        if (type == String[].class) return STRING_ARRAY;
        if (type.isArray() && Parcelable.class.isAssignableFrom(type.getComponentType())) return CHANNEL_ARRAY;
        if (type == int.class || type == Integer.class) return BIG_INTEGER;
        if (type == long.class || type == Long.class) return BIG_LONG;
        if (type == boolean.class || type == Boolean.class) return BIG_BOOLEAN;
        if (type == float.class || type == Float.class) return BIG_FLOAT;
        if (type == double.class || type == Double.class) return BIG_DOUBLE;
        if (type == String.class) return STRING;
        if (type == Bundle.class) return BUNDLE;
        if (Parcelable.class.isAssignableFrom(type)) return UTILITY;
        if (IBinder.class.isAssignableFrom(type)) return BINDER_INDEXED;
        if (IInterface.class.isAssignableFrom(type)) return BINDER;
        if (Map.class.isAssignableFrom(type)) return STRING_MAP;
        if (List.class.isAssignableFrom(type)) {
            return AbstractLogEntry.elementType(field) == String.class && !AbstractLogEntry.isPacked(field)
                    ? LIST_OF_STRINGS : LIST_OF_KEYS;
        }
        throw new IllegalArgumentException("No safe-parcel type for " + type.getName() + " " + field.getName());
    }
}
