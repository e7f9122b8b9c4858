/*
 * Records, in the static CALLS list, the order in which a host calls setActivity and the main
 * lifecycle callbacks. It also keeps the Activity given to setActivity in the static host. Both
 * are static because the host creates its own instance by class name, so a test holds no reference
 * to it. The remaining callbacks do nothing; Boolean methods return null for whatever they leave
 * to the platform, as onKeyDown shows. Nothing in this class ever clears the statics, so a test
 * that reads them must reset CALLS itself.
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

import java.util.ArrayList;
import java.util.List;

/** An activity that ObriVioActivity hosts by class name; it records its lifecycle. */
public class HostedActivity implements IActivity {

    /**
     * Appended to in call order; this class only adds to it and never empties it.
     */
    static final List<String> CALLS = new ArrayList<String>();
    /**
     * The Activity from the most recent setActivity call; each call replaces it.
     */
    static Activity host;

    /**
     * setActivity logs itself too, so CALLS shows whether it came before onCreate.
     */
    public void setActivity(Activity pActivity) { host = pActivity; CALLS.add("setActivity"); }
    public void onCreate(Bundle pSavedInstanceState) { CALLS.add("onCreate"); }
    public void onStart() { CALLS.add("onStart"); }
    public void onResume() { CALLS.add("onResume"); }
    public void onPause() { CALLS.add("onPause"); }
    public void onStop() { CALLS.add("onStop"); }
    public void onDestroy() { CALLS.add("onDestroy"); }
    /**
     * Leaves the key "hosted" with the value "saved" in the out-bundle instead of logging to
     * CALLS, so a test checks the saved state itself.
     */
    public void onSaveInstanceState(Bundle pOutState) { pOutState.putString("hosted", "saved"); }
    /** Handles the volume keys itself and leaves the rest to the platform. */
    public Boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Only KEYCODE_VOLUME_UP gets TRUE; every other key, volume down included, gets null.
        return pKeyCode == KeyEvent.KEYCODE_VOLUME_UP ? Boolean.TRUE : null;
    }
    /**
     * The same description is returned on every call.
     */
    public CharSequence onCreateDescription() { return "hosted"; }

    /**
     * The callbacks from here down ignore their arguments; the ones that return a Boolean, View,
     * Dialog or Object return null.
     */
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) { }
    public void onAttachedToWindow() { }
    public void onBackPressed() { }
    public void onChildTitleChanged(Activity pChildActivity, CharSequence pTitle) { }
    public void onConfigurationChanged(Configuration pNewConfig) { }
    public void onContentChanged() { }
    public Boolean onContextItemSelected(MenuItem pItem) { return null; }
    public void onContextMenuClosed(Menu pMenu) { }
    public void onCreateContextMenu(ContextMenu pMenu, View pV, ContextMenu.ContextMenuInfo pMenuInfo) { }
    public Dialog onCreateDialog(int pId, Bundle pArgs) { return null; }
    public Dialog onCreateDialog(int pId) { return null; }
    public Boolean onCreateOptionsMenu(Menu pMenu) { return null; }
    public Boolean onCreatePanelMenu(int pFeatureId, Menu pMenu) { return null; }
    public View onCreatePanelView(int pFeatureId) { return null; }
    public Boolean onCreateThumbnail(Bitmap pOutBitmap, Canvas pCanvas) { return null; }
    public View onCreateView(String pName, Context pContext, AttributeSet pAttrs) { return null; }
    public void onDetachedFromWindow() { }
    public Boolean onKeyLongPress(int pKeyCode, KeyEvent pEvent) { return null; }
    public Boolean onKeyMultiple(int pKeyCode, int pRepeatCount, KeyEvent pEvent) { return null; }
    public Boolean onKeyUp(int pKeyCode, KeyEvent pEvent) { return null; }
    public void onLowMemory() { }
    public Boolean onMenuItemSelected(int pFeatureId, MenuItem pItem) { return null; }
    public Boolean onMenuOpened(int pFeatureId, Menu pMenu) { return null; }
    public void onNewIntent(Intent pIntent) { }
    public Boolean onOptionsItemSelected(MenuItem pItem) { return null; }
    public void onOptionsMenuClosed(Menu pMenu) { }
    public void onPanelClosed(int pFeatureId, Menu pMenu) { }
    public void onPostCreate(Bundle pSavedInstanceState) { }
    public void onPostResume() { }
    public void onPrepareDialog(int pId, Dialog pDialog, Bundle pArgs) { }
    public void onPrepareDialog(int pId, Dialog pDialog) { }
    public Boolean onPrepareOptionsMenu(Menu pMenu) { return null; }
    public Boolean onPreparePanel(int pFeatureId, View pView, Menu pMenu) { return null; }
    public void onRestart() { }
    public void onRestoreInstanceState(Bundle pSavedInstanceState) { }
    public Object onRetainNonConfigurationInstance() { return null; }
    public Boolean onSearchRequested() { return null; }
    public void onTitleChanged(CharSequence pTitle, int pColor) { }
    public Boolean onTouchEvent(MotionEvent pEvent) { return null; }
    public Boolean onTrackballEvent(MotionEvent pEvent) { return null; }
    public void onUserInteraction() { }
    public void onUserLeaveHint() { }
    public void onWindowAttributesChanged(WindowManager.LayoutParams pParams) { }
    public void onWindowFocusChanged(boolean pHasFocus) { }
}
