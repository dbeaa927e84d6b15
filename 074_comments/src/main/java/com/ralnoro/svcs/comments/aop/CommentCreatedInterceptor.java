package com.ralnoro.svcs.comments.aop;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * {@link MethodInterceptor} that sends a {@link CommentCreatedEvent} on the
 * {@link EventSenderInterface} after an intercepted call with a
 * {@link Comment} argument.
 *
 */
public class CommentCreatedInterceptor implements MethodInterceptor {

	/**
	 * Logger instance
	 */
	private final static Logger LOGGER =
		LogManager.getLogger(CommentCreatedInterceptor.class);

	/**
	 * The sender for publishable events.
	 */
	private EventSenderInterface sender;

	public void setEventSender(EventSenderInterface sender) {
		this.sender = sender;
	}

	/**
	 * This method will intercept the method invocation, allow the method to
	 * perform its function and then raise the appropriate event.
	 *
	 * @param invocation the method invocation that was intercepted.
	 * @return the result of the intercepted invocation
	 * @throws java.lang.Throwable
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object o = invocation.proceed();
		Object[] args = invocation.getArguments();
		Comment c = null;
		for (Object object : args) {
			if (object instanceof Comment) {
				c = (Comment)object;
			}
		}
		if (null != c) {
			String objectId = c.getObjectId();
			long typeId = c.getObjectType();
			if (LOGGER.isDebugEnabled()) {
				StringBuilder sb = new StringBuilder();
				sb.append("Sending comment added event for ");
				sb.append(typeId).append(", ").append(objectId);
				LOGGER.debug(sb.toString());
			}
			sender.send(new CommentCreatedEvent(c));
		}
		return o;
	}
}
