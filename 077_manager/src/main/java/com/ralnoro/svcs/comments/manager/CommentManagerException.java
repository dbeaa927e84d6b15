/*
 * Carries an application error as three strings (a category code, a message and a message code)
 * and exposes them through getters and setters, Java externalization and an XML form. Both
 * constructors set the code to "Server.Processing". The wrapping constructor copies the cause's
 * message and class name, and the other stores only a message code.
 */
package com.ralnoro.svcs.comments.manager;

import com.ralnoro.svcs.comments.manager.model.XMLizable;
import com.ralnoro.svcs.comments.manager.util.CommentManagerUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Returns information concerning an application error.
 * 
 */
public class CommentManagerException extends Exception implements
		Externalizable, XMLizable {
	/**
	 * @serial
	 */
	private String code;

	/**
	 * @serial
	 */
	private String message;

	/**
	 * @serial
	 */
	private String messageCode;

	/**
	 * Constructs a <code>CommentManagerException</code> from an existing
	 * exception.
	 * 
	 * @param t
	 */
	public CommentManagerException(final Throwable t) {
		code = "Server.Processing";
		// getMessage below returns this field, so callers see the cause's message, which may be
		// null, rather than any Throwable detail message.
		message = t.getMessage();
		messageCode = t.getClass().getName();
	}

	public CommentManagerException(final String msgCode) {
		super((String) null);
		code = "Server.Processing";
		messageCode = msgCode;
	}

	public void readExternal(final ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Reads the fields in the order writeExternal writes them (code, message, messageCode), so
		// changing one order without the other puts values in the wrong fields.
		code = (String) in.readObject();
		message = (String) in.readObject();
		messageCode = (String) in.readObject();
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeObject(code);
		out.writeObject(message);
		out.writeObject(messageCode);
	}

	/**
	 * Returns indentifier that classifies the general nature of the exception.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	/**
	 * Returns the exception's message.
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	/**
	 * Returns a message describing the code variable.
	 */
	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(final String messageCode) {
		this.messageCode = messageCode;
	}

	public String toXMLString() {
		// The id attribute comes from hashCode(), and the child elements follow in code,
		// messageCode, message order.
		String xml = "<CommentManagerException id=\"" + hashCode() + "\">";
		xml += CommentManagerUtil.toXML("code", code);
		xml += CommentManagerUtil.toXML("messageCode", messageCode);
		xml += CommentManagerUtil.toXML("message", message);
		xml += "</CommentManagerException>";
		return xml;
	}
}
