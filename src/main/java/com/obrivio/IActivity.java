/*
 * Callback set that ObriVioActivity forwards its lifecycle, window, key, touch, menu and dialog
 * events to, after passing itself in through setActivity. Methods returning Boolean, View, Dialog,
 * CharSequence or Object may return null to mean unhandled, and ObriVioActivity then uses the
 * Activity superclass result. Any non-null value, including Boolean.FALSE, is used as is.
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
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 动态加载
 */
public interface IActivity {
	/**
	 * 设置所属 Activity
	 */
	void setActivity(Activity pActivity);

	void onActivityResult(int pRequestCode, int pResultCode, Intent pData);

	void onAttachedToWindow();

	void onBackPressed();

	void onChildTitleChanged(Activity pChildActivity, CharSequence pTitle);

	void onConfigurationChanged(Configuration pNewConfig);

	void onContentChanged();

	Boolean onContextItemSelected(MenuItem pItem);

	void onContextMenuClosed(Menu pMenu);

	/**
	 * Called once per host onCreate, directly after setActivity, with the same saved-state bundle
	 * the host received.
	 */
	void onCreate(Bundle pSavedInstanceState);

	void onCreateContextMenu(ContextMenu pMenu, View pV, ContextMenu.ContextMenuInfo pMenuInfo);

	CharSequence onCreateDescription();

	Dialog onCreateDialog(int pId, Bundle pArgs);

	Dialog onCreateDialog(int pId);

	Boolean onCreateOptionsMenu(Menu pMenu);

	Boolean onCreatePanelMenu(int pFeatureId, Menu pMenu);

	View onCreatePanelView(int pFeatureId);

	Boolean onCreateThumbnail(Bitmap pOutBitmap, Canvas pCanvas);

	View onCreateView(String pName, Context pContext, AttributeSet pAttrs);

	/**
	 * Runs before the host's own onDestroy; onPause, onStop, onPostResume, onPanelClosed and
	 * onDetachedFromWindow are also called before their superclass versions.
	 */
	void onDestroy();

	void onDetachedFromWindow();

	Boolean onKeyDown(int pKeyCode, KeyEvent pEvent);

	Boolean onKeyLongPress(int pKeyCode, KeyEvent pEvent);

	Boolean onKeyMultiple(int pKeyCode, int pRepeatCount, KeyEvent pEvent);

	Boolean onKeyUp(int pKeyCode, KeyEvent pEvent);

	void onLowMemory();

	Boolean onMenuItemSelected(int pFeatureId, MenuItem pItem);

	Boolean onMenuOpened(int pFeatureId, Menu pMenu);

	void onNewIntent(Intent pIntent);

	Boolean onOptionsItemSelected(MenuItem pItem);

	void onOptionsMenuClosed(Menu pMenu);

	void onPanelClosed(int pFeatureId, Menu pMenu);

	void onPause();

	void onPostCreate(Bundle pSavedInstanceState);

	void onPostResume();

	void onPrepareDialog(int pId, Dialog pDialog, Bundle pArgs);

	void onPrepareDialog(int pId, Dialog pDialog);

	Boolean onPrepareOptionsMenu(Menu pMenu);

	Boolean onPreparePanel(int pFeatureId, View pView, Menu pMenu);

	void onRestart();

	void onRestoreInstanceState(Bundle pSavedInstanceState);

	void onResume();

	Object onRetainNonConfigurationInstance();

	/**
	 * The bundle already holds the host's class-name entry when this runs, and the superclass
	 * saves only after this returns.
	 */
	void onSaveInstanceState(Bundle pOutState);

	Boolean onSearchRequested();

	void onStart();

	void onStop();

	void onTitleChanged(CharSequence pTitle, int pColor);

	Boolean onTouchEvent(MotionEvent pEvent);

	Boolean onTrackballEvent(MotionEvent pEvent);

	void onUserInteraction();

	void onUserLeaveHint();

	/**
	 * Calls that arrive before the host's onCreate has built a delegate are not forwarded here.
	 */
	void onWindowAttributesChanged(WindowManager.LayoutParams pParams);

	void onWindowFocusChanged(boolean pHasFocus);
}
