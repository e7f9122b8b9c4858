/*
 * Hosts an IActivity delegate inside a real Activity and forwards each platform callback to it.
 * Callers build the launch Intent with getIntent, which records the delegate class name and can
 * park a ready instance in a shared static map under a fresh UUID key. onCreate takes the instance
 * out of that map or, when none is found, gets one from d.a with the recorded class name, then
 * hands it the host through setActivity. Value-returning callbacks use the delegate's non-null
 * answer and fall back to the superclass on null.
 */
package com.obrivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 动态加载
 */
public class ObriVioActivity extends Activity {

	/** Intent传入对象Key */
	public static final String EXTRA_IACTIVITY_KEY = "obrivio_extra_iactivity_key";
	/** Intent传入Activity类名Key */
	public static final String EXTRA_IACTIVITY_CLASS_NAME = "obrivio_extra_iactivity_class_name";
	/** 待启动IActivity */
	private static final Map<String, IActivity> sPendingActivities = new ConcurrentHashMap<String, IActivity>();

	/** 动态加载IActivity实例 */
	private IActivity mIActivity;
	/** 动态加载Activity类名 */
	private String mClassName;

	/**
	 * 获取启动Intent
	 */
	public static Intent getIntent(Context pContext, Class<? extends IActivity> pClass) {
		// With no instance parked, onCreate always builds the delegate from the class name.
		return getIntent(pContext, pClass, null);
	}

	/**
	 * Returns null if the context or class is null, so the caller must check the result before
	 * starting it.
	 */
	public static Intent getIntent(Context pContext, Class<? extends IActivity> pClass, IActivity pIActivity) {
		if (pContext == null || pClass == null)
			return null;

		Intent intent = new Intent(pContext, ObriVioActivity.class);
		intent.putExtra(EXTRA_IACTIVITY_CLASS_NAME, pClass.getName());
		// The new-task flag lets a non-Activity context, such as an application or service
		// context, start this activity; the platform rejects such starts without it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (pIActivity != null) {
			// A random UUID per call keeps two pending launches, even for the same class, from
			// overwriting each other in the shared static map.
			String key = UUID.randomUUID().toString();
			// The entry is removed only by the onCreate of an activity started with this key.
			sPendingActivities.put(key, pIActivity);
			intent.putExtra(EXTRA_IACTIVITY_KEY, key);
		}
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before any delegate exists, so the platform setup is done before the
		// delegate is chosen.
		super.onCreate(savedInstanceState);

