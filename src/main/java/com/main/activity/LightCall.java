package com.main.activity;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;

/**
 * The camera's torch. init() takes the camera, open() and close() switch the light, release()
 * gives the camera back.
 */
public class LightCall {

	private static LightCall sInstance;

	private Camera mCamera;
	private boolean mIsOpen;

	private LightCall() {
	}

	public static synchronized LightCall getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new LightCall();
		}
		return sInstance;
	}

	public synchronized void init() {
		if (mCamera == null) {
			mCamera = Camera.open();
		}
	}

	public synchronized void open() {
		setFlashMode(Parameters.FLASH_MODE_TORCH);
	}

	public synchronized void close() {
		setFlashMode(Parameters.FLASH_MODE_OFF);
	}

	public synchronized boolean isOpen() {
		return mIsOpen;
	}

	public synchronized void release() {
		mIsOpen = false;
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	private void setFlashMode(String mode) {
		// A flash task may still tick once after the camera was released.
		if (mCamera == null) {
			return;
		}
		Parameters parameters = mCamera.getParameters();
		parameters.setFlashMode(mode);
		mCamera.setParameters(parameters);
		mIsOpen = Parameters.FLASH_MODE_TORCH.equals(mode);
		if (mIsOpen) {
			mCamera.startPreview();
		}
	}
}
