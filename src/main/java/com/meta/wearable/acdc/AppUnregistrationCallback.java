/*
 * Defines the one-way Binder callback through which ACDCService.unregisterLinkableApp and
 * unregisterApp, which both take this type, report how unregistration ended. success carries no
 * data, failure carries an error code and message, and successV2 and failureV2 carry a response
 * object. The app subclasses Stub, and the service gets a Proxy through asInterface. Each Proxy
 * method sends one transaction with FLAG_ONEWAY and no reply parcel. onTransact decodes the
 * arguments in the same order and calls the matching handler.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AppUnregistrationCallback extends IInterface {
  public void success() throws RemoteException;

  public void failure(int error, String message) throws RemoteException;

  public void successV2(AppUnregistrationResponseSuccess response) throws RemoteException;

  public void failureV2(AppUnregistrationResponseFailure response) throws RemoteException;

  public abstract static class Stub extends Binder implements AppUnregistrationCallback {
    public Stub() {
      // attachInterface lets asInterface return this object directly when the binder is in the
      // same process, instead of building a Proxy.
      this.attachInterface(this, "com.meta.wearable.acdc.AppUnregistrationCallback");
    }

    public static AppUnregistrationCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface("com.meta.wearable.acdc.AppUnregistrationCallback");
      if (iInterface != null && iInterface instanceof AppUnregistrationCallback) {
        return (AppUnregistrationCallback) iInterface;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      // A Stub is its own binder, which is what the service receives through writeStrongInterface.
      return this;
    }

    public static class Proxy implements AppUnregistrationCallback {
      private IBinder mRemote;

      public Proxy(IBinder obj) {
        mRemote = obj;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void success() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          // Only the interface token is sent, and case 2 reads nothing more before calling
          // success.
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          // One-way: returns without waiting for the app's handler, so exceptions thrown there
          // never reach the service side.
          mRemote.transact(2, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failure(int error, String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          _data.writeInt(error);
          _data.writeString(message);
          // Code 3 maps to failure; the int precedes the string, matching the read order in case
          // 3.
          mRemote.transact(3, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void successV2(AppUnregistrationResponseSuccess response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          // A null response is encoded as flag 0 and reaches successV2 as null.
          _Parcel.writeTypedValue(_data, response);
          mRemote.transact(4, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failureV2(AppUnregistrationResponseFailure response)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          _Parcel.writeTypedValue(_data, response);
          // Code 5 maps to failureV2.
          mRemote.transact(5, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * Dispatches codes 2 to 5 to the app's handlers after reading their arguments. No case writes
     * a reply, since the Proxy sends every call one-way.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Enforce interface for codes between 0x1 and 0xffffff
      if (code > 0 && code <= 0xffffff) {
        data.enforceInterface("com.meta.wearable.acdc.AppUnregistrationCallback");
      }

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.meta.wearable.acdc.AppUnregistrationCallback");
          return true;
        case 2:
          {
            // No arguments are read, so any data after the token goes unused.
            success();
            return true;
          }
        case 3:
          {
            int error = data.readInt();
            String message = data.readString();
            failure(error, message);
            return true;
          }
        case 4:
          {
            AppUnregistrationResponseSuccess response =
                (AppUnregistrationResponseSuccess) _Parcel.readTypedValue(data, AppUnregistrationResponseSuccess.CREATOR);
            successV2(response);
            return true;
          }
        case 5:
          {
            AppUnregistrationResponseFailure response =
                (AppUnregistrationResponseFailure) _Parcel.readTypedValue(data, AppUnregistrationResponseFailure.CREATOR);
            failureV2(response);
            return true;
          }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }
  }

  class _Parcel {
    private static <T extends Parcelable> void writeTypedObject(android.os.Parcel pc, T val, int flags) {
      if (val != null) {
        pc.writeInt(1);
        val.writeToParcel(pc, flags);
      } else {
        pc.writeInt(0);
      }
    }

    private static <T> T readTypedObject(android.os.Parcel pc, Parcelable.Creator<T> creator) {
      if (pc.readInt() != 0) {
        return creator.createFromParcel(pc);
      } else {
        return null;
      }
    }

    /**
     * Takes SafeParcelable instead of any Parcelable, which fits the two V2 response types because
     * both extend it.
     */
    public static void writeTypedValue(android.os.Parcel pc, SafeParcelable val) {
      writeTypedObject(pc, val, 0);
    }

    public static Object readTypedValue(android.os.Parcel pc, Parcelable.Creator creator) {
      return readTypedObject(pc, creator);
    }
  }
}
