package com.main.activity;

import android.app.Activity;

/**
 * Base of the app's screens: once a subclass sets its content view, its views are looked up,
 * filled with data and given their listeners, in that order.
 */
public abstract class BaseActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initViews();
		initData();
		initListeners();
	}

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();
}
