/*
 * The service's binder interface (DeviceBinder is its Stub, DeviceBinderUtils its client). Made by
 * Debian's aidl 10 (aidl --lang=java) from an IDevice.aidl that declares DeviceBinder's methods in
 * the order they appear there, with every bean in them declared parcelable; kept in its generated
 * form, like IDeviceListener, so the build needs no aidl tool.
 */
/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.gm.prizepresenter.device.binder;
/**
 * Declares the calls one process makes on the device service across a Binder: registering a
 * listener, sending to the device, the user and the bound devices, and reads and inserts of the
 * health history tables. Default is a do-nothing fallback, Stub is the service side that turns
 * incoming Parcels into method calls, and Stub.Proxy is the client side that turns method calls
 * into Parcels. Both sides share DESCRIPTOR and the TRANSACTION_ numbers, and they read and write
 * each argument in one fixed order, so both must be built from these same declarations.
 */
public interface IDevice extends android.os.IInterface
{
  /** Default implementation for IDevice. */
  public static class Default implements com.gm.prizepresenter.device.binder.IDevice
  {
    /**
     * Every method of Default does nothing: void ones return at once, boolean ones give false, int
     * ones 0, and object and list ones null. A Proxy turns to such an object only through
     * getDefaultImpl, after transact reports a code the service did not handle, so callers must be
     * ready for these empty answers.
     */
    @Override public void registerCallBack(com.gm.prizepresenter.device.binder.IDeviceListener listener) throws android.os.RemoteException
    {
    }
    @Override public boolean send(com.gm.prizepresenter.device.binder.send.SendDeviceBean sendDeviceBean) throws android.os.RemoteException
    {
      // false here looks the same to a caller as the service declining the send.
      return false;
    }
    @Override public boolean binding(java.lang.String json) throws android.os.RemoteException
    {
      // binding also answers false, so a fallback refusal and a real one cannot be told apart by
      // the result.
      return false;
    }
    @Override public void changeShow(boolean isShow) throws android.os.RemoteException
    {
    }
    @Override public com.gm.prizemodel.greendao.bean.PrizeUserBean getPrizeUserBean() throws android.os.RemoteException
    {
      // null here, so any caller of getPrizeUserBean must handle a missing user.
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean> getBindingDevice() throws android.os.RemoteException
    {
      // A null list, not an empty one; a caller that iterates the result must check for null
      // first.
      return null;
    }
    /**
     * Through Default, insert and logOut have no effect at all, and no error reports that the call
     * went nowhere.
     */
    @Override public void insert(com.gm.prizemodel.greendao.bean.PrizeUserBean prizeUserBean) throws android.os.RemoteException
    {
    }
    @Override public void logOut() throws android.os.RemoteException
    {
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> getActivityHistoryTimeBean(long time, long type) throws android.os.RemoteException
    {
      // All the time-bean history queries of Default return null and ignore time and type.
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> getSleepHistoryTimeBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> getSportHistoryTimeBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long time) throws android.os.RemoteException
    {
      // Single-bean queries such as this one also yield null from Default.
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean(long time, long type) throws android.os.RemoteException
    {
      // The per-record history queries of Default return null like the time-bean ones; for callers
      // a null list and an empty one differ.
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> getSportDetailHistoryBean(long time) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean(long time, long type) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean2TypeName(long time, long type, java.lang.String typeName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public int getSpo2HistoryBeanMax(long time, long type) throws android.os.RemoteException
    {
      // 0 from the Spo2 max and min queries cannot be told apart from a stored reading of 0.
      return 0;
    }
    @Override public int getSpo2HistoryBeanMin(long time, long type) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
    {
      // The Uploaded queries of Default return null as well, including the single-bean
      // getSportHistoryBean2Uploaded.
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean getSportHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Every insert of Default drops its beans; nothing is stored and the isBroadcast flag is not
     * acted on.
     */
    @Override public void insertSportHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSportHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSportDetailHistoryTimeBean(com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean bean, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSportDetailHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertHeartRateHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertHeartRateHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSpo2HistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSpo2HistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertActivityHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertActivityHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSleepHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override public void insertSleepHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // With no Binder behind it, Default hands out null here, so writing it with
      // writeStrongBinder would send a null binder rather than a callable object.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.gm.prizepresenter.device.binder.IDevice
  {
    /**
     * The interface token. The Proxy writes it first in each request and enforceInterface checks
     * it, while attachInterface and queryLocalInterface use it as the key for finding a local
     * object. Both processes must carry the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.gm.prizepresenter.device.binder.IDevice";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this Stub under DESCRIPTOR, so queryLocalInterface on it in the same process
      // returns the Stub itself and asInterface can skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.gm.prizepresenter.device.binder.IDevice interface,
     * generating a proxy if needed.
     */
    public static com.gm.prizepresenter.device.binder.IDevice asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy around nothing, so callers of
      // asInterface check the result.
      if ((obj==null)) {
        return null;
      }
      // Non-null only when obj is a Binder in this process that attached an interface under
      // DESCRIPTOR, as the Stub constructor does.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps a local object registered under this descriptor that is not an
      // IDevice from being returned; such an object falls through to the Proxy below.
      if (((iin!=null)&&(iin instanceof com.gm.prizepresenter.device.binder.IDevice))) {
        // Same process: calls go straight into the Stub's Java methods with no Parcel. Arguments
        // and results are the very objects passed, not copies, so the caller holds the same bean
        // the service returned.
        return ((com.gm.prizepresenter.device.binder.IDevice)iin);
      }
      // Different process: each call is marshalled through a new Proxy, so beans cross as copies
      // built by their CREATOR.
      return new com.gm.prizepresenter.device.binder.IDevice.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The Stub is its own Binder, so this object is what gets handed to other processes.
      return this;
    }
    /**
     * Runs in the service process for each call that arrives through a Proxy. code selects the
     * method, data holds the token and the arguments in the order the Proxy wrote them, and reply
     * receives the exception marker and then the result. Returning true tells transact that the
     * code was handled. Codes not listed go to Binder.onTransact, which answers false for codes it
     * does not know, and that false is what lets a Proxy fall back to its default.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Local copy of the token, used by every case below both to answer INTERFACE_TRANSACTION and
      // to check requests.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // A descriptor query: the reply is just DESCRIPTOR, written without any interface check,
        // so a caller can learn which interface this binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          // true ends the transaction here; the reply goes back to the asker as written.
          return true;
        }
        case TRANSACTION_registerCallBack:
        {
          // enforceInterface reads the token the Proxy wrote first and throws SecurityException if
          // it differs, so a Parcel meant for another interface is rejected before any argument is
          // read. Every later read must follow the Proxy's write order exactly.
          data.enforceInterface(descriptor);
          com.gm.prizepresenter.device.binder.IDeviceListener _arg0;
          // The listener arrives as a binder, and IDeviceListener.Stub.asInterface turns it into
          // an IDeviceListener that the service can call back through.
          _arg0 = com.gm.prizepresenter.device.binder.IDeviceListener.Stub.asInterface(data.readStrongBinder());
          this.registerCallBack(_arg0);
          // The success marker goes into reply ahead of any result. The Proxy's readException
          // consumes it first, so these two steps keep this order in every case.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_send:
        {
          // Each case below opens with the same token check, so no case reads arguments from a
          // Parcel whose token is wrong.
          data.enforceInterface(descriptor);
          com.gm.prizepresenter.device.binder.send.SendDeviceBean _arg0;
          // The int ahead of a parcelable is a presence flag. 0 means the caller passed null and
          // nothing follows; any other value means the bean follows and its CREATOR rebuilds it.
          // For example, a flag of 1 makes the next bytes a SendDeviceBean.
          if ((0!=data.readInt())) {
            // CREATOR reads back the fields that SendDeviceBean's writeToParcel wrote on the
            // client. The two must stay in step, or every later read in this Parcel shifts.
            _arg0 = com.gm.prizepresenter.device.binder.send.SendDeviceBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // send receives null here when the caller passed null.
          boolean _result = this.send(_arg0);
          reply.writeNoException();
          // The boolean result travels as an int: true is written as 1, and the Proxy reads it
          // back as 0 != 1, which is true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_binding:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // readString restores a null string as null, so binding can receive null json.
          _arg0 = data.readString();
          boolean _result = this.binding(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_changeShow:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any non-zero int counts as true; the Proxy only ever writes 1 or 0.
          _arg0 = (0!=data.readInt());
          this.changeShow(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getPrizeUserBean:
        {
          data.enforceInterface(descriptor);
          // getPrizeUserBean runs in the service; its result is written into reply and reaches the
          // caller as a copy.
          com.gm.prizemodel.greendao.bean.PrizeUserBean _result = this.getPrizeUserBean();
          reply.writeNoException();
          // A result bean gets the same presence flag as an argument: 1 then the bean, or a lone 0
          // for null. PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being
          // returned.
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getBindingDevice:
        {
          data.enforceInterface(descriptor);
          // The service's list goes into reply as is; the caller gets copies, so later edits on
          // either side stay apart.
          java.util.List<com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean> _result = this.getBindingDevice();
          reply.writeNoException();
          // writeTypedList writes the element count and then each bean behind its own presence
          // flag. A null list is written as a count of -1, which the Proxy's createTypedArrayList
          // turns back into null. For two devices, the reply holds 2, then 1 and the first bean,
          // then 1 and the second.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_insert:
        {
          data.enforceInterface(descriptor);
          com.gm.prizemodel.greendao.bean.PrizeUserBean _arg0;
          if ((0!=data.readInt())) {
            // Same presence flag as for send; a 0 flag hands insert a null PrizeUserBean.
            _arg0 = com.gm.prizemodel.greendao.bean.PrizeUserBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.insert(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_logOut:
        {
          data.enforceInterface(descriptor);
          // logOut carries no arguments, only the token checked above.
          this.logOut();
          reply.writeNoException();
          return true;
        }
        // The first of the history queries. All of them take their arguments as longs, so after
        // the token the Parcel holds only fixed-size values.
        case TRANSACTION_getActivityHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          // The two longs are read in the order the Proxy wrote them, time first and then type.
          // Both are long, so swapping either the reads or the writes would compile and run but
          // pass each value into the other's place.
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // The query's list goes back through writeTypedList as in getBindingDevice, so a null
          // result reaches the caller as null.
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> _result = this.getActivityHistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getHeartRateHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> _result = this.getHeartRateHistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSleepHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // Each time-bean query shares this layout: two longs in, one typed list out. Only the
          // transaction code and the bean type differ.
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> _result = this.getSleepHistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> _result = this.getSportHistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSpo2HistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> _result = this.getSpo2HistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportDetailHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          // A single long argument, time, so the Proxy must write exactly one long.
          _arg0 = data.readLong();
          // Unlike the list queries, this one returns one bean, so it goes back behind a presence
          // flag rather than through writeTypedList.
          com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean _result = this.getSportDetailHistoryTimeBean(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getHeartRateHistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // The history-bean queries repeat the two-long layout with their own codes. The type
          // named here decides which CREATOR the Proxy uses on the reply.
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> _result = this.getHeartRateHistoryBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSleepHistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> _result = this.getSleepHistoryBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSpo2HistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> _result = this.getSpo2HistoryBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getActivityHistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> _result = this.getActivityHistoryBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportDetailHistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          // getSportDetailHistoryBean takes only time, so its request holds the token and a single
          // long.
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> _result = this.getSportDetailHistoryBean(_arg0);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportHistoryBean:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> _result = this.getSportHistoryBean(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportHistoryBean2TypeName:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.lang.String _arg2;
          // typeName is the third value, read after both longs; a null typeName arrives as null.
          _arg2 = data.readString();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> _result = this.getSportHistoryBean2TypeName(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSpo2HistoryBeanMax:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // An int result is written bare, with no flag. It can never be null, and a 0 from the
          // service reads the same as any other 0.
          int _result = this.getSpo2HistoryBeanMax(_arg0, _arg1);
          reply.writeNoException();
          // Written after the marker, so the Proxy's readInt lines up with it.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getSpo2HistoryBeanMin:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // Min follows the same bare-int layout as max.
          int _result = this.getSpo2HistoryBeanMin(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getHeartRateHistoryBean2Uploaded:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // The Uploaded queries reuse the two-long layout. The second long is named uploaded
          // instead of type, but on the wire it is just the second long after time.
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> _result = this.getHeartRateHistoryBean2Uploaded(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSleepHistoryBean2Uploaded:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> _result = this.getSleepHistoryBean2Uploaded(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        // The Spo2 Uploaded query reads the same two longs and replies with a list of
        // Spo2HistoryBean.
        case TRANSACTION_getSpo2HistoryBean2Uploaded:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> _result = this.getSpo2HistoryBean2Uploaded(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getActivityHistoryBean2Uploaded:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> _result = this.getActivityHistoryBean2Uploaded(_arg0, _arg1);
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getSportHistoryBean2Uploaded:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          long _arg1;
          _arg1 = data.readLong();
          // This Uploaded query alone returns a single SportHistoryBean, so a null result travels
          // as a lone 0 flag.
          com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean _result = this.getSportHistoryBean2Uploaded(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // From here on the cases store data instead of reading it back; each sends no result, only
        // the success marker.
        case TRANSACTION_insertSportHistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> _arg0;
          // createTypedArrayList reads the count and rebuilds each bean with the CREATOR into a
          // new ArrayList, so the service works on copies. A count of -1 gives null, so the insert
          // may receive a null list.
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean.CREATOR);
          boolean _arg1;
          // isBroadcast is read after the whole list, matching the Proxy, which writes it last; it
          // is passed on untouched.
          _arg1 = (0!=data.readInt());
          this.insertSportHistoryBeanList(_arg0, _arg1);
          // Only the marker is written back; the caller learns nothing of how many beans were
          // stored.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSportHistoryTimeBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSportHistoryTimeBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSportDetailHistoryTimeBean:
        {
          data.enforceInterface(descriptor);
          com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean _arg0;
          if ((0!=data.readInt())) {
            // The one single-bean insert: a presence flag and the bean, then the isBroadcast int.
            _arg0 = com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          // The service's insert receives null when the caller passed null.
          this.insertSportDetailHistoryTimeBean(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSportDetailHistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> _arg0;
          // Each list insert from here follows the same layout as insertSportHistoryBeanList: a
          // typed list, then one boolean as an int.
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSportDetailHistoryBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertHeartRateHistoryTimeBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertHeartRateHistoryTimeBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertHeartRateHistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> _arg0;
          // Per-record heart rate beans use their own CREATOR; the list's declared type fixes
          // which CREATOR reads it.
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertHeartRateHistoryBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Spo2 inserts come in two kinds, per-record here and time beans in the next case, each
        // with its own code and CREATOR.
        case TRANSACTION_insertSpo2HistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSpo2HistoryBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSpo2HistoryTimeBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSpo2HistoryTimeBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertActivityHistoryTimeBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertActivityHistoryTimeBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertActivityHistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertActivityHistoryBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSleepHistoryTimeBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> _arg0;
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSleepHistoryTimeBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_insertSleepHistoryBeanList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> _arg0;
          // The last case of the switch; its code, FIRST_CALL_TRANSACTION + 39, is the highest
          // this Stub knows.
          _arg0 = data.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean.CREATOR);
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.insertSleepHistoryBeanList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not in this switch go to Binder.onTransact, which handles the framework's own
          // codes and returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.gm.prizepresenter.device.binder.IDevice
    {
      /**
       * The service's binder. If its process has died, transact throws DeadObjectException, a
       * RemoteException, which reaches the caller after the finally block recycles the Parcels.
       */
      private android.os.IBinder mRemote;
      /**
       * Keeps this one binder for its lifetime; a Proxy is never pointed at another.
       */
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // Answered from the local constant; the service is not asked.
        return DESCRIPTOR;
      }
      @Override public void registerCallBack(com.gm.prizepresenter.device.binder.IDeviceListener listener) throws android.os.RemoteException
      {
        // Both Parcels come from a shared pool and must be recycled exactly once. The finally
        // block does this on every path, including early returns and exceptions.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must come before the arguments, because enforceInterface reads it first on
          // the other side.
          _data.writeInterfaceToken(DESCRIPTOR);
          // The listener is sent as its binder, which the service can call back through; a null
          // listener sends a null binder.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // flags 0 makes this a blocking call: the thread waits until the service's onTransact
          // has filled _reply. The returned status is false when the service did not handle this
          // code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
          // The fallback runs only when both hold: the code was not handled, and a default has
          // been set with setDefaultImpl. The call is then repeated on that object, and the method
          // returns before readException, since the reply holds nothing to read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCallBack(listener);
            return;
          }
          // Consumes the success marker, or rethrows the exception the service wrote in its place,
          // such as a SecurityException from a token mismatch.
          _reply.readException();
        }
        finally {
          // The reply is recycled before the request; neither may be touched once this block has
          // run.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean send(com.gm.prizepresenter.device.binder.send.SendDeviceBean sendDeviceBean) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Arguments use the same presence flag as results: 1 then the bean, or a lone 0 when
          // sendDeviceBean is null. Flag 0 to writeToParcel marks the bean as an argument, not a
          // return value.
          if ((sendDeviceBean!=null)) {
            _data.writeInt(1);
            sendDeviceBean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // For send, a false status means the service did not take the code, not that sending
          // failed; a refusal comes back as a false result instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The default's answer is returned as it is; with Default that is false.
            return getDefaultImpl().send(sendDeviceBean);
          }
          _reply.readException();
          // The result is read only after readException, because the marker sits ahead of it in
          // the reply.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean binding(java.lang.String json) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeString accepts null, so a null json crosses as null.
          _data.writeString(json);
          boolean _status = mRemote.transact(Stub.TRANSACTION_binding, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().binding(json);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void changeShow(boolean isShow) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true goes out as 1 and false as 0.
          _data.writeInt(((isShow)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_changeShow, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // On fallback the default gets the same isShow value.
            getDefaultImpl().changeShow(isShow);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public com.gm.prizemodel.greendao.bean.PrizeUserBean getPrizeUserBean() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.gm.prizemodel.greendao.bean.PrizeUserBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPrizeUserBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPrizeUserBean();
          }
          _reply.readException();
          // 0 means the service returned null; otherwise PrizeUserBean's CREATOR builds a fresh
          // copy from the reply.
          if ((0!=_reply.readInt())) {
            _result = com.gm.prizemodel.greendao.bean.PrizeUserBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean> getBindingDevice() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBindingDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getBindingDevice();
          }
          _reply.readException();
          // A count of -1 gives null, so the caller can get null as well as an empty list.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void insert(com.gm.prizemodel.greendao.bean.PrizeUserBean prizeUserBean) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((prizeUserBean!=null)) {
            _data.writeInt(1);
            // Written with flag 0 as an argument; a null bean sends just the 0 presence int.
            prizeUserBean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // With the user written, the call blocks until the service's insert has returned.
          boolean _status = mRemote.transact(Stub.TRANSACTION_insert, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insert(prizeUserBean);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void logOut() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token; the call exists only for its effect in the service.
          boolean _status = mRemote.transact(Stub.TRANSACTION_logOut, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().logOut();
            // After a fallback, logOut returns at once and the service never hears of it.
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> getActivityHistoryTimeBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // time is written before type, and the Stub reads them in the same order; since both are
          // long, the compiler cannot catch a swap.
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getActivityHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // On fallback the same time and type go to the default, which answers without any
            // Parcel.
            return getDefaultImpl().getActivityHistoryTimeBean(time, type);
          }
          _reply.readException();
          // The list is rebuilt from the reply with ActivityHistoryTimeBean's CREATOR; each
          // element is a new object owned by the caller.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          // The heart rate, sleep, sport and Spo2 time queries repeat this exact write and read
          // sequence.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHeartRateHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getHeartRateHistoryTimeBean(time, type);
          }
          _reply.readException();
          // Each element of the returned list is decoded by HeartRateHistoryTimeBean's CREATOR,
          // which must mirror that bean's writeToParcel.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> getSleepHistoryTimeBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSleepHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSleepHistoryTimeBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> getSportHistoryTimeBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportHistoryTimeBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSpo2HistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSpo2HistoryTimeBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long time) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only one long is written here, matching the single readLong in the Stub.
          _data.writeLong(time);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportDetailHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportDetailHistoryTimeBean(time);
          }
          _reply.readException();
          // One bean, so there is a presence flag ahead of it instead of a list count; a flag of 0
          // gives null.
          if ((0!=_reply.readInt())) {
            _result = com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // The returned bean is a copy owned by the caller, or null.
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          // Each query from here writes time and type and reads a typed list back, differing only
          // in code and CREATOR.
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHeartRateHistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getHeartRateHistoryBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSleepHistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSleepHistoryBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSpo2HistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSpo2HistoryBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getActivityHistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getActivityHistoryBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> getSportDetailHistoryBean(long time) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportDetailHistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportDetailHistoryBean(time);
          }
          _reply.readException();
          // A list result even though the request holds only time. getSportDetailHistoryTimeBean,
          // by contrast, returns one bean for the same argument.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportHistoryBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportHistoryBean(time, type);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean2TypeName(long time, long type, java.lang.String typeName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          // typeName goes last, after both longs, as the Stub expects.
          _data.writeString(typeName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportHistoryBean2TypeName, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportHistoryBean2TypeName(time, type, typeName);
          }
          _reply.readException();
          // Results come back as SportHistoryBean copies, the same bean type that
          // getSportHistoryBean returns.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getSpo2HistoryBeanMax(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSpo2HistoryBeanMax, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSpo2HistoryBeanMax(time, type);
          }
          _reply.readException();
          // A bare int follows the marker; no presence flag is used for primitives.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Same bare-int layout as getSpo2HistoryBeanMax, with its own code.
       */
      @Override public int getSpo2HistoryBeanMin(long time, long type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSpo2HistoryBeanMin, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSpo2HistoryBeanMin(time, type);
          }
          _reply.readException();
          // The service cannot signal a missing value with null here; only the int it chose comes
          // back.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          // uploaded takes the place of type as the second long.
          _data.writeLong(uploaded);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHeartRateHistoryBean2Uploaded, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getHeartRateHistoryBean2Uploaded(time, uploaded);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(uploaded);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSleepHistoryBean2Uploaded, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSleepHistoryBean2Uploaded(time, uploaded);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(uploaded);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSpo2HistoryBean2Uploaded, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSpo2HistoryBean2Uploaded(time, uploaded);
          }
          _reply.readException();
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(uploaded);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getActivityHistoryBean2Uploaded, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getActivityHistoryBean2Uploaded(time, uploaded);
          }
          _reply.readException();
          // Like the other Uploaded list queries, a null from the service arrives as null, not as
          // an empty list.
          _result = _reply.createTypedArrayList(com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean getSportHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          _data.writeLong(uploaded);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportHistoryBean2Uploaded, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSportHistoryBean2Uploaded(time, uploaded);
          }
          _reply.readException();
          // A single SportHistoryBean behind a presence flag, unlike the list-returning Uploaded
          // queries.
          if ((0!=_reply.readInt())) {
            _result = com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void insertSportHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeTypedList writes the count, or -1 for a null list, and then each bean behind its
          // own presence flag. For three beans that is 3, followed by three flag-and-bean pairs.
          _data.writeTypedList(beans);
          // isBroadcast goes after the list, in the position where the Stub reads it.
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSportHistoryBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // A void fallback: the default gets the same list and flag, and the method returns
            // without reading the empty reply.
            getDefaultImpl().insertSportHistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSportHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sport time beans travel with the same list layout as the per-record ones.
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSportHistoryTimeBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSportHistoryTimeBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSportDetailHistoryTimeBean(com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean bean, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The single bean has a presence flag before it; the flag and the bean both come before
          // isBroadcast.
          if ((bean!=null)) {
            _data.writeInt(1);
            // flags 0: written as an argument, not as a return value.
            bean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSportDetailHistoryTimeBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSportDetailHistoryTimeBean(bean, isBroadcast);
            return;
          }
          // Reached only on the normal path; a fallback has already returned above.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSportDetailHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same layout as the other list inserts: the typed list, then isBroadcast as 1 or 0.
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSportDetailHistoryBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSportDetailHistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertHeartRateHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertHeartRateHistoryTimeBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertHeartRateHistoryTimeBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertHeartRateHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The list of HeartRateHistoryBean is copied into the Parcel here, so changes made to it
          // after this call do not reach the service.
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertHeartRateHistoryBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertHeartRateHistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSpo2HistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null beans list is allowed and reaches the service as null.
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSpo2HistoryBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSpo2HistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSpo2HistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSpo2HistoryTimeBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSpo2HistoryTimeBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertActivityHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          // The flag is written even when the list is null, so the Stub's read of it still lines
          // up.
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertActivityHistoryTimeBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertActivityHistoryTimeBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertActivityHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertActivityHistoryBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The default receives the caller's own list object, not a copy, since no Parcel is
            // involved on this path.
            getDefaultImpl().insertActivityHistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void insertSleepHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSleepHistoryTimeBeanList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSleepHistoryTimeBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * The last method in the interface, so its code is the highest: FIRST_CALL_TRANSACTION + 39.
       */
      @Override public void insertSleepHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(beans);
          _data.writeInt(((isBroadcast)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_insertSleepHistoryBeanList, _data, _reply, 0);
          // The sleep inserts, like all the others, return only after the service has finished,
          // because flags 0 makes the transaction blocking.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().insertSleepHistoryBeanList(beans, isBroadcast);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One slot for the whole process, shared by every Proxy of this interface; it stays null
       * until setDefaultImpl stores an object.
       */
      public static com.gm.prizepresenter.device.binder.IDevice sDefaultImpl;
    }
    /**
     * The wire numbers for each method are consecutive offsets from FIRST_CALL_TRANSACTION, which
     * is 1, in declaration order. So registerCallBack is 1, send is 2 and
     * insertSleepHistoryBeanList is 40. Proxy and Stub must be built with the same numbers, since
     * inserting or moving a method shifts every later code and makes calls land in the wrong
     * method.
     */
    static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_binding = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_changeShow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * getPrizeUserBean is FIRST_CALL_TRANSACTION + 4, that is 5.
     */
    static final int TRANSACTION_getPrizeUserBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getBindingDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_insert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * logOut is 8; the history queries start at 9.
     */
    static final int TRANSACTION_logOut = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getActivityHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getHeartRateHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getSleepHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getSportHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getSpo2HistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getSportDetailHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getHeartRateHistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getSleepHistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getSpo2HistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getActivityHistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_getSportDetailHistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getSportHistoryBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getSportHistoryBean2TypeName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getSpo2HistoryBeanMax = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_getSpo2HistoryBeanMin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_getHeartRateHistoryBean2Uploaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_getSleepHistoryBean2Uploaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_getSpo2HistoryBean2Uploaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_getActivityHistoryBean2Uploaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    /**
     * getSportHistoryBean2Uploaded, at offset 27 or code 28, is the last query before the inserts.
     */
    static final int TRANSACTION_getSportHistoryBean2Uploaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    /**
     * The inserts take offsets 28 to 39, that is codes 29 to 40 on the wire.
     */
    static final int TRANSACTION_insertSportHistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_insertSportHistoryTimeBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_insertSportDetailHistoryTimeBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_insertSportDetailHistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_insertHeartRateHistoryTimeBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_insertHeartRateHistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_insertSpo2HistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_insertSpo2HistoryTimeBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_insertActivityHistoryTimeBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_insertActivityHistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_insertSleepHistoryTimeBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_insertSleepHistoryBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    /**
     * Accepts only the first non-null object: it is stored and true is returned. Passing null, or
     * calling again once a default is set, returns false and leaves the stored object in place.
     */
    public static boolean setDefaultImpl(com.gm.prizepresenter.device.binder.IDevice impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        // Because the slot is static on Proxy, the stored object outlives any single Proxy and
        // serves every later fallback in the process.
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds; until then a Proxy never falls back.
     */
    public static com.gm.prizepresenter.device.binder.IDevice getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The abstract methods that a service Stub must implement; the Proxy implements them by sending
   * transactions.
   */
  public void registerCallBack(com.gm.prizepresenter.device.binder.IDeviceListener listener) throws android.os.RemoteException;
  /**
   * send reports its outcome as a boolean, and a null sendDeviceBean can cross the Parcel.
   */
  public boolean send(com.gm.prizepresenter.device.binder.send.SendDeviceBean sendDeviceBean) throws android.os.RemoteException;
  /**
   * binding takes its input as a single string rather than a parcelable, so the Parcel carries
   * only that text.
   */
  public boolean binding(java.lang.String json) throws android.os.RemoteException;
  public void changeShow(boolean isShow) throws android.os.RemoteException;
  /**
   * getPrizeUserBean may return null across the Parcel; the presence flag keeps null distinct from
   * an empty user.
   */
  public com.gm.prizemodel.greendao.bean.PrizeUserBean getPrizeUserBean() throws android.os.RemoteException;
  /**
   * getBindingDevice may return null or an empty list; the Parcel keeps the two apart with a count
   * of -1 or 0.
   */
  public java.util.List<com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean> getBindingDevice() throws android.os.RemoteException;
  public void insert(com.gm.prizemodel.greendao.bean.PrizeUserBean prizeUserBean) throws android.os.RemoteException;
  public void logOut() throws android.os.RemoteException;
  /**
   * time and type are passed unchanged to the service; this file gives them no meaning.
   */
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> getActivityHistoryTimeBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> getSleepHistoryTimeBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> getSportHistoryTimeBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long time, long type) throws android.os.RemoteException;
  /**
   * The detail time query takes only time and returns one bean or null.
   */
  public com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long time) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean(long time, long type) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean(long time, long type) throws android.os.RemoteException;
  /**
   * The detail record query also takes only time, but returns a list.
   */
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> getSportDetailHistoryBean(long time) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean(long time, long type) throws android.os.RemoteException;
  /**
   * getSportHistoryBean2TypeName adds a string, typeName, after time and type.
   */
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> getSportHistoryBean2TypeName(long time, long type, java.lang.String typeName) throws android.os.RemoteException;
  /**
   * Max and min come back as plain ints, so a query with no data cannot answer null.
   */
  public int getSpo2HistoryBeanMax(long time, long type) throws android.os.RemoteException;
  public int getSpo2HistoryBeanMin(long time, long type) throws android.os.RemoteException;
  /**
   * The four list Uploaded queries and the single-bean one all take time and uploaded as longs.
   */
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> getHeartRateHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> getSleepHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> getSpo2HistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException;
  public java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> getActivityHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException;
  /**
   * Unlike the other Uploaded queries, this one returns one bean, or null.
   */
  public com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean getSportHistoryBean2Uploaded(long time, long uploaded) throws android.os.RemoteException;
  /**
   * Each insert takes the beans and an isBroadcast flag; here the flag is only carried across,
   * never read.
   */
  public void insertSportHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSportHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  /**
   * The only insert that takes one bean rather than a list.
   */
  public void insertSportDetailHistoryTimeBean(com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean bean, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSportDetailHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertHeartRateHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertHeartRateHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSpo2HistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSpo2HistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertActivityHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertActivityHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSleepHistoryTimeBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean> beans, boolean isBroadcast) throws android.os.RemoteException;
  public void insertSleepHistoryBeanList(java.util.List<com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean> beans, boolean isBroadcast) throws android.os.RemoteException;
}
