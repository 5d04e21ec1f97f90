/*
 * Stub receives each transaction and checks the interface token. For all but the first two methods
 * it then reads a request parcelable. It reads a callback binder, converts it with the matching
 * callback's asInterface, calls the local implementation and writes an empty exception status.
 * Proxy does the reverse: it writes the token, the request and the callback in that order, sends a
 * synchronous transaction and rethrows any exception reported in the reply. Replies carry nothing
 * beyond that status, so any result must come back through the callback passed with the call.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface for registration, unregistration, log requests and forced link drops.
 */
public interface ACDCRegistrationService extends IInterface {

  /**
   * Frames nullable parcelables with a leading int: 1 before the object's body, or a lone 0 for
   * null. The Stub reads exactly what the Proxy writes here.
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

  void startRegistration(ACDCRegistrationCallback callback) throws RemoteException;

  void startUnregistration(ACDCUnregistrationCallback callback) throws RemoteException;

  void startRegistrationV2(ACDCRegistrationRequest request, ACDCRegistrationCallback callback)
      throws RemoteException;

  void startUnregistrationV2(ACDCUnregistrationRequest request, ACDCUnregistrationCallback callback)
      throws RemoteException;

  void requestLogs(ACDCLogsRequest request, ACDCLogsCallback callback) throws RemoteException;

  void forceDropLink(ForceDropLinkRequest request, ForceDropLinkCallback callback)
      throws RemoteException;

  abstract class Stub extends Binder implements ACDCRegistrationService {
    static final String DESCRIPTOR = "com.meta.wearable.acdc.sdk.ACDCRegistrationService";

    /**
     * Attaching this object under DESCRIPTOR lets queryLocalInterface find it. As a result,
     * asInterface on a binder from the same process returns the stub itself instead of wrapping it
     * in a Proxy.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder and the local implementation when one is attached; otherwise
     * it returns a Proxy over the remote binder.
     */
    public static ACDCRegistrationService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ACDCRegistrationService))) {
        return ((ACDCRegistrationService) iin);
      }
      return new Stub.Proxy(obj);
    }

    /**
     * The stub is its own binder, whereas a Proxy returns the remote one.
     */
    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // All six method codes lie in the call range, so each must begin with the DESCRIPTOR token.
      // INTERFACE_TRANSACTION lies outside that range and skips the check.
      if (((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION))) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
          {
            reply.writeString(DESCRIPTOR);
            return true;
          }
        case TRANSACTION_startRegistration:
          {
            // A null binder yields a null callback, because asInterface returns null for null
            // input, so implementations must expect a null callback.
            ACDCRegistrationCallback callback =
                ACDCRegistrationCallback.Stub.asInterface(data.readStrongBinder());
            startRegistration(callback);
            // Written only after the implementation returns, so the caller's synchronous transact
            // blocks until startRegistration finishes; the Proxy's readException consumes this
            // status.
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_startUnregistration:
          {
            ACDCUnregistrationCallback callback =
                ACDCUnregistrationCallback.Stub.asInterface(data.readStrongBinder());
            startUnregistration(callback);
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_startRegistrationV2:
          {
            // The request is read before the callback binder, the order in which
            // Proxy.startRegistrationV2 writes them. A 0 marker yields a null request.
            ACDCRegistrationRequest request =
                (ACDCRegistrationRequest) _Parcel.readParcelable(data, ACDCRegistrationRequest.CREATOR);
            ACDCRegistrationCallback callback =
                ACDCRegistrationCallback.Stub.asInterface(data.readStrongBinder());
            startRegistrationV2(request, callback);
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_startUnregistrationV2:
          {
            ACDCUnregistrationRequest request =
                (ACDCUnregistrationRequest)
                    _Parcel.readParcelable(data, ACDCUnregistrationRequest.CREATOR);
            ACDCUnregistrationCallback callback =
                ACDCUnregistrationCallback.Stub.asInterface(data.readStrongBinder());
            startUnregistrationV2(request, callback);
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_requestLogs:
          {
            ACDCLogsRequest request =
                (ACDCLogsRequest) _Parcel.readParcelable(data, ACDCLogsRequest.CREATOR);
            ACDCLogsCallback callback =
                ACDCLogsCallback.Stub.asInterface(data.readStrongBinder());
            requestLogs(request, callback);
            reply.writeNoException();
            return true;
          }
        // Same read order as the other request-carrying cases. Any outcome beyond the exception
        // status must come through the ForceDropLinkCallback.
        case TRANSACTION_forceDropLink:
          {
            ForceDropLinkRequest request =
                (ForceDropLinkRequest) _Parcel.readParcelable(data, ForceDropLinkRequest.CREATOR);
            ForceDropLinkCallback callback =
                ForceDropLinkCallback.Stub.asInterface(data.readStrongBinder());
            forceDropLink(request, callback);
            reply.writeNoException();
            return true;
          }
      }
      // Any other code goes to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ACDCRegistrationService {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      /**
       * Sends with flags 0, so unlike the one-way callbacks this call waits for the reply.
       * readException then rethrows any exception the service reported.
       */
      @Override
      public void startRegistration(ACDCRegistrationCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The callback travels as a binder that the service can call back into later.
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_startRegistration, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels are recycled in finally, so they return to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void startUnregistration(ACDCUnregistrationCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_startUnregistration, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void startRegistrationV2(
          ACDCRegistrationRequest request,
          ACDCRegistrationCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null request is sent as a lone 0 marker and arrives at the Stub as null.
          _Parcel.writeParcelable(_data, request);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_startRegistrationV2, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void startUnregistrationV2(
          ACDCUnregistrationRequest request,
          ACDCUnregistrationCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, request);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_startUnregistrationV2, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The reply holds only the exception status. Log content, such as the file descriptor in
       * ACDCLogsResponseSuccess, arrives later through callback.
       */
      @Override
      public void requestLogs(ACDCLogsRequest request, ACDCLogsCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, request);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_requestLogs, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Same shape as requestLogs: request then callback, a synchronous send and a status-only
       * reply.
       */
      @Override
      public void forceDropLink(ForceDropLinkRequest request, ForceDropLinkCallback callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeParcelable(_data, request);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_forceDropLink, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes run from FIRST_CALL_TRANSACTION + 1 to + 6, one per method. Proxy and Stub must use
     * the same values, so renumbering one side alone sends calls to the wrong method.
     */
    static final int TRANSACTION_startRegistration =
        (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_startUnregistration =
        (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_startRegistrationV2 =
        (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_startUnregistrationV2 =
        (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_requestLogs =
        (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_forceDropLink =
        (IBinder.FIRST_CALL_TRANSACTION + 6);
  }
}
