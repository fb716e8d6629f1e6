/*
 * Holds the shared-preference file name and the key names that Result uses to read the two names.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

public class Storeprefrences
{

	public static String MY_NAME = "Farid", MY_DP = "hghkjku";
	public static String HER_NAME = "hh", HER_DP = "hh21ee";

	public static String PREFS_NAAME = "gg"; 
 	
}
