/*
 * Stand-in for the Mobvista ad SDK, which can't be had here: see README. One ad that the network
 * serves. The stand-in serves none, so it never makes one.
 */
package com.mobvista.msdk.out;

public class Campaign {

    private String iconUrl;
    private String imageUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
