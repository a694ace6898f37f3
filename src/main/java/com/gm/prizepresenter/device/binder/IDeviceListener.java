/*
 * Binder callback contract through which the device service pushes JSON strings to clients: a
 * client implements Stub, and the service calls it through Proxy. Proxy writes the interface token
 * and the string into a Parcel and transacts with a fixed code. Stub.onTransact checks the token,
 * reads the string back and calls onChanges or onOther. If a transaction returns false, Proxy
 * falls back to a process-wide default implementation when one is set.
 */
package com.gm.prizepresenter.device.binder;

public interface IDeviceListener extends android.os.IInterface {

    void onChanges(String deviceJson) throws android.os.RemoteException;

    void onOther(String otherJson) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IDeviceListener {
        /**
         * Both sides must use the same descriptor; enforceInterface rejects a parcel whose token
         * differs.
         */
        private static final String DESCRIPTOR = "com.gm.prizepresenter.device.binder.IDeviceListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process the Stub itself is returned, so calls are plain Java calls with no
         * parceling; across processes a Proxy wraps the remote binder.
         */
        public static IDeviceListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDeviceListener))) {
                return ((IDeviceListener) iin);
            }
            return new IDeviceListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Codes are assigned by position, so both sides must list the methods in the same order.
         */
        static final int TRANSACTION_onChanges = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onOther = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Lets a caller ask the binder for its descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onChanges: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onChanges(_arg0);
                    // Tells the Proxy side, through readException, that the call finished
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onOther: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onOther(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDeviceListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onChanges(String deviceJson) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceJson);
                    // Flags 0 make this a blocking call: the caller waits until the remote
                    // onChanges returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onChanges, _data, _reply, 0);
                    // The reply is not read in this case; the call goes to the default
                    // implementation instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onChanges(deviceJson);
                        return;
                    }
                    // Rethrows on this side an exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onOther(String otherJson) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(otherJson);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onOther, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onOther(otherJson);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default serves every Proxy in the process.
             */
            public static IDeviceListener sDefaultImpl;
        }

        /**
         * May succeed only once; passing null returns false without setting anything, so a later
         * non-null call is still accepted.
         */
        public static boolean setDefaultImpl(IDeviceListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IDeviceListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder is null.
     */
    class Default implements IDeviceListener {
        @Override
        public void onChanges(String deviceJson) throws android.os.RemoteException {
        }

        @Override
        public void onOther(String otherJson) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
