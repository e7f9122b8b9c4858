/*
 * Holds an app's package name, label and icon as they were loaded, plus a selected flag. The flag
 * is the only field that can change after construction, and the package name is the key
 * AssistantPre stores the pick under.
 */
package com.main.cont;

import android.graphics.drawable.Drawable;

/**
 * An installed app in the app picker, and whether it is picked.
 */
public class AppInfo {

	private String packageName;
	private String label;
	private Drawable icon;
	private boolean selected;

	public AppInfo(String packageName, String label, Drawable icon, boolean selected) {
		this.packageName = packageName;
		this.label = label;
		this.icon = icon;
		this.selected = selected;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getLabel() {
		return label;
	}

	public Drawable getIcon() {
		return icon;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
