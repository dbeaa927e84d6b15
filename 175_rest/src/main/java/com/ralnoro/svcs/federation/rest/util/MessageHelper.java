package com.ralnoro.svcs.federation.rest.util;

import com.ralnoro.svcs.federation.rest.RB;
import com.ralnoro.text.Message;

/**
 * Class to handle messages of the Federation Rest Server. Relies on localized
 * messages from {@link RB}.
 *
 */
public class MessageHelper {
	
	public String getMessageObjectNotFound(String objectType, String objectName) {
		// The type fills the first format argument and the name the second.
		return Message.format(RB.getStringResource("FederationRestController.ObjectWithType.NotFound.fmt"), objectType, objectName);
	}
	
	public String getMessageObjectsNotFound(String objectType) {
		return Message.format(RB.getStringResource("FederationRestController.Objects.NotFound.fmt"), objectType);
	}
	
	public String getMessageCredentialsNotProvided() {
		// The key must match the bundle entry character for character, including "NotProvied".
		return RB.getStringResource("FederationRestController.UsernameAndPassword.NotProvied.fmt");
	}
	
	/**
	 * Message for an unimplemented operation on the given type, sent with
	 * 405 (Method Not Allowed).
	 */
	public String getMessageOperationNotSupported(String operation, String type) {
		return Message.format(RB.getStringResource("FederationRestController.OperationOnType.NotSupported.fmt"), operation, type);
	}
	
	/**
	 * Message for an operation on the given type that is not supported in a query.
	 */
	public String getMessageOperationNotSupportedOnQuery(String operation, String type) {
		return Message.format(RB.getStringResource("FederationRestController.OperationOnType.NotSupportedQuery.fmt"), operation, type);
	}
	
	/**
	 * Message for a requested media type that cannot be served, sent with
	 * 406 (Not Acceptable).
	 */
	public String getMessageMediaTypeNotAcceptable(String mediaType) {
		// Uses the FederationServersController prefix, unlike the other keys, and must match the
		// bundle under that name.
		return Message.format(RB.getStringResource("FederationServersController.UnacceptableMediaTypeRequested.fmt"), mediaType);
	}
}
