package com.obrivio;

/**
 * SDK设置, passed to ObrivioLib.init.
 */
public class BatAdConfig {
}
