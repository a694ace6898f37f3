/*
 * Login request for an alternative login type; it records that type's value through the inherited
 * setLoginType and adds an open key.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.LoginType;

public class LoginOtherBean extends LoginBean
{
	private String openKey;

	public LoginOtherBean(LoginType type)
	{
		// The type argument is dereferenced, so passing null throws a NullPointerException before
		// the bean exists.
		setLoginType(type.getType());
	}

	public String getOpenKey()
	{
		return openKey;
	}

	public void setOpenKey(String pOpenKey)
	{
		this.openKey = pOpenKey;
	}
}
