/*
 * Defines the Binder callback that reports the outcome of a log request. Stub turns incoming
 * transactions into success or failure calls on a local implementation, and Proxy turns those
 * calls into one-way transactions on a remote binder. Both sides share DESCRIPTOR and the
 * TRANSACTION_ codes. Each payload is a single nullable parcelable, framed by _Parcel with a
 * leading presence int.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCLogsCallback extends IInterface {

  /**
   * Frames a nullable parcelable as an int marker followed by its body. Writing null emits just 0,
   * a non-null object emits 1 and then its fields, and the reader builds an object only for a
   * nonzero marker.
   */
  class _Parcel {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }

    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T obj, int parcelableFlags) {
      if (obj != null) {
        parcel.writeInt(1);
        obj.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }

    public static Object readParcelable(Parcel p, Parcelable.Creator c) {
      return readTypedObject(p, c);
    }

    public static void writeParcelable(Parcel out, SafeParcelable value) {
      writeTypedObject(out, value, 0);
    }
  }

  void failure(ACDCLogsResponseFailure response) throws RemoteException;

  void success(ACDCLogsResponseSuccess response) throws RemoteException;

  abstract class Stub extends Binder implements ACDCLogsCallback {
    static final String DESCRIPTOR = "com.meta.wearable.acdc.sdk.ACDCLogsCallback";

    public static ACDCLogsCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ACDCLogsCallback))) {
        return ((ACDCLogsCallback) iin);
      }
      return new ACDCLogsCallback.Stub.Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Only codes in the call range must carry the interface token. INTERFACE_TRANSACTION lies
      // outside that range, so it is answered without the check.
      if (((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION))) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
          {
            reply.writeString(DESCRIPTOR);
            return true;
          }
        case TRANSACTION_success:
          {
            // The response is null when the sender wrote a 0 marker, so success and failure
            // implementations must accept null.
            ACDCLogsResponseSuccess response =
                (ACDCLogsResponseSuccess) _Parcel.readParcelable(data, ACDCLogsResponseSuccess.CREATOR);
            success(response);
            return true;
          }
        case TRANSACTION_failure:
          {
            ACDCLogsResponseFailure response =
                (ACDCLogsResponseFailure) _Parcel.readParcelable(data, ACDCLogsResponseFailure.CREATOR);
            failure(response);
            return true;
          }
      }
      // Unknown codes go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ACDCLogsCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void success(ACDCLogsResponseSuccess response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, response);
          // FLAG_ONEWAY with a null reply makes the call return without waiting for the receiver,
          // so no result or remote exception comes back.
          mRemote.transact(Stub.TRANSACTION_success, _data, null, FLAG_ONEWAY);
        } finally {
          // Recycled in finally, so the pooled parcel is returned even when transact throws.
          _data.recycle();
        }
      }

      @Override
      public void failure(ACDCLogsResponseFailure response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, response);
          mRemote.transact(Stub.TRANSACTION_failure, _data, null, FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * Proxy sends these values and Stub dispatches on them, so changing one side alone sends calls
     * to the wrong method.
     */
    static final int TRANSACTION_success =
        (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_failure =
        (IBinder.FIRST_CALL_TRANSACTION + 2);
  }
}
