/*
 * Two download routes, each with an int code; valueOf(int) scans values() and returns null for any
 * code other than 1 or 2.
 */
package com.obrivio;

public enum DownloadType {
	DDL(1), GP(2);
	
    private int mType = 0;

    private DownloadType(int type) {
        this.mType = type;
    }

    public final int intValue() {
        return this.mType;
    }

    public static DownloadType valueOf(int type) {
        for (DownloadType item : DownloadType.values()) {
            if (item.intValue() == type) {
                return item;
            }
        }
        return null;
    }
}
