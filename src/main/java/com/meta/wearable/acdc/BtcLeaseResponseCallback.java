/*
 * Carries the result of a Btc lease request over Binder through success and failure, each taking
 * one parcelable payload. Proxy, obtained from Stub.asInterface, sends code 2 for success and 3
 * for failure after writing the interface token. Stub.onTransact verifies the token, reads the
 * payload with the matching CREATOR and calls the local method. _Parcel frames each payload with a
 * presence int so null passes through.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface BtcLeaseResponseCallback extends IInterface {
  void failure(BtcLeaseResponseFailure response) throws RemoteException;

  void success(BtcLeaseResponseSuccess response) throws RemoteException;

  abstract class Stub extends Binder implements BtcLeaseResponseCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.BtcLeaseResponseCallback");
    }

    /**
     * A null binder yields null. A binder in the same process that attached this descriptor is
     * used as is, and anything else gets a Proxy.
     */
    public static BtcLeaseResponseCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface candidate = obj.queryLocalInterface("com.meta.wearable.acdc.BtcLeaseResponseCallback");
      return (candidate instanceof BtcLeaseResponseCallback) ? (BtcLeaseResponseCallback) candidate : new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The token check covers codes 1 through 0xFFFFFF and consumes the token before the payload
      // is read. A mismatch throws instead of dispatching.
      if (code > 0x0 && code <= 0xFFFFFF) {
        data.enforceInterface("com.meta.wearable.acdc.BtcLeaseResponseCallback");
      }
      // This code replies with the descriptor and returns before the switch.
      if (code == 0x5F4E5446) {
        reply.writeString("com.meta.wearable.acdc.BtcLeaseResponseCallback");
        return true;
      }
      switch (code) {
        case 2: {
          // A presence int of 0 yields a null response, which is still handed to success.
          BtcLeaseResponseSuccess response =
              (BtcLeaseResponseSuccess) _Parcel.readTypedValue(data, BtcLeaseResponseSuccess.CREATOR);
          this.success(response);
          return true;
        }
        case 3: {
          BtcLeaseResponseFailure response =
              (BtcLeaseResponseFailure) _Parcel.readTypedValue(data, BtcLeaseResponseFailure.CREATOR);
          this.failure(response);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements BtcLeaseResponseCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public void failure(BtcLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 3 pairs with the failure case in onTransact. With a null reply parcel, no result
          // is read back.
          this.mRemote.transact(3, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }

      @Override
      public void success(BtcLeaseResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcLeaseResponseCallback");
          _Parcel.writeTypedValue(data, response);
          // Code 2 pairs with the success case in onTransact.
          this.mRemote.transact(2, data, null, 1);
        }
        finally {
          data.recycle();
        }
      }
    }
  }

  /**
   * Stub and Proxy share this framing: int 1 then the object's fields, or int 0 alone for null.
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
      // The payload is always written with flags 0.
      _Parcel.writeTypedObject(parcel, value, 0);
    }
  }
}
