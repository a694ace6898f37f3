/*
 * Declares a binder interface with no methods of its own, in the AIDL stub-and-proxy pattern. Stub
 * is the Binder a service returns, asInterface turns an IBinder into an IPhone for a client, and
 * Default is a do-nothing implementation whose binder is null. Only the interface-descriptor
 * transaction is answered; every other code goes to Binder.
 */
package com.gm.prizepresenter.phone.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPhone extends IInterface {
    public abstract static class Stub extends Binder implements IPhone {
        private static final String DESCRIPTOR = "com.gm.prizepresenter.phone.binder.IPhone";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface hand this same object to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a Proxy wrapping the remote binder.
         */
        public static IPhone asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPhone))) {
                return ((IPhone) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query so a caller can check which interface the binder
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPhone {
            public static IPhone sDefaultImpl;

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }


            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

        }


        /**
         * Can succeed only once per process: after a successful call any further call throws,
         * whatever its argument, while a null impl leaves the field unset and returns false.
         */
        public static boolean setDefaultImpl(IPhone impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }


        public static IPhone getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements IPhone {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
