package com.ralnoro.svcs.commons.webservice.impl.endpoint;

import org.springframework.ws.context.MessageContext;

/**
 * This <code>MessageContextHolder</code> provides thread-bound access to the current
 * <code>MessageContext</code>, inherited by child threads.
 */
public class MessageContextHolder {
	/**
	 * InheritableThreadLocal copies the value into threads created while it is set. Such threads
	 * keep that copy and do not see later changes.
	 */
	private static ThreadLocal<MessageContext> tl = new InheritableThreadLocal<MessageContext>();
	
	public static void setMessageContext(MessageContext context) {
		tl.set(context);
	}
	
	public static MessageContext getMessageContext() {
		return tl.get();
	}
	
	/**
	 * Sets null instead of removing the entry, so getMessageContext returns null afterwards.
	 */
	public static void clear() {
		tl.set(null);
	}
}
