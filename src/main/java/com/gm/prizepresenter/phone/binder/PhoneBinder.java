/*
 * Binder returned by PhoneService from onBind; it adds nothing to IPhone.Stub.
 */
package com.gm.prizepresenter.phone.binder;

public class PhoneBinder extends IPhone.Stub {

}
