/*
 * Rebuilds objects of one SafeParcelable class from a Parcel by reflection. createFromParcel
 * creates an instance through the no-argument constructor. It maps the SafeParcelField id of each
 * annotated field in the class and its superclasses to that Field. It then reads field headers up
 * to the object's end, handing known ids to AbstractLogEntry.readField and skipping unknown or
 * unreadable ones by their size. newArray builds typed arrays of the same class.
 */
package parcel.safe;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import util.AbstractLogEntry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class SafeParcelCreator<T> implements Parcelable.Creator<T> {
    public final Class targetClass;

    public SafeParcelCreator(Class cls) {
        this.targetClass = cls;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        Class cls = this.targetClass;
        try {
            // The class must declare a no-argument constructor; when it does not, the
            // NoSuchMethodException becomes the RuntimeException naming createObject() below.
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor((Class[]) null);
            boolean isAccessible = declaredConstructor.isAccessible();
            // Access is forced so that a private constructor can be used; the earlier
            // accessibility flag is put back right before the object is returned.
            declaredConstructor.setAccessible(true);
            // The instance must be a SafeParcelable; any other type fails the cast and ends up as
            // the Can't construct object exception.
            SafeParcelable safeParcelable = (SafeParcelable) declaredConstructor.newInstance((Object[]) null);
            if (safeParcelable == null) {
                throw new NullPointerException();
            }
            Class<?> parcelableClass = safeParcelable.getClass();
            SparseArray sparseArray = new SparseArray();
            Class<?> current = parcelableClass;
            // Walks from the concrete class up through every superclass, so inherited annotated
            // fields can be filled too.
            while (current != null) {
                for (Field field : current.getDeclaredFields()) {
                    if (field.isAnnotationPresent(SafeParcelField.class)) {
                        SafeParcelField safeParcelField = (SafeParcelField) field.getAnnotation(SafeParcelField.class);
                        if (safeParcelField != null) {
                            int id = safeParcelField.id();
                            // Ids must be unique across the whole hierarchy: a subclass field and
                            // a superclass field that both use id 2 throw an exception naming both
                            // fields.
                            if (((Field) sparseArray.get(id)) == null) {
                                sparseArray.put(id, field);
                            } else {
                                throw new RuntimeException(String.format("Field number %d is used twice in %s for fields %s and %s", new Object[]{Integer.valueOf(id), current.getName(), field.getName(), ((Field) sparseArray.get(id)).getName()}));
                            }
                        } else {
                            throw new IllegalStateException();
                        }
                    }
                }
                current = current.getSuperclass();
            }
            Class<?> objectClass = safeParcelable.getClass();
            // end marks where this object's data stops; the loop below reads field headers until
            // the position reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (true) {
                int size = 0;
                if (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only the low 16 bits select the field; for example, a header of 0x00050003
                    // maps to id 3.
                    int fieldId = readInt & 0xffff;
                    Field targetField = (Field) sparseArray.get(fieldId);
                    int dataPosition;
                    if (targetField == null) {
                        Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", new Object[]{Integer.valueOf(fieldId), objectClass.getName()}));
                        int fieldSize = SafeParcelReader.readSize(parcel, readInt);
                        dataPosition = parcel.dataPosition();
                        size = fieldSize;
                    } else {
                        try {
                            AbstractLogEntry.readField(safeParcelable, parcel, targetField, readInt);
                            // readField consumes the field's data itself, so the loop goes
                            // straight on to the next header.
                            continue;
                        } catch (Exception e) {
                            Log.w("SafeParcel", String.format("Error reading field: %d in %s, skipping.", new Object[]{Integer.valueOf(fieldId), objectClass.getName()}), e);
                            // A field that fails to read is logged and then skipped the same way
                            // as an unknown id.
                            int fieldSize = SafeParcelReader.readSize(parcel, readInt);
                            dataPosition = parcel.dataPosition();
                            size = fieldSize;
                        }
                    }
                    // Skips the payload by moving size bytes past the position reached after the
                    // size was read.
                    parcel.setDataPosition(size + dataPosition);
                } else if (parcel.dataPosition() <= end) {
                    declaredConstructor.setAccessible(isAccessible);
                    return (T) safeParcelable;
                } else {
                    throw new RuntimeException("Overread allowed size end=" + end);
                }
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("createObject() requires a default constructor");
        } catch (Exception e) {
            throw new RuntimeException("Can't construct object", e);
        }
    }

    @Override
    public final T[] newArray(int size) {
        return (T[]) Array.newInstance(this.targetClass, size);
    }
}
