/*
 * Base for objects that serialize their annotated fields into a Parcel in the id-tagged layout
 * that SafeParcelCreator reads back. writeToParcel opens an object header, then walks the declared
 * fields of the runtime class and each superclass in turn. For every SafeParcelField it picks an
 * encoding from FieldType.typeOf and writes a field header carrying the annotation's id, followed
 * by the value. Variable-length values sit between a writeHeader call given 65535 and a
 * finishHeader call given the payload's start, while boxed numbers and booleans state their byte
 * size up front. A failure on one field is logged, and writing goes on with the rest.
 */
package parcel.safe;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import channel.ChannelFactory;
import util.AbstractLogEntry;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors, for every subclass alike,
        // including ones that carry binders.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts from the runtime class, so a subclass's own fields are written before the ones it
        // inherits. SafeParcelCreator looks fields up by id, so this order does not affect
        // reading.
        Class<?> cls = getClass();
        // 20293 is the id of the object header
        ChannelFactory.writeHeader(parcel, 20293, 65535);
        // Position just after the object header. It is kept until the very end, where it goes to
        // finishHeader to close the object around every field written in between.
        int dataPosition = parcel.dataPosition();
        while (cls != null) {
            // getDeclaredFields covers the private fields of this level only; inherited ones are
            // reached on later passes of the outer loop.
            for (Field field : cls.getDeclaredFields()) {
                if (field.isAnnotationPresent(SafeParcelField.class)) {
                    try {
                        // isAnnotationPresent has already passed, so both lookups return the
                        // annotation. If one were null, the IllegalStateException would be caught
                        // below and the field would simply be left out.
                        SafeParcelField safeParcelField = (SafeParcelField) field.getAnnotation(SafeParcelField.class);
                        if (safeParcelField != null) {
                            int id = safeParcelField.id();
                            SafeParcelField annotation = (SafeParcelField) field.getAnnotation(SafeParcelField.class);
                            if (annotation != null) {
                                // required decides whether a null value still produces a header.
                                // For every kind except the boxed numbers and booleans, a required
                                // null gets a header of size 0 and no payload, so the id stays
                                // present in the stream.
                                boolean required = annotation.required();
                                // Accessibility is opened so that private and protected fields can
                                // be read through field.get; the flag read here is put back once
                                // the switch is done.
                                boolean isAccessible = field.isAccessible();
                                field.setAccessible(true);
                                // The field's kind chooses the encoding, and a kind without a case
                                // here writes nothing for this field. Every case ends in break, so
                                // one field never gets two encodings.
                                switch (FieldType.typeOf(field)) {
                                    case BYTE_ARRAY:
                                        // Variable-length pattern shared by most cases: a header
                                        // with the id, then the payload's start is remembered, the
                                        // value is written, and finishHeader gets that start.
                                        // Parcel.writeByteArray stores the length before the
                                        // bytes.
                                        byte[] bytes = (byte[]) field.get(this);
                                        if (bytes != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int bytesStart = parcel.dataPosition();
                                            parcel.writeByteArray(bytes);
                                            ChannelFactory.finishHeader(parcel, bytesStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case STRING_MAP:
                                        // writeMap lets Parcel encode every key and value with its
                                        // own type tags.
                                        Map map = (Map) field.get(this);
                                        if (map != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int mapStart = parcel.dataPosition();
                                            parcel.writeMap(map);
                                            ChannelFactory.finishHeader(parcel, mapStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case BINDER:
                                        // The field holds an interface, and what gets written is
                                        // its binder; a null interface, or one whose asBinder
                                        // returns null, counts as absent.
                                        IInterface iface = (IInterface) field.get(this);
                                        IBinder interfaceBinder = iface != null ? iface.asBinder() : null;
                                        if (interfaceBinder != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int interfaceStart = parcel.dataPosition();
                                            parcel.writeStrongBinder(interfaceBinder);
                                            ChannelFactory.finishHeader(parcel, interfaceStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case BINDER_INDEXED:
                                        // Here the field already holds an IBinder, which is
                                        // written as a strong binder without any interface lookup.
                                        IBinder binder = (IBinder) field.get(this);
                                        if (binder != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int binderStart = parcel.dataPosition();
                                            parcel.writeStrongBinder(binder);
                                            ChannelFactory.finishHeader(parcel, binderStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case INT_ARRAY:
                                        // The int array goes through writeIntArray, which stores
                                        // its length ahead of the values, inside the same header
                                        // and finishHeader bracket.
                                        int[] ints = (int[]) field.get(this);
                                        if (ints != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int intsStart = parcel.dataPosition();
                                            parcel.writeIntArray(ints);
                                            ChannelFactory.finishHeader(parcel, intsStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case BIG_INTEGER:
                                        // Fixed-size kinds state their byte count in the header
                                        // itself, so no finishHeader call follows: an Integer of 7
                                        // gives a header with size 4 and then the int 7. A null
                                        // value is skipped even when the field is required.
                                        Integer integer = (Integer) field.get(this);
                                        if (integer != null) {
                                            ChannelFactory.writeHeader(parcel, id, 4);
                                            parcel.writeInt(integer.intValue());
                                            break;
                                        } else {
                                            break;
                                        }
                                    case BIG_LONG:
                                        // A Long takes 8 bytes, declared in its header in the same
                                        // way; a null value is again skipped whatever required
                                        // says.
                                        Long l = (Long) field.get(this);
                                        if (l != null) {
                                            ChannelFactory.writeHeader(parcel, id, 8);
                                            parcel.writeLong(l.longValue());
                                            break;
                                        } else {
                                            break;
                                        }
                                    case BIG_BOOLEAN:
                                        // A Boolean is stored as a 4-byte int, so TRUE is written
                                        // as 1 and FALSE as 0 after a header of size 4.
                                        Boolean bool = (Boolean) field.get(this);
                                        if (bool != null) {
                                            ChannelFactory.writeHeader(parcel, id, 4);
                                            parcel.writeInt(bool.booleanValue() ? 1 : 0);
                                            break;
                                        } else {
                                            break;
                                        }
                                    case BIG_FLOAT:
                                        // A Float occupies 4 bytes and follows the same fixed-size
                                        // rule as the Integer case.
                                        Float f = (Float) field.get(this);
                                        if (f != null) {
                                            ChannelFactory.writeHeader(parcel, id, 4);
                                            parcel.writeFloat(f.floatValue());
                                            break;
                                        } else {
                                            break;
                                        }
                                    case BIG_DOUBLE:
                                        // A Double occupies 8 bytes; like the other boxed kinds,
                                        // it gets no zero-size header when null.
                                        Double d = (Double) field.get(this);
                                        if (d != null) {
                                            ChannelFactory.writeHeader(parcel, id, 8);
                                            parcel.writeDouble(d.doubleValue());
                                            break;
                                        } else {
                                            break;
                                        }
                                    case STRING:
                                        // writeString stores the text with its own length, inside
                                        // the header and finishHeader bracket; an empty string is
                                        // not null, so it is still written.
                                        String str = (String) field.get(this);
                                        if (str != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int stringStart = parcel.dataPosition();
                                            parcel.writeString(str);
                                            ChannelFactory.finishHeader(parcel, stringStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case UTILITY:
                                        // A nested Parcelable writes itself inline between the
                                        // header and finishHeader, with the same flags this call
                                        // received, so its whole output counts as this field's
                                        // payload.
                                        Parcelable parcelable = (Parcelable) field.get(this);
                                        if (parcelable != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int parcelableStart = parcel.dataPosition();
                                            parcelable.writeToParcel(parcel, flags);
                                            ChannelFactory.finishHeader(parcel, parcelableStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case LIST_OF_STRINGS:
                                        // writeStringList stores the element count followed by
                                        // each string; null elements inside the list are left to
                                        // Parcel to encode.
                                        List list = (List) field.get(this);
                                        if (list != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int stringListStart = parcel.dataPosition();
                                            parcel.writeStringList(list);
                                            ChannelFactory.finishHeader(parcel, stringListStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case LIST_OF_KEYS:
                                        // The element type is looked up from the field. The
                                        // size-prefixed layout below is used only when that type
                                        // is known, implements Parcelable and isPacked reports
                                        // false; every other list falls through to writeList.
                                        Class elementType = AbstractLogEntry.elementType(field);
                                        if ((elementType == null || !Parcelable.class.isAssignableFrom(elementType) || AbstractLogEntry.isPacked(field)) ? false : true) {
                                            List parcelableList = (List) field.get(this);
                                            if (parcelableList != null) {
                                                ChannelFactory.writeHeader(parcel, id, 65535);
                                                int parcelableListStart = parcel.dataPosition();
                                                // The element count comes first, so a reader knows
                                                // how many slots follow; an empty list writes just 0
                                                // here.
                                                parcel.writeInt(parcelableList.size());
                                                Iterator iterator = parcelableList.iterator();
                                                while (iterator.hasNext()) {
                                                    Parcelable item = (Parcelable) iterator.next();
                                                    // A null element leaves only a 0 in its slot, with
                                                    // no data after it.
                                                    if (item == null) {
                                                        parcel.writeInt(0);
                                                    } else {
                                                        // Each element is prefixed with its size, filled in after writing it
                                                        int itemHeader = parcel.dataPosition();
                                                        // The 1 only reserves the slot: if the element then
                                                        // writes 12 bytes, 12 is written over it, and the
                                                        // position returns to the element's end.
                                                        parcel.writeInt(1);
                                                        int itemStart = parcel.dataPosition();
                                                        item.writeToParcel(parcel, flags);
                                                        int itemEnd = parcel.dataPosition();
                                                        parcel.setDataPosition(itemHeader);
                                                        parcel.writeInt(itemEnd - itemStart);
                                                        parcel.setDataPosition(itemEnd);
                                                    }
                                                }
                                                // Closes the list's field header around the count
                                                // and every element slot.
                                                ChannelFactory.finishHeader(parcel, parcelableListStart);
                                                break;
                                            } else if (required) {
                                                ChannelFactory.writeHeader(parcel, id, 0);
                                                break;
                                            }
                                        } else {
                                            // writeList encodes each value with Parcel's own type
                                            // tags instead of the size-prefixed layout above,
                                            // which also covers lists of non-Parcelable values.
                                            List valueList = (List) field.get(this);
                                            if (valueList != null) {
                                                ChannelFactory.writeHeader(parcel, id, 65535);
                                                int valueListStart = parcel.dataPosition();
                                                parcel.writeList(valueList);
                                                ChannelFactory.finishHeader(parcel, valueListStart);
                                                break;
                                            } else if (required) {
                                                ChannelFactory.writeHeader(parcel, id, 0);
                                                break;
                                            }
                                        }
                                        break;
                                    case BUNDLE:
                                        // writeBundle stores the whole Bundle as the payload of
                                        // this single field.
                                        Bundle bundle = (Bundle) field.get(this);
                                        if (bundle != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int bundleStart = parcel.dataPosition();
                                            parcel.writeBundle(bundle);
                                            ChannelFactory.finishHeader(parcel, bundleStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case CHANNEL_ARRAY:
                                        // An array of Parcelables gets the same layout as the list
                                        // above: [a, null] writes length 2, then a's size and
                                        // data, then 0.
                                        Parcelable[] parcelables = (Parcelable[]) field.get(this);
                                        if (parcelables != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int parcelablesStart = parcel.dataPosition();
                                            parcel.writeInt(parcelables.length);
                                            for (Parcelable element : parcelables) {
                                                if (element == null) {
                                                    parcel.writeInt(0);
                                                } else {
                                                    // Same reserve-then-overwrite step as the list: the
                                                    // slot is written, the element follows, and the slot
                                                    // then gets the element's byte count.
                                                    int elementHeader = parcel.dataPosition();
                                                    parcel.writeInt(1);
                                                    int elementStart = parcel.dataPosition();
                                                    element.writeToParcel(parcel, flags);
                                                    int elementEnd = parcel.dataPosition();
                                                    parcel.setDataPosition(elementHeader);
                                                    parcel.writeInt(elementEnd - elementStart);
                                                    parcel.setDataPosition(elementEnd);
                                                }
                                            }
                                            ChannelFactory.finishHeader(parcel, parcelablesStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                    case STRING_ARRAY:
                                        // writeStringArray stores the array's length ahead of the
                                        // strings, again between the header and finishHeader.
                                        String[] strings = (String[]) field.get(this);
                                        if (strings != null) {
                                            ChannelFactory.writeHeader(parcel, id, 65535);
                                            int stringsStart = parcel.dataPosition();
                                            parcel.writeStringArray(strings);
                                            ChannelFactory.finishHeader(parcel, stringsStart);
                                            break;
                                        } else if (required) {
                                            ChannelFactory.writeHeader(parcel, id, 0);
                                            break;
                                        }
                                        break;
                                }
                                // Restores the accessibility found before this field was read.
                                field.setAccessible(isAccessible);
                            } else {
                                throw new IllegalStateException();
                            }
                        } else {
                            throw new IllegalStateException();
                        }
                    } catch (Exception e) {
                        Log.w("SafeParcel", "Error writing field: " + e);
                    }
                }
            }
            // Moves up one class; the superclass of Object is null, which ends the walk.
            cls = cls.getSuperclass();
        }
        // Closes the object header with the body start saved earlier, after every class in the
        // hierarchy has been written.
        ChannelFactory.finishHeader(parcel, dataPosition);
    }
}
