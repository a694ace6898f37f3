/*
 * Request bean bound to the CusInfo path; apart from the inherited timestamp it carries one
 * customer id string.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

public class DeviceCusInfoBean extends HttpBean
{
	public DeviceCusInfoBean() {
		super(PrizePathsEnum.CusInfo);
	}

	private String cusId;

	public String getCusId()
	{
		return cusId;
	}

	public void setCusId(String pCusId)
	{
		this.cusId = pCusId;
	}
}
