/*
 * Dialog button listener that finishes the given activity whenever any of its buttons is pressed.
 */
package com.valbedor.mobilepayment.other;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishActivityClickListener implements DialogInterface.OnClickListener
{

	private final Activity activity;

	public FinishActivityClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		activity.finish();
	}

}