		// 解析启动Intent-Extras
		String key = getIntent().getExtras().getString(EXTRA_IACTIVITY_KEY);
		// A missing or empty key skips the map and goes straight to the class-name path below.
		if (!TextUtils.isEmpty(key)) {
			mIActivity = sPendingActivities.get(key);
			// Removing the entry at once hands the instance to one activity only; if the activity
			// is later recreated from the same Intent, the lookup finds nothing and the class-name
			// path runs instead.
			sPendingActivities.remove(key);
		}
		if (mIActivity == null) {
			// mClassName is set only on this path, so it stays null when the delegate came from
			// the map.
			mClassName = getIntent().getExtras().getString(EXTRA_IACTIVITY_CLASS_NAME);
			mIActivity = d.a(this, mClassName);
		}
		// setActivity comes before the delegate's onCreate so the delegate already has its host
		// while creating.
		mIActivity.setActivity(this);
		mIActivity.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		// Notification-style callbacks call the superclass first and then the delegate; teardown
		// ones such as onPause, onStop and onDestroy reverse that order.
		super.onActivityResult(pRequestCode, pResultCode, pData);
		mIActivity.onActivityResult(pRequestCode, pResultCode, pData);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		mIActivity.onAttachedToWindow();
	}

	@Override
	public void onBackPressed() {
		// The superclass handles back first, so the delegate is told afterwards and cannot stop
		// the default back behaviour.
		super.onBackPressed();
		mIActivity.onBackPressed();
	}

	@Override
	protected void onChildTitleChanged(Activity pChildActivity, CharSequence pTitle) {
		super.onChildTitleChanged(pChildActivity, pTitle);
		mIActivity.onChildTitleChanged(pChildActivity, pTitle);
	}

	@Override
	public void onConfigurationChanged(Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
		mIActivity.onConfigurationChanged(pNewConfig);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mIActivity.onContentChanged();
	}

	@Override
	public boolean onContextItemSelected(MenuItem pItem) {
		Boolean ret = mIActivity.onContextItemSelected(pItem);
		// Null means unhandled and defers to the superclass; Boolean.FALSE from the delegate
		// returns false without asking the superclass.
		return ret != null ? ret : super.onContextItemSelected(pItem);
	}

	@Override
	public void onContextMenuClosed(Menu pMenu) {
		super.onContextMenuClosed(pMenu);
		mIActivity.onContextMenuClosed(pMenu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu pMenu, View pV, ContextMenu.ContextMenuInfo pMenuInfo) {
		super.onCreateContextMenu(pMenu, pV, pMenuInfo);
		mIActivity.onCreateContextMenu(pMenu, pV, pMenuInfo);
	}

	@Override
	public CharSequence onCreateDescription() {
		CharSequence ret = mIActivity.onCreateDescription();
		// Object results follow the same rule: the superclass is asked only when the delegate
		// returns null.
		return ret == null ? super.onCreateDescription() : ret;
	}

	@Override
	protected Dialog onCreateDialog(int pId, Bundle pArgs) {
		Dialog ret = mIActivity.onCreateDialog(pId, pArgs);
		return ret == null ? super.onCreateDialog(pId, pArgs) : ret;
	}

	@Override
	protected Dialog onCreateDialog(int pId) {
		Dialog ret = mIActivity.onCreateDialog(pId);
		return ret == null ? super.onCreateDialog(pId) : ret;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu pMenu) {
		Boolean ret = mIActivity.onCreateOptionsMenu(pMenu);
		return ret != null ? ret : super.onCreateOptionsMenu(pMenu);
	}

	@Override
	public boolean onCreatePanelMenu(int pFeatureId, Menu pMenu) {
		Boolean ret = mIActivity.onCreatePanelMenu(pFeatureId, pMenu);
		return ret != null ? ret : super.onCreatePanelMenu(pFeatureId, pMenu);
	}

	@Override
	public View onCreatePanelView(int pFeatureId) {
		View ret = mIActivity.onCreatePanelView(pFeatureId);
		return ret == null ? super.onCreatePanelView(pFeatureId) : ret;
	}

	@Override
	public boolean onCreateThumbnail(Bitmap pOutBitmap, Canvas pCanvas) {
		Boolean ret = mIActivity.onCreateThumbnail(pOutBitmap, pCanvas);
		return ret != null ? ret : super.onCreateThumbnail(pOutBitmap, pCanvas);
	}

	@Override
	public View onCreateView(String pName, Context pContext, AttributeSet pAttrs) {
		View ret = mIActivity.onCreateView(pName, pContext, pAttrs);
		return ret == null ? super.onCreateView(pName, pContext, pAttrs) : ret;
	}

	@Override
	protected void onDestroy() {
		// The delegate's cleanup runs before the Activity's own onDestroy.
		mIActivity.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		mIActivity.onDetachedFromWindow();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		Boolean ret = mIActivity.onKeyDown(pKeyCode, pEvent);
		// Any non-null delegate answer, true or false, replaces super.onKeyDown, so the platform's
		// default key handling runs only for null.
		return ret != null ? ret : super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onKeyLongPress(int pKeyCode, KeyEvent pEvent) {
		Boolean ret = mIActivity.onKeyLongPress(pKeyCode, pEvent);
		return ret != null ? ret : super.onKeyLongPress(pKeyCode, pEvent);
	}

	@Override
	public boolean onKeyMultiple(int pKeyCode, int pRepeatCount, KeyEvent pEvent) {
		Boolean ret = mIActivity.onKeyMultiple(pKeyCode, pRepeatCount, pEvent);
		return ret != null ? ret : super.onKeyMultiple(pKeyCode, pRepeatCount, pEvent);
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		Boolean ret = mIActivity.onKeyUp(pKeyCode, pEvent);
		return ret != null ? ret : super.onKeyUp(pKeyCode, pEvent);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mIActivity.onLowMemory();
	}

	@Override
	public boolean onMenuItemSelected(int pFeatureId, MenuItem pItem) {
		Boolean ret = mIActivity.onMenuItemSelected(pFeatureId, pItem);
		return ret != null ? ret : super.onMenuItemSelected(pFeatureId, pItem);
	}

	@Override
	public boolean onMenuOpened(int pFeatureId, Menu pMenu) {
		Boolean ret = mIActivity.onMenuOpened(pFeatureId, pMenu);
		return ret != null ? ret : super.onMenuOpened(pFeatureId, pMenu);
	}

	@Override
	protected void onNewIntent(Intent pIntent) {
		super.onNewIntent(pIntent);
		mIActivity.onNewIntent(pIntent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem pItem) {
		Boolean ret = mIActivity.onOptionsItemSelected(pItem);
		return ret != null ? ret : super.onOptionsItemSelected(pItem);
	}

	@Override
	public void onOptionsMenuClosed(Menu pMenu) {
		super.onOptionsMenuClosed(pMenu);
		mIActivity.onOptionsMenuClosed(pMenu);
	}

	@Override
	public void onPanelClosed(int pFeatureId, Menu pMenu) {
		// Unlike onOptionsMenuClosed, the delegate hears about the closed panel before the
		// superclass does.
		mIActivity.onPanelClosed(pFeatureId, pMenu);
		super.onPanelClosed(pFeatureId, pMenu);
	}

	@Override
	protected void onPause() {
		mIActivity.onPause();
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle pSavedInstanceState) {
		super.onPostCreate(pSavedInstanceState);
		mIActivity.onPostCreate(pSavedInstanceState);
	}

	@Override
	protected void onPostResume() {
		// Unlike onResume, the delegate runs before super.onPostResume.
		mIActivity.onPostResume();
		super.onPostResume();
	}

	@Override
	protected void onPrepareDialog(int pId, Dialog pDialog, Bundle pArgs) {
		super.onPrepareDialog(pId, pDialog, pArgs);
		mIActivity.onPrepareDialog(pId, pDialog, pArgs);
	}

	@Override
	protected void onPrepareDialog(int pId, Dialog pDialog) {
		super.onPrepareDialog(pId, pDialog);
		mIActivity.onPrepareDialog(pId, pDialog);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu pMenu) {
		Boolean ret = mIActivity.onPrepareOptionsMenu(pMenu);
		return ret != null ? ret : super.onPrepareOptionsMenu(pMenu);
	}

	@Override
	public boolean onPreparePanel(int pFeatureId, View pView, Menu pMenu) {
		Boolean ret = mIActivity.onPreparePanel(pFeatureId, pView, pMenu);
		return ret != null ? ret : super.onPreparePanel(pFeatureId, pView, pMenu);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mIActivity.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle pSavedInstanceState) {
		super.onRestoreInstanceState(pSavedInstanceState);
		mIActivity.onRestoreInstanceState(pSavedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIActivity.onResume();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		Object ret = mIActivity.onRetainNonConfigurationInstance();
		// For a plain Activity the superclass also returns null, so only a delegate can supply
		// retained state here.
		return ret == null ? super.onRetainNonConfigurationInstance() : ret;
	}

	@Override
	protected void onSaveInstanceState(Bundle pOutState) {
		// Stored before the delegate saves, so the delegate sees it in pOutState; the value is
		// null when the delegate came from the pending map.
		pOutState.putString(EXTRA_IACTIVITY_CLASS_NAME, mClassName);
		mIActivity.onSaveInstanceState(pOutState);
		super.onSaveInstanceState(pOutState);
	}

	@Override
	public boolean onSearchRequested() {
		Boolean ret = mIActivity.onSearchRequested();
		return ret != null ? ret : super.onSearchRequested();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The delegate starts only after the superclass has started the Activity.
		mIActivity.onStart();
	}

	@Override
	protected void onStop() {
		// The delegate stops before the superclass does, the reverse of onStart.
		mIActivity.onStop();
		super.onStop();
	}

	@Override
	protected void onTitleChanged(CharSequence pTitle, int pColor) {
		super.onTitleChanged(pTitle, pColor);
		mIActivity.onTitleChanged(pTitle, pColor);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Boolean ret = mIActivity.onTouchEvent(pEvent);
		return ret != null ? ret : super.onTouchEvent(pEvent);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent pEvent) {
		Boolean ret = mIActivity.onTrackballEvent(pEvent);
		return ret != null ? ret : super.onTrackballEvent(pEvent);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		mIActivity.onUserInteraction();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		mIActivity.onUserLeaveHint();
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams pParams) {
		// super always runs first, so the window's own attribute handling happens even while no
		// delegate exists.
		super.onWindowAttributesChanged(pParams);
		// The platform calls this from attach, before onCreate has made the delegate.
		if (mIActivity != null) {
			mIActivity.onWindowAttributesChanged(pParams);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean pHasFocus) {
		super.onWindowFocusChanged(pHasFocus);
		// Unlike onWindowAttributesChanged, there is no null check here, so the delegate must
		// already exist.
		mIActivity.onWindowFocusChanged(pHasFocus);
	}
}
