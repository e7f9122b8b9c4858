/*
 * A dialog in the app's Dialog style with two buttons whose click listeners the caller supplies.
 */
package com.main.service;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torteren.call.fast.R;

/**
 * Asks before the app exits: the positive button exits, the negative one stays.
 */
public class ExitDialog extends Dialog {

	private View.OnClickListener mPositiveListener;
	private View.OnClickListener mNegativeListener;

	public ExitDialog(Context context) {
		super(context, R.style.Dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);
		// Listeners are attached only when the dialog is first created, so both setters must be
		// called before the first show; a later call does not reach the buttons.
		findViewById(R.id.positiveButton).setOnClickListener(mPositiveListener);
		findViewById(R.id.negativeButton).setOnClickListener(mNegativeListener);
	}

	public void setOnExitPositiveListener(View.OnClickListener listener) {
		mPositiveListener = listener;
	}

	public void setOnExitNegativeListener(View.OnClickListener listener) {
		mNegativeListener = listener;
	}
}
