/*
 * Defines the Binder callback through which registration results return to the requester, in two
 * forms. success and failure take plain arguments, while successV2 and failureV2 each take a
 * single response parcelable. Proxy packs each call into a one-way transaction tagged with
 * DESCRIPTOR and a TRANSACTION_ code. Stub.onTransact checks the token, unpacks the arguments in
 * the same order and calls the matching method on the local implementation.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCRegistrationCallback extends IInterface {

  /**
   * Frames nullable parcelables: a lone 0 int stands for null, a 1 int precedes the object's body,
   * and reading reverses this.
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

  void success() throws RemoteException;

  void failure(int error, String message) throws RemoteException;

  void successV2(ACDCRegistrationResponseSuccess response) throws RemoteException;

  void failureV2(ACDCRegistrationResponseFailure response) throws RemoteException;

  abstract class Stub extends Binder implements ACDCRegistrationCallback {
    static final String DESCRIPTOR = "com.meta.wearable.acdc.sdk.ACDCRegistrationCallback";

    /**
     * Returns null for a null binder, and the local object when the binder belongs to this process
     * and implements the interface. Otherwise it returns a Proxy that forwards calls to the remote
     * binder.
     */
    public static ACDCRegistrationCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ACDCRegistrationCallback))) {
        return ((ACDCRegistrationCallback) iin);
      }
      return new ACDCRegistrationCallback.Stub.Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // INTERFACE_TRANSACTION falls outside the call range, so it is answered without the token
      // check that applies to the four method codes.
      if (((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION))) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
          {
            reply.writeString(DESCRIPTOR);
            return true;
          }
        // success takes no arguments, so nothing is read past the interface token.
        case TRANSACTION_success:
          {
            success();
            return true;
          }
        case TRANSACTION_failure:
          {
            // The int must be read before the string, mirroring the write order in Proxy.failure;
            // reading them the other way round would misread the parcel.
            int error = data.readInt();
            String message = data.readString();
            failure(error, message);
            return true;
          }
        case TRANSACTION_successV2:
          {
            // A 0 marker from the sender yields a null response here.
            ACDCRegistrationResponseSuccess response =
                (ACDCRegistrationResponseSuccess)
                    _Parcel.readParcelable(data, ACDCRegistrationResponseSuccess.CREATOR);
            successV2(response);
            return true;
          }
        case TRANSACTION_failureV2:
          {
            ACDCRegistrationResponseFailure response =
                (ACDCRegistrationResponseFailure)
                    _Parcel.readParcelable(data, ACDCRegistrationResponseFailure.CREATOR);
            failureV2(response);
            return true;
          }
      }
      // Codes not handled above fall back to Binder's own handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ACDCRegistrationCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      /**
       * Like the other three methods of this Proxy, it sends one-way with a null reply, so it
       * returns before the receiver runs and reports no remote failure.
       */
      @Override
      public void success() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_success, _data, null, FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failure(int error, String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(error);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_failure, _data, null, FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void successV2(ACDCRegistrationResponseSuccess response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, response);
          mRemote.transact(Stub.TRANSACTION_successV2, _data, null, FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failureV2(ACDCRegistrationResponseFailure response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, response);
          mRemote.transact(Stub.TRANSACTION_failureV2, _data, null, FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * Codes run from FIRST_CALL_TRANSACTION + 1 to + 4. Proxy sends these values and Stub
     * dispatches on them, so changing one side alone breaks delivery.
     */
    static final int TRANSACTION_success =
        (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_failure =
        (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_successV2 =
        (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_failureV2 =
        (IBinder.FIRST_CALL_TRANSACTION + 4);
  }
}
