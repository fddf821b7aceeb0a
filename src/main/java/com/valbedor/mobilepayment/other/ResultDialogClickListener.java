/*
 * When a dialog button is pressed, builds a ResultInfo from the stored code and description and
 * passes it to Utils.setResultInfo.
 */
package com.valbedor.mobilepayment.other;

import android.content.DialogInterface;

import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

public class ResultDialogClickListener implements DialogInterface.OnClickListener
{

	private final String respCode;
	private final String respDesc;
	private final String defaultDesc;

	public ResultDialogClickListener(String respCode, String respDesc, String defaultDesc)
	{
		this.respCode = respCode;
		this.respDesc = respDesc;
		this.defaultDesc = defaultDesc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setRespCode(respCode);

		// A null or empty description falls back to defaultDesc; for example, respDesc "" with
		// defaultDesc "failed" stores "failed".
		if (respDesc != null && !respDesc.equals(""))
		{
			resultInfo.setRespDesc(respDesc);
		}
		else
		{
			resultInfo.setRespDesc(defaultDesc);
		}
		Utils.setResultInfo(resultInfo);
	}

}
