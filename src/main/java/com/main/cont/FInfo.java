/*
 * Holds one notification entry: its source package, an icon given either as a Drawable or as a
 * resource id, display strings, the system notification objects, a jump type and a free-form tag.
 * The three constructors differ only in whether id is set and which icon form is stored; the other
 * icon field keeps its default of null or 0. Two entries are equal when package name and id match,
 * so entries built without an id (id 0) compare equal within one package.
 */
package com.main.cont;

import android.app.Notification;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

import java.io.Serializable;

public class FInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String packageName;
	private int id;
	private Drawable icon;
	private int iconResId;
	private String whenStr; // 时间
	private String title; // 标题
	private String content; // 内容
	private StatusBarNotification sbn;
	private Notification notification;
	private int skip; // 跳转类型
	private Object tag; // 自定义变量

	/**
	 * Leaves id and iconResId at 0.
	 */
	public FInfo(String packageName, Drawable icon, String when, String title,
			String content, StatusBarNotification sbn,
			Notification notification, int skip, Object tag) {
		super();
		this.packageName = packageName;
		this.icon = icon;
		this.whenStr = when;
		this.title = title;
		this.content = content;
		this.sbn = sbn;
		this.notification = notification;
		this.skip = skip;
		this.tag = tag;
	}

	public FInfo(int id, String packageName, Drawable icon, String when,
			String title, String content, StatusBarNotification sbn,
			Notification notification, int skip, Object tag) {
		super();
		this.id = id;
		this.packageName = packageName;
		this.icon = icon;
		this.whenStr = when;
		this.title = title;
		this.content = content;
		this.sbn = sbn;
		this.notification = notification;
		this.skip = skip;
		this.tag = tag;
	}

	/**
	 * The int icon is stored as a resource id, and the Drawable icon stays null.
	 */
	public FInfo(int id, String packageName, int icon, String when,
			String title, String content, StatusBarNotification sbn,
			Notification notification, int skip, Object tag) {
		super();
		this.id = id;
		this.packageName = packageName;
		this.iconResId = icon;
		this.whenStr = when;
		this.title = title;
		this.content = content;
		this.sbn = sbn;
		this.notification = notification;
		this.skip = skip;
		this.tag = tag;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FInfo other = (FInfo) obj;
		// Compares package names with nulls handled: two nulls match, while a null and a non-null
		// do not.
		if (packageName == null) {
			if (other.packageName != null)
				return false;
		} else if (!packageName.equals(other.packageName))
			return false;
		if (id != other.id)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals.
		return 31 * (packageName == null ? 0 : packageName.hashCode()) + id;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getId() {
		return id;
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public int getIconResId() {
		return this.iconResId;
	}

	public String getWhenStr() {
		return whenStr;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public StatusBarNotification getStatusBarNotification() {
		return sbn;
	}

	public Notification getNotification() {
		return this.notification;
	}

	public int getSkip() {
		return this.skip;
	}

	public Object getTag() {
		return this.tag;
	}

}
