/*
 * Carries the result of disposing a Btc lease across a Binder boundary through two one-argument
 * calls, success and failure. A sender gets a Proxy from Stub.asInterface, which writes the
 * interface token and the payload and sends code 2 for success or 3 for failure. The receiver
 * subclasses Stub, whose onTransact checks the token, rebuilds the payload with the matching
 * CREATOR and calls the same method locally. Both sides use _Parcel, which puts a 1 or 0 before
 * each payload so a null response also makes the round trip.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface BtcDisposeLeaseResponseCallback extends IInterface {
  void failure(BtcDisposeLeaseResponseFailure response) throws RemoteException;

  void success(BtcDisposeLeaseResponseSuccess response) throws RemoteException;

  abstract class Stub extends Binder implements BtcDisposeLeaseResponseCallback {
    /**
     * Attaching under the descriptor lets queryLocalInterface in the same process hand back this
     * object instead of a Proxy.
     */
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
    }

    /**
     * A null binder gives null. A local binder attached under this descriptor is cast and called
     * directly, and any other binder is wrapped in a Proxy that marshals each call.
     */
    public static BtcDisposeLeaseResponseCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface candidate = obj.queryLocalInterface("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
      return (candidate instanceof BtcDisposeLeaseResponseCallback) ? (BtcDisposeLeaseResponseCallback) candidate : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only codes 1 through 0xFFFFFF have the token checked. enforceInterface consumes it, so the
      // payload reads below start right after it, and a wrong token makes the call throw.
      if (code > 0x0 && code <= 0xFFFFFF) {
        data.enforceInterface("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
      }
      // This code is answered with the descriptor string instead of being dispatched.
      if (code == 0x5F4E5446) {
        reply.writeString("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
        return true;
      }
      switch (code) {
        case 2: {
          // Reads the presence int and, if it is nonzero, the fields through CREATOR. A 0 gives
          // null, which success still receives.
          BtcDisposeLeaseResponseSuccess response =
              (BtcDisposeLeaseResponseSuccess) _Parcel.readTypedValue(data, BtcDisposeLeaseResponseSuccess.CREATOR);
          this.success(response);
          return true;
        }
        case 3: {
          BtcDisposeLeaseResponseFailure response =
              (BtcDisposeLeaseResponseFailure) _Parcel.readTypedValue(data, BtcDisposeLeaseResponseFailure.CREATOR);
          this.failure(response);
          return true;
        }
        default: {
          // Codes with no case here go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements BtcDisposeLeaseResponseCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public void failure(BtcDisposeLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 3 must match the failure case in onTransact. No reply parcel is passed, so
          // nothing comes back from the receiver.
          this.mRemote.transact(3, data, null, 1);
        }
        finally {
          // Recycling in finally returns the obtained parcel even when transact throws.
          data.recycle();
        }
      }

      @Override
      public void success(BtcDisposeLeaseResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          this.mRemote.transact(2, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }
    }
  }

  /**
   * These are null-aware helpers shared by Stub and Proxy: a leading int 1 means the object's
   * fields follow, and 0 means null with nothing after it.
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
     * The raw Creator lets one helper serve every payload type, so callers cast the result.
     */
    public static Object readTypedValue(Parcel parcel, Parcelable.Creator creator) {
      return _Parcel.readTypedObject(parcel, creator);
    }

    public static void writeTypedValue(Parcel parcel, SafeParcelable value) {
      _Parcel.writeTypedObject(parcel, value, 0);
    }
  }
}
