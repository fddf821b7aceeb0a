/*
 * Dialog button listener with an empty onClick, for buttons that need no action beyond closing.
 */
package com.valbedor.mobilepayment.other;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener
{

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
