/*
 * Carries the result of disposing a WiFi lease over Binder in two forms: success and failure with
 * loose arguments, and successV2 and failureV2 with parcelable payloads. Proxy writes the
 * interface token, then the arguments or a presence-framed payload, and sends codes 2 to 5.
 * Stub.onTransact checks the token for those codes, reads the same layout back and calls the
 * matching local method. Reads must mirror writes exactly, because the codes and field order are
 * the only contract between the two sides.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WiFiLeaseDisposeCallback extends IInterface {
  void success() throws RemoteException;

  void failure(int code, String message) throws RemoteException;

  void successV2(WiFiLeaseDisposeResponseSuccess response) throws RemoteException;

  void failureV2(WiFiLeaseDisposeResponseFailure response) throws RemoteException;

  abstract class Stub extends Binder implements WiFiLeaseDisposeCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
    }

    /**
     * A null binder gives null. A local binder attached under this descriptor is returned
     * directly, and a remote one is wrapped in a Proxy.
     */
    public static WiFiLeaseDisposeCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface candidate = obj.queryLocalInterface("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
      return (candidate instanceof WiFiLeaseDisposeCallback) ? (WiFiLeaseDisposeCallback) candidate : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes 1 through 0xFFFFFF must start with this descriptor's token. It is consumed here, so
      // the reads in each case begin at the arguments.
      if (code > 0x0 && code <= 0xFFFFFF) {
        data.enforceInterface("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
      }
      // This code is answered with the descriptor string and not dispatched.
      if (code == 0x5F4E5446) {
        reply.writeString("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
        return true;
      }
      switch (code) {
        // Code 2 carries nothing after the token.
        case 2: {
          this.success();
          return true;
        }
        case 3: {
          // The int and then the string are read in the order Proxy.failure writes them. Swapping
          // either side would misread the parcel.
          int error = data.readInt();
          String message = data.readString();
          this.failure(error, message);
          return true;
        }
        case 4: {
          // A presence int of 0 makes response null, and successV2 is still called.
          WiFiLeaseDisposeResponseSuccess response =
              (WiFiLeaseDisposeResponseSuccess) _Parcel.readTypedValue(data, WiFiLeaseDisposeResponseSuccess.CREATOR);
          this.successV2(response);
          return true;
        }
        case 5: {
          WiFiLeaseDisposeResponseFailure response =
              (WiFiLeaseDisposeResponseFailure) _Parcel.readTypedValue(data, WiFiLeaseDisposeResponseFailure.CREATOR);
          this.failureV2(response);
          return true;
        }
        default: {
          // Codes with no case here go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements WiFiLeaseDisposeCallback {
      /**
       * The remote binder is what asBinder returns, and each call transacts on it.
       */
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
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          data.writeInt(code);
          data.writeString(message);
          // Code 3 pairs with case 3 in onTransact, which reads the int and string back in this
          // order. A null message is written as such.
          this.mRemote.transact(3, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void failureV2(WiFiLeaseDisposeResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 5 pairs with the failureV2 case. A null response is sent as presence int 0.
          this.mRemote.transact(5, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void success() throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          // Only the token is sent, matching case 2, which reads nothing further.
          this.mRemote.transact(2, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void successV2(WiFiLeaseDisposeResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 4 pairs with the successV2 case. No reply parcel is passed, so nothing is read
          // back.
          this.mRemote.transact(4, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }
    }
  }

  /**
   * A leading int 1 means the object's fields follow, and 0 means null. Both sides of this
   * interface frame payloads the same way.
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

    /**
     * The raw Creator serves every payload type, and callers cast the result.
     */
    public static Object readTypedValue(Parcel parcel, Parcelable.Creator creator) {
      return _Parcel.readTypedObject(parcel, creator);
    }

    public static void writeTypedValue(Parcel parcel, SafeParcelable value) {
      _Parcel.writeTypedObject(parcel, value, 0);
    }
  }
}
