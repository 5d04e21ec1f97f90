/*
 * Defines the Binder callback through which an unregistration result comes back across processes,
 * in a legacy form (error code plus version string, or no data) and a V2 form that carries a
 * parcelable response object. Stub receives incoming transactions, checks the interface token,
 * unmarshals the arguments and dispatches to the abstract methods that a local implementation
 * supplies. Proxy does the reverse for a remote binder: it writes the token and the arguments in
 * the order Stub reads them and sends a one-way transaction. Both sides depend on the shared Code
 * numbers, the DESCRIPTOR token, and _Parcel's presence-flag encoding of nullable parcelables.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCUnregistrationCallback extends IInterface {
  void failure(int errorCode, String sdkVersion) throws RemoteException;

  void failureV2(ACDCUnregistrationResponseFailure failure) throws RemoteException;

  void success() throws RemoteException;

  void successV2(ACDCUnregistrationResponseSuccess success) throws RemoteException;

  abstract class Stub extends Binder implements ACDCUnregistrationCallback {
    /**
     * Returns null for a null binder; returns the object itself when it lives in this process, so
     * calls skip marshalling; otherwise wraps the binder in a Proxy.
     */
    public static ACDCUnregistrationCallback asInterface(IBinder b) {
      if (b == null) {
        return null;
      }
      IInterface iInterface = b.queryLocalInterface(DESCRIPTOR);
      if (iInterface != null && iInterface instanceof ACDCUnregistrationCallback) {
        return (ACDCUnregistrationCallback) iInterface;
      }
      return new Proxy(b);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Only application call codes carry the token that Proxy writes first; system codes such as
      // INTERFACE_TRANSACTION are not checked, and a mismatched token makes enforceInterface throw
      // before any argument is read.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case Code.FAILURE:
          // The int is read before the string because Proxy.failure writes them in that order;
          // swapping either side would misread the payload.
          int errorCode = data.readInt();
          String sdkVersion = data.readString();
          failure(errorCode, sdkVersion);
          return true;
        case Code.SUCCESS:
          success();
          return true;
        case Code.SUCCESSV2:
          // readTypedValue yields null when the sender wrote a 0 presence flag, so successV2 and
          // failureV2 implementations can receive null.
          ACDCUnregistrationResponseSuccess successSuccessV2 =
              (ACDCUnregistrationResponseSuccess) _Parcel.readTypedValue(
                  data, ACDCUnregistrationResponseSuccess.CREATOR);
          successV2(successSuccessV2);
          return true;
        case Code.FAILUREV2:
          ACDCUnregistrationResponseFailure failureSuccessV2 =
              (ACDCUnregistrationResponseFailure) _Parcel.readTypedValue(
                  data, ACDCUnregistrationResponseFailure.CREATOR);
          failureV2(failureSuccessV2);
          return true;
        default:
          // Codes not listed here go to Binder's default handling, which covers system
          // transactions and returns false for unknown codes.
          return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements ACDCUnregistrationCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void failure(int errorCode, String sdkVersion) throws RemoteException {
        Parcel _data = Parcel.obtain();
        // No reply parcel is allocated because the transaction is one-way and nothing is read
        // back.
        Parcel _reply = null;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorCode);
          _data.writeString(sdkVersion);
          // FLAG_ONEWAY makes transact return without waiting for the remote method to run, so
          // exceptions thrown by the remote implementation never reach this caller.
          mRemote.transact(Stub.Code.FAILURE, _data, _reply, Binder.FLAG_ONEWAY);
        } finally {
          // Recycling in finally returns the parcel to the pool even when writing or transact
          // throws.
          _data.recycle();
        }
      }

      @Override
      public void failureV2(ACDCUnregistrationResponseFailure failure) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = null;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes an int 1 followed by the object's fields, or a single 0 when failure is null,
          // which is the layout Stub decodes with readTypedValue.
          _Parcel.writeTypedValue(
              _data, failure);
          mRemote.transact(Stub.Code.FAILUREV2, _data, _reply, Binder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void success() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = null;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.Code.SUCCESS, _data, _reply, Binder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void successV2(ACDCUnregistrationResponseSuccess success)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = null;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedValue(
              _data, success);
          mRemote.transact(Stub.Code.SUCCESSV2, _data, _reply, Binder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }

    class Code {
      /**
       * Sender and receiver must use the same numbers: SUCCESS is FIRST_CALL_TRANSACTION + 1,
       * FAILURE + 2, SUCCESSV2 + 3 and FAILUREV2 + 4, and a peer using other values would dispatch
       * to the wrong method.
       */
      public static final int FAILURE = IBinder.FIRST_CALL_TRANSACTION + 2;
      public static final int SUCCESS = IBinder.FIRST_CALL_TRANSACTION + 1;
      public static final int SUCCESSV2 = IBinder.FIRST_CALL_TRANSACTION + 3;
      public static final int FAILUREV2 = IBinder.FIRST_CALL_TRANSACTION + 4;
    }

    /**
     * Serves both as the interface token written by Proxy and checked by onTransact, and as the
     * key for queryLocalInterface in asInterface.
     */
    public static final String DESCRIPTOR = "com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback";
  }

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel, Parcelable.Creator<T> c) {
      // A leading 0 means the value was null and nothing further is read; any other int, such as
      // the 1 written by writeTypedObject, hands the rest of the parcel to the creator.
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value, int parcelableFlags) {
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }

    public static Object readTypedValue(Parcel p, Parcelable.Creator c) {
      return readTypedObject(p, c);
    }

    public static void writeTypedValue(
        Parcel p, SafeParcelable value) {
      // Always passes parcelable flags 0.
      writeTypedObject(p, value, 0);
    }
  }
}
