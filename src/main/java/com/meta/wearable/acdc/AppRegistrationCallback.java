/*
 * Defines the Binder callback that carries the result of ACDCService.registerLinkableApp back to
 * the app. success and failure take loose arguments, while successV2 and failureV2 take a single
 * response object. The app subclasses Stub, whose constructor attaches the object under its
 * descriptor, and passes it to the service as a binder. The service side gets a Proxy through
 * asInterface. Every Proxy call is one-way with no reply parcel, so onTransact writes nothing
 * back.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AppRegistrationCallback extends IInterface {
  public void success(ParcelFileDescriptor manifestPfd, byte[] authorityPublicKey)
      throws RemoteException;

  public void failure(int error, String message) throws RemoteException;

  public void successV2(AppRegistrationResponseSuccess response) throws RemoteException;

  public void failureV2(AppRegistrationResponseFailure response) throws RemoteException;

  public abstract static class Stub extends Binder implements AppRegistrationCallback {
    public Stub() {
      // attachInterface lets queryLocalInterface return this object, so asInterface on a binder in
      // the same process yields the object itself instead of a Proxy.
      this.attachInterface(this, "com.meta.wearable.acdc.AppRegistrationCallback");
    }

    public static AppRegistrationCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface("com.meta.wearable.acdc.AppRegistrationCallback");
      if (iInterface != null && iInterface instanceof AppRegistrationCallback) {
        return (AppRegistrationCallback) iInterface;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      // A Stub is its own binder, which is what writeStrongInterface sends to the service.
      return this;
    }

    public static class Proxy implements AppRegistrationCallback {
      private IBinder mRemote;

      public Proxy(IBinder obj) {
        mRemote = obj;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void success(ParcelFileDescriptor manifestPfd, byte[] authorityPublicKey)
          throws RemoteException {
        // With FLAG_ONEWAY and a null reply, this returns once the transaction is sent, and
        // exceptions thrown in the app's handler do not come back here.
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppRegistrationCallback");
          // Written as a nullable typed value; when a descriptor is present, its file descriptor
          // travels inside the Parcel to the receiving process.
          _Parcel.writeTypedValue(_data, manifestPfd);
          // writeByteArray also accepts a null array, and createByteArray on the receiving side
          // turns that back into null.
          _data.writeByteArray(authorityPublicKey);
          // Code 2 maps to success. Codes 2 to 5 belong to this interface and are unrelated to the
          // ACDCService codes with the same numbers.
          mRemote.transact(2, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failure(int error, String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppRegistrationCallback");
          _data.writeInt(error);
          _data.writeString(message);
          // Code 3 maps to failure; the int is written before the string, the order in which case
          // 3 reads them.
          mRemote.transact(3, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void successV2(AppRegistrationResponseSuccess response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppRegistrationCallback");
          _Parcel.writeTypedValue(_data, response);
          // Code 4 maps to successV2; a null response goes out as flag 0 and arrives as null.
          mRemote.transact(4, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void failureV2(AppRegistrationResponseFailure response)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.AppRegistrationCallback");
          _Parcel.writeTypedValue(_data, response);
          // Code 5 maps to failureV2.
          mRemote.transact(5, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * Decodes each code's arguments in the order the Proxy wrote them and calls the app's handler.
     * No case writes to reply, because every call arrives one-way.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Enforce interface for codes between 0x1 and 0xffffff
      if (code > 0 && code <= 0xffffff) {
        data.enforceInterface("com.meta.wearable.acdc.AppRegistrationCallback");
      }

      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.meta.wearable.acdc.AppRegistrationCallback");
          return true;
        case 2:
          {
            ParcelFileDescriptor manifestPfd =
                (ParcelFileDescriptor) _Parcel.readTypedValue(data, ParcelFileDescriptor.CREATOR);
            byte[] authorityPublicKey = data.createByteArray();
            success(manifestPfd, authorityPublicKey);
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
            AppRegistrationResponseSuccess response =
                (AppRegistrationResponseSuccess) _Parcel.readTypedValue(data, AppRegistrationResponseSuccess.CREATOR);
            successV2(response);
            return true;
          }
        case 5:
          {
            AppRegistrationResponseFailure response =
                (AppRegistrationResponseFailure) _Parcel.readTypedValue(data, AppRegistrationResponseFailure.CREATOR);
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
     * Accepts any Parcelable, so the ParcelFileDescriptor in success uses the same flag-prefixed
     * encoding as the response objects.
     */
    public static void writeTypedValue(android.os.Parcel pc, Parcelable val) {
      writeTypedObject(pc, val, 0);
    }

    public static Object readTypedValue(android.os.Parcel pc, Parcelable.Creator creator) {
      return readTypedObject(pc, creator);
    }
  }
}
