package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To annotate the interface methods those are to be called for notifying the client application for important events.
 * 
 * The important events are can be anything which impacts the original flow.
 * Examples:
 * Exception during the operation.
 * 
 * 
 *
 */

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
  public @interface Notifiable {
	
	/**
	 * 
	 * operation such as backup, recovery, analysis, install etc.
	 * 
	 */
	String operation() default "Backup";
	
	/**
	 *  Backup request or Recovery request etc.
	 * 
	 */
	Class<?> eventObjectType() default Object.class;
	
	
	// By default only BackupException triggers a notification. Other throwables are listed here to
	// include them.
	Class<? extends Throwable>[] notifyFor() default {BackupException.class};
	
	/**
	 * Recipient of the notification - if anyone different from the one representing the request.
	 * 
	 *  */
	String to() default "";


}
