/*
 * Defines a Binder interface of seven calls that register or unregister an app and request or
 * dispose WiFi and Btc leases, each taking a callback and all but unregisterLinkableApp also
 * taking a request object. A client turns an IBinder into an ACDCService through Stub.asInterface,
 * which returns either the local object or a Proxy. The Proxy packs each call into a Parcel and
 * sends it with a fixed transaction code, and Stub.onTransact on the serving side reads the same
 * fields in the same order and calls the abstract method a subclass supplies. Every method is void
 * and every reply carries only an exception status, so results travel back solely through the
 * callback binder. The nested _Parcel helper writes request objects behind a presence flag so that
 * null survives the trip.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCService extends IInterface {
  public void registerLinkableApp(
      AppRegisterRequest request, AppRegistrationCallback registrationCallback)
      throws RemoteException;

  public void unregisterLinkableApp(AppUnregistrationCallback unregistrationCallback)
      throws RemoteException;

  public void requestWiFiLease(WiFiLeaseRequest request, WiFiLeaseResponseCallback callback)
      throws RemoteException;

  public void disposeWiFiLease(WiFiLeaseRequest request, WiFiLeaseDisposeCallback callback)
      throws RemoteException;

  public void unregisterApp(AppUnregisterRequest request, AppUnregistrationCallback callback)
      throws RemoteException;

  public void requestBtcLease(BtcLeaseRequest request, BtcLeaseResponseCallback callback)
      throws RemoteException;

  public void disposeBtcLease(
      BtcDisposeLeaseRequest request, BtcDisposeLeaseResponseCallback callback)
      throws RemoteException;

  public abstract static class Stub extends Binder implements ACDCService {
    /**
     * Returns null for a null binder. If the binder already holds a local object registered under
     * this descriptor, that object is used directly, so in-process calls skip parceling. Any other
     * binder is wrapped in a new Proxy.
     */
    public static ACDCService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface("com.meta.wearable.acdc.ACDCService");
      if (iInterface != null && iInterface instanceof ACDCService) {
        return (ACDCService) iInterface;
      }
      return new Proxy(obj);
    }

    /**
     * Client-side implementation that turns each method into a blocking transact on mRemote. Each
     * method uses its own code from 2 to 8, and that code must match the onTransact case that
     * decodes it.
     */
    public static class Proxy implements ACDCService {
      /**
       * Binder of the serving process; all seven calls go through it, and asBinder hands it out.
       */
      private IBinder mRemote;

      public Proxy(IBinder obj) {
        mRemote = obj;
      }

      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void registerLinkableApp(
          AppRegisterRequest request, AppRegistrationCallback registrationCallback)
          throws RemoteException {
        // Both parcels come from the Parcel pool and are recycled in finally, so they go back to
        // the pool even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          // The write order is token, then request, then callback, and case 2 of onTransact reads
          // them in that order; changing only one side misparses the data.
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          // A null request is sent as a single int 0 and arrives as null. Otherwise an int 1 comes
          // first, followed by the object's fields.
          _Parcel.writeTypedValue(_data, request);
          // Sends the callback's binder so the service can call into this process later; a null
          // callback arrives as null, because asInterface returns null for a null binder.
          _data.writeStrongInterface(registrationCallback);
          // Code 2 selects registerLinkableApp in onTransact. Flags 0 makes this call wait until
          // the reply parcel is filled.
          mRemote.transact(2, _data, _reply, 0);
          // Rethrows any exception the serving side recorded in the reply. On a normal return, the
          // reply holds only the marker written by writeNoException.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unregisterLinkableApp(AppUnregistrationCallback unregistrationCallback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _data.writeStrongInterface(unregistrationCallback);
          // Code 3 carries just the token and the callback, with no request object in front, which
          // matches what case 3 reads.
          mRemote.transact(3, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void requestWiFiLease(WiFiLeaseRequest request, WiFiLeaseResponseCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedValue(_data, request);
          _data.writeStrongInterface(callback);
          // Code 4 maps to requestWiFiLease.
          mRemote.transact(4, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void disposeWiFiLease(WiFiLeaseRequest request, WiFiLeaseDisposeCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedValue(_data, request);
          _data.writeStrongInterface(callback);
          // Code 5 sends the same WiFiLeaseRequest type as code 4. Only the code and the callback
          // type differ, so the code alone tells the service whether to grant or dispose.
          mRemote.transact(5, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unregisterApp(
          AppUnregisterRequest request, AppUnregistrationCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedValue(_data, request);
          _data.writeStrongInterface(callback);
          // Code 6 maps to unregisterApp. Unlike code 3, it carries an AppUnregisterRequest, but
          // it uses the same callback type.
          mRemote.transact(6, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void requestBtcLease(BtcLeaseRequest request, BtcLeaseResponseCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedValue(_data, request);
          _data.writeStrongInterface(callback);
          // Code 7 maps to requestBtcLease.
          mRemote.transact(7, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void disposeBtcLease(
          BtcDisposeLeaseRequest request, BtcDisposeLeaseResponseCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedValue(_data, request);
          _data.writeStrongInterface(callback);
          // Code 8 maps to disposeBtcLease.
          mRemote.transact(8, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Server-side dispatcher: for each code it reads the arguments in the order the Proxy wrote
     * them, calls the subclass implementation, and then writes the no-exception marker that lets
     * the Proxy's readException return normally.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Enforce interface for codes between 0x1 and 0xffffff
      if (code > 0 && code <= 0xffffff) {
        // INTERFACE_TRANSACTION lies outside the range 1 to 0xffffff, so a descriptor query skips
        // this token check. Every call code from 2 to 8 must carry the matching token, or
        // enforceInterface rejects the call.
        data.enforceInterface("com.meta.wearable.acdc.ACDCService");
      }

      switch (code) {
        case INTERFACE_TRANSACTION:
          // Answers descriptor queries with the same string the Proxy writes as its token.
          reply.writeString("com.meta.wearable.acdc.ACDCService");
          return true;
        case 2:
          {
            // readTypedValue returns null when the leading flag is 0, so implementations can
            // receive a null request.
            AppRegisterRequest request =
                (AppRegisterRequest) _Parcel.readTypedValue(data, AppRegisterRequest.CREATOR);
            AppRegistrationCallback registrationCallback =
                AppRegistrationCallback.Stub.asInterface(data.readStrongBinder());
            registerLinkableApp(request, registrationCallback);
            // Reached only after the implementation returns; if the implementation throws, this
            // line is skipped.
            reply.writeNoException();
            return true;
          }
        case 3:
          {
            AppUnregistrationCallback unregistrationCallback =
                AppUnregistrationCallback.Stub.asInterface(data.readStrongBinder());
            unregisterLinkableApp(unregistrationCallback);
            reply.writeNoException();
            return true;
          }
        case 4:
          {
            WiFiLeaseRequest request =
                (WiFiLeaseRequest) _Parcel.readTypedValue(data, WiFiLeaseRequest.CREATOR);
            WiFiLeaseResponseCallback callback =
                WiFiLeaseResponseCallback.Stub.asInterface(data.readStrongBinder());
            requestWiFiLease(request, callback);
            reply.writeNoException();
            return true;
          }
        case 5:
          {
            WiFiLeaseRequest request =
                (WiFiLeaseRequest) _Parcel.readTypedValue(data, WiFiLeaseRequest.CREATOR);
            WiFiLeaseDisposeCallback callback =
                WiFiLeaseDisposeCallback.Stub.asInterface(data.readStrongBinder());
            disposeWiFiLease(request, callback);
            reply.writeNoException();
            return true;
          }
        case 6:
          {
            AppUnregisterRequest request =
                (AppUnregisterRequest) _Parcel.readTypedValue(data, AppUnregisterRequest.CREATOR);
            AppUnregistrationCallback callback =
                AppUnregistrationCallback.Stub.asInterface(data.readStrongBinder());
            unregisterApp(request, callback);
            reply.writeNoException();
            return true;
          }
        case 7:
          {
            BtcLeaseRequest request =
                (BtcLeaseRequest) _Parcel.readTypedValue(data, BtcLeaseRequest.CREATOR);
            BtcLeaseResponseCallback callback =
                BtcLeaseResponseCallback.Stub.asInterface(data.readStrongBinder());
            requestBtcLease(request, callback);
            reply.writeNoException();
            return true;
          }
        case 8:
          {
            BtcDisposeLeaseRequest request =
                (BtcDisposeLeaseRequest) _Parcel.readTypedValue(data, BtcDisposeLeaseRequest.CREATOR);
            BtcDisposeLeaseResponseCallback callback =
                BtcDisposeLeaseResponseCallback.Stub.asInterface(data.readStrongBinder());
            disposeBtcLease(request, callback);
            reply.writeNoException();
            return true;
          }
        default:
          // Codes without a case fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
      }
    }
  }

  /**
   * Nullable Parcelable encoding shared by Proxy and Stub: an int flag, 1 for present or 0 for
   * null, followed by the object's own fields when present. For example, writing null adds only
   * the int 0, and reading that 0 returns null without calling the creator.
   */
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
      // Any non-zero flag counts as present, not just 1.
      if (pc.readInt() != 0) {
        return creator.createFromParcel(pc);
      } else {
        return null;
      }
    }

    public static void writeTypedValue(android.os.Parcel pc, SafeParcelable val) {
      // Flags 0 passes no write options to writeToParcel.
      writeTypedObject(pc, val, 0);
    }

    public static Object readTypedValue(android.os.Parcel pc, Parcelable.Creator creator) {
      return readTypedObject(pc, creator);
    }
  }
}
