/*
 * Exposes one permission name string as a nested constant.
 */
package com.brisato;

public final class Manifest{
	public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.putaolab.demo.ad.permission.MIPUSH_RECEIVE";
	}
}
