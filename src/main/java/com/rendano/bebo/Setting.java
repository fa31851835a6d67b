package com.rendano.bebo;

import com.revmob.RevMob;

/**
 * Objects shared across the app's screens for the life of the process.
 */
public class Setting {
	public static RevMob revmob;
	/**
	 * The downloads list, created once by the first preload or the first down tab.
	 */
	public static AdabterCashing mAdapter;
}
