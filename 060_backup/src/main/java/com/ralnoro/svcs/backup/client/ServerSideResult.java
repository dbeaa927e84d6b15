package com.ralnoro.svcs.backup.client;

import java.util.Properties;

public class ServerSideResult {
	
	private String logFilePath;
	private int statusCode;
	
	/* Base class handles exposure of properties object */
	protected Properties properties;
	
	/**
	 * Only the no-argument constructor sets this, so results built from properties and a code are
	 * never empty.
	 */
	private boolean isEmpty = false;
	
	protected ServerSideResult(Properties p, int result) {
		this.properties = p;
		this.statusCode = result;
	}
	
	/**
	 * Creates an empty result, as used when unmarshalling.
	 */
	protected ServerSideResult() {
		// Properties stay null and the status stays 0, so an empty result also reports success.
		this.isEmpty = true;
	}
	
	/**
	 * @return <code>true</code> if the status code is 0.
	 */
	public boolean success(){
		
		return (statusCode == 0);
	}
	
	/**
	 * Changes what success reports; the empty flag is left as it was.
	 */
	public void updateStatusCode(int status){
		this.statusCode = status;
	}
	
	public int getServerSideResult(){
		return this.statusCode;
	}
	
	/**
	 * Returns the result properties.
	 */
	public Properties getAllProperties(){
		return this.properties;
	}
	
	public boolean isEmpty(){
		return this.isEmpty;
	}
	
	/**
	 * Creates a new instance of ServerSideResult and uses the provided
	 * properties object and result code.
	 * 
	 * @param p the result properties
	 * @param result the result code
	 * @return the new result
	 */
	public static ServerSideResult getInstance(Properties p, int result){
		
		return new ServerSideResult(p, result);
	}
	
	public static ServerSideBackupArchiveResult getArchiveResult(Properties p, int result){
		
		return new ServerSideBackupArchiveResult(p, result);
	}
	
    /**
     * Use when doing Unmarshalling in order to create an empty response.
     * Returns null if the class cannot be instantiated.
     */
	public static <T extends ServerSideResult> T getEmptyInstance(Class<T> clazz) {
		// Both instantiation failures are swallowed, so callers must check for null.
		T t = null;
		try {
			t = clazz.newInstance();
		}
		catch (IllegalAccessException iae) {} 
		catch (InstantiationException iae) {}
		
		return t;
	}
}
