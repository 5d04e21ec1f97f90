/*
 * Carries the result of a WiFi lease request over Binder through success with a WiFiLeaseResponse,
 * failure with an int and a string, and failureV2 with a parcelable. Proxy writes the interface
 * token and the arguments, then sends code 2, 3 or 4. Stub.onTransact checks the token, reads the
 * same layout and calls the local method. Payloads go through _Parcel's presence int, so a null
 * response arrives as null.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WiFiLeaseResponseCallback extends IInterface {
  void success(WiFiLeaseResponse response) throws RemoteException;

  void failure(int code, String message) throws RemoteException;

  void failureV2(WiFiLeaseResponseFailure response) throws RemoteException;

  abstract class Stub extends Binder implements WiFiLeaseResponseCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.WiFiLeaseResponseCallback");
    }

    /**
     * A null binder gives null, and a same-process binder registered under this descriptor skips
     * the Proxy.
     */
    public static WiFiLeaseResponseCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface candidate = obj.queryLocalInterface("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
      return (candidate instanceof WiFiLeaseResponseCallback) ? (WiFiLeaseResponseCallback) candidate : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The token is checked and consumed for codes 1 through 0xFFFFFF before any argument is
      // read. A mismatch throws.
      if (code > 0x0 && code <= 0xFFFFFF) {
        data.enforceInterface("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
      }
      // This code replies with the descriptor instead of calling a method.
      if (code == 0x5F4E5446) {
        reply.writeString("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
        return true;
      }
      switch (code) {
        case 2: {
          // If the presence int is 0, success receives null.
          WiFiLeaseResponse response = (WiFiLeaseResponse) _Parcel.readTypedValue(data, WiFiLeaseResponse.CREATOR);
          this.success(response);
          return true;
        }
        case 3: {
          // The int comes before the string, matching Proxy.failure's write order.
          int error = data.readInt();
          String message = data.readString();
          this.failure(error, message);
          return true;
        }
        case 4: {
          WiFiLeaseResponseFailure response =
              (WiFiLeaseResponseFailure) _Parcel.readTypedValue(data, WiFiLeaseResponseFailure.CREATOR);
          // failureV2 also receives null when the presence int is 0.
          this.failureV2(response);
          return true;
        }
        default: {
          // Codes with no case here go to Binder's handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements WiFiLeaseResponseCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public void failure(int code, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          data.writeInt(code);
          data.writeString(message);
          // Code 3 pairs with case 3, which reads this int and string in the same order. With a
          // null reply parcel, nothing is returned.
          this.mRemote.transact(3, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void failureV2(WiFiLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 4 pairs with the failureV2 case.
          this.mRemote.transact(4, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void success(WiFiLeaseResponse response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 2 pairs with the success case. A null response is written as presence int 0.
          this.mRemote.transact(2, data, null, 1);
        }
        finally {
          // The parcel is recycled in finally so it is released even when transact throws.
          data.recycle();
        }
      }
    }
  }

  /**
   * Payloads are written as int 1 followed by their fields, or int 0 alone for null.
   */
  class _Parcel {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }

    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
      } else {
        parcel.writeInt(0);
      }
    }

    public static Object readTypedValue(Parcel parcel, Parcelable.Creator creator) {
      return _Parcel.readTypedObject(parcel, creator);
    }

    public static void writeTypedValue(Parcel parcel, SafeParcelable value) {
      // Writes always use flags 0.
      _Parcel.writeTypedObject(parcel, value, 0);
    }
  }
}
