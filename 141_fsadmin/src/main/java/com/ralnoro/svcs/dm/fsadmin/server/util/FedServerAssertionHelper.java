package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * Assertion helper class, provides services for testing validity of single
 * variables or groups of variables. Returns boolean to allow assertion of
 * conditional statements.
 */
public final class FedServerAssertionHelper {
	
	/**
	 * Only static helpers, so no instances are created.
	 */
	private FedServerAssertionHelper() {
	}
	
	/**
	 * Determines that passed in object is a valid object reference.
	 * @param obj The Object to test.
	 * @return Status of oject, true means valid, false means invalid.
	 */
	public static Boolean isValidObjRef( Object obj )
	{
		return (obj!=null);
	}
	
	/**
	 * Ensures that a String is not null and not empty (zero characters).
	 * @param str The string to test.
	 * @return Status of the string.
	 */
	public static Boolean hasData( String str )
	{
		// Short-circuit && keeps isEmpty off a null. A whitespace-only string still counts as
		// data.
		return isValidObjRef(str) && !str.isEmpty();
	}
	
	/**
	 * Ensures that all passed in strings Not null and Not Empty (zero characters). This is a varargs
	 * method.
	 * @param args
	 * @return
	 */
	public static Boolean allHaveData( String... args )
	{
		// With no arguments the result stays false. Otherwise the loop stops at the first string
		// without data.
		boolean bRetVal =false;
		for (String str : args) {
			bRetVal = hasData(str);
			if( !bRetVal ) {
				break;
			}
		}

		return bRetVal;
	}


}
