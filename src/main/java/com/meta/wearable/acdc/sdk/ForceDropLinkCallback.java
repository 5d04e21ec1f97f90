/*
 * Defines the Binder callback that reports a forced link drop as either a failure or a success
 * parcelable, with a Stub that checks the token, decodes and dispatches incoming one-way
 * transactions, and a Proxy that encodes and sends them. The payload of each call is one nullable
 * parcelable, written by _Parcel as a presence int followed by its fields. failure declares no
 * RemoteException, so Proxy.failure rethrows any error, RemoteException included, through
 * sneakyThrow without declaring it; success declares it normally.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ForceDropLinkCallback extends IInterface {
  /**
   * Declares no checked exception, so Proxy.failure cannot rethrow RemoteException through its
   * signature.
   */
  void failure(ForceDropLinkResponseFailure failure);
  void success(ForceDropLinkResponseSuccess success) throws RemoteException;

  abstract class Stub extends Binder implements ForceDropLinkCallback {
    public static ForceDropLinkCallback asInterface(IBinder b) {
      if (b == null) {
        return null;
      }
      IInterface iInterface = b.queryLocalInterface(DESCRIPTOR);
      if (iInterface != null && iInterface instanceof ForceDropLinkCallback) {
        return (ForceDropLinkCallback) iInterface;
      }
      return new Proxy(b);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case Code.FAILURE:
          // A null arrives here when the sender wrote a 0 presence flag.
          ForceDropLinkResponseFailure failureSuccess =
              (ForceDropLinkResponseFailure) _Parcel.readTypedValue(
                  data, ForceDropLinkResponseFailure.CREATOR);
          failure(failureSuccess);
          return true;
        case Code.SUCCESS:
          ForceDropLinkResponseSuccess successSuccess =
              (ForceDropLinkResponseSuccess) _Parcel.readTypedValue(
                  data, ForceDropLinkResponseSuccess.CREATOR);
          success(successSuccess);
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements ForceDropLinkCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void failure(ForceDropLinkResponseFailure failure) {
        // The outer try catches whatever the send throws, including RemoteException, and rethrows
        // it unchanged.
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = null;
          try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _Parcel.writeTypedValue(
                _data, failure);
            mRemote.transact(Stub.Code.FAILURE, _data, _reply, Binder.FLAG_ONEWAY);
          } finally {
            _data.recycle();
          }
        } catch (Throwable thrown) {
          // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
          // path ends.
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public void success(ForceDropLinkResponseSuccess success)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = null;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedValue(
              _data, success);
          mRemote.transact(Stub.Code.SUCCESS, _data, _reply, Binder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      // Rethrows any throwable, including checked ones, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // propagates with its own type.
        throw (T) thrown;
      }
    }

    class Code {
      /**
       * SUCCESS is FIRST_CALL_TRANSACTION + 1 and FAILURE + 2; both ends must use the same
       * numbers.
       */
      public static final int FAILURE = IBinder.FIRST_CALL_TRANSACTION + 2;
      public static final int SUCCESS = IBinder.FIRST_CALL_TRANSACTION + 1;
    }

    public static final String DESCRIPTOR = "com.meta.wearable.acdc.sdk.ForceDropLinkCallback";
  }

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel, Parcelable.Creator<T> c) {
      // Any nonzero presence int means the creator reads the object; 0 yields null.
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
      // Flags are always 0; a null value is written as a lone 0.
      writeTypedObject(p, value, 0);
    }
  }
}
