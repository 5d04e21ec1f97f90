package util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.safe.FieldType;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Field helpers of SafeParcelable and SafeParcelCreator: each entry is read back the way
 * SafeParcelable.writeToParcel wrote it for the field's FieldType.
 */
public final class AbstractLogEntry {
    private AbstractLogEntry() {
    }

    /** Reads the entry whose header was just read into field of target. */
    public static void readField(SafeParcelable target, Parcel parcel, Field field, int header) throws Exception {
        ClassLoader loader = target.getClass().getClassLoader();
        Object value;
        switch (FieldType.typeOf(field)) {
            case BYTE_ARRAY:
                value = SafeParcelReader.createByteArray(parcel, header);
                break;
            case STRING_MAP: {
                int size = SafeParcelReader.readSize(parcel, header);
                int start = parcel.dataPosition();
                HashMap map = null;
                if (size != 0) {
                    map = new HashMap();
                    parcel.readMap(map, loader);
                    parcel.setDataPosition(start + size);
                }
                value = map;
                break;
            }
            case BINDER: {
                IBinder binder = SafeParcelReader.readIBinder(parcel, header);
                // An AIDL interface turns its binder back into the interface through its Stub.
                value = binder == null ? null : Class.forName(field.getType().getName() + "$Stub", true, loader)
                        .getMethod("asInterface", IBinder.class).invoke(null, binder);
                break;
            }
            case BINDER_INDEXED:
                value = SafeParcelReader.readIBinder(parcel, header);
                break;
            case INT_ARRAY:
                value = SafeParcelReader.createIntArray(parcel, header);
                break;
            case BIG_INTEGER:
                value = SafeParcelReader.readInt(parcel, header);
                break;
            case BIG_LONG:
                value = SafeParcelReader.readLong(parcel, header);
                break;
            case BIG_BOOLEAN:
                value = SafeParcelReader.readBoolean(parcel, header);
                break;
            case BIG_FLOAT:
                value = SafeParcelReader.readFloat(parcel, header);
                break;
            case BIG_DOUBLE:
                value = SafeParcelReader.readDouble(parcel, header);
                break;
            case STRING:
                value = SafeParcelReader.createString(parcel, header);
                break;
            case UTILITY:
                value = SafeParcelReader.createParcelable(parcel, header, creatorOf(field.getType()));
                break;
            case LIST_OF_STRINGS:
                value = SafeParcelReader.createStringList(parcel, header);
                break;
            case LIST_OF_KEYS: {
                Class elementType = elementType(field);
                if (elementType != null && Parcelable.class.isAssignableFrom(elementType) && !isPacked(field)) {
                    value = SafeParcelReader.createTypedList(parcel, header, creatorOf(elementType));
                } else {
                    ArrayList list = new ArrayList();
                    SafeParcelReader.readList(parcel, header, list, loader);
                    value = list;
                }
                break;
            }
            case BUNDLE:
                value = SafeParcelReader.createBundle(parcel, header);
                break;
            case CHANNEL_ARRAY:
                value = SafeParcelReader.createTypedArray(parcel, header, creatorOf(field.getType().getComponentType()));
                break;
            case STRING_ARRAY:
                value = SafeParcelReader.createStringArray(parcel, header);
                break;
            default:
                throw new IllegalStateException();
        }
        boolean isAccessible = field.isAccessible();
        field.setAccessible(true);
        field.set(target, value);
        field.setAccessible(isAccessible);
    }

    /**
     * The element class of a list field: the annotation's converter when one is named, else the
     * list's type argument; null when neither gives a class.
     */
    public static Class elementType(Field field) {
        Class converter = field.getAnnotation(SafeParcelField.class).converter();
        if (converter != SafeParcelable.class) {
            return converter;
        }
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class) argument;
            }
        }
        return null;
    }

    /** A list field marked deprecated keeps the plain value-list form, whatever its elements. */
    public static boolean isPacked(Field field) {
        return field.getAnnotation(SafeParcelField.class).deprecated();
    }

    private static Parcelable.Creator creatorOf(Class cls) throws ReflectiveOperationException {
        return (Parcelable.Creator) cls.getField("CREATOR").get(null);
    }
}
