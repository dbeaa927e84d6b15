package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractPromotionDAO;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Convenience base class for server content promotion DAO implementations.
 * <p />
 * Provides basic functionality for metadata operations and implements a base object type
 * which maps to an OMIR type to provide sensible defaults for the output of logging operations.
 *
 */
public abstract class AbstractOMRPromotionDAO 
	extends AbstractPromotionDAO 
{
	
	/** The name of transport metadata file for exported content. */
	protected static final String TRANSPORT_FILE_NAME = "TransportMetadata.xml";
	/** The name of top level transport node for exported content. */
	protected static final String TRANSPORT_ITEM_NAME = "TransportMetadata";
	/** The name of the deploy map file for exported content. */
	protected static final String DEPLOY_MAP_FILE_NAME = "DeployMap.xml";
	/** The name of top level deploy maps node for exported content. */
	protected static final String DEPLOY_MAP_ITEM_NAME = "DeployMap";
	
	/** The object type name for the implementation. */
	protected String objectTypeName;
	/** The metadata template instance to reuse for metadata operations. */
	protected MetadataTemplate metadataTemplate; 
	
	/** 
	 * Constructs a new instance.
	 * <p />
	 * @param objectTypeName The name to apply to the implemented object type.  This 
	 * 		value must equate to an OMIR supported object type.
	 */
	public AbstractOMRPromotionDAO(String objectTypeName) 
	{
		// This name is the default type for subpackage lookup and for the display type in log
		// messages.
		this.objectTypeName = objectTypeName;
	}
	
	/**
	 * @param metadataTemplate the metadataTemplate to set
	 */
	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) 
	{
		// The qualifier selects the current-user template, so metadata calls made through this DAO
		// run as that user.
		this.metadataTemplate = metadataTemplate;
	}
	
	/**
	 * Returns the metadata template instance.
	 * <p />
	 * @return MetadataTemplate
	 */
	protected final MetadataTemplate getMetadataTemplate() 
	{
		return metadataTemplate;
	}
	
	/**
	 * Returns the sub package for the implemented type by querying the given {@link ExportPackage}
	 * for an {@link ExportTypeSubpackage} with a type value set to that of the implemented object type.
	 * <p />
	 * @param exportPackage The export package to query.
	 * @return ExportTypeSubpackage or <code>null</code>
	 */
	protected final ExportTypeSubpackage getSubpackage(ExportPackage exportPackage)
	{
		// Returns null when the package has no subpackage for this type.
		return getSubpackage(exportPackage, objectTypeName);
	}
	
	/**
	 * Creates a new logical OMR transaction which can be used to perform generic metadata
	 * operations.
	 * <p />
	 * @return ChildServerInterface
	 */
	protected final ChildServerInterface createNewTransaction() 
	{
		try {
			// Both checked failures are rethrown unchecked, with the message and cause kept, so
			// callers need no throws clause.
			ChildServerInterface childServer = metadataTemplate.getServer().newChild(true);
			return childServer;
		} catch (ServiceException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
	}
	
	/**
	 * Closes a logical OMR transaction.
	 * <p />
	 * Does nothing if the given server is <code>null</code>.
	 * <p />
	 * @param serverInterface
	 */
	protected final void closeTransaction(ChildServerInterface serverInterface) 
	{
		// The caller owns the child returned by createNewTransaction and should pass it here when
		// finished. Closing always rolls back. This DAO never commits through the child, so any
		// changes made on it are discarded. Passing null does nothing.
		try {
			if ( serverInterface != null ) 
			{
				serverInterface.rollback();
			}
		} catch (ServiceException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
	}
	
	/**
	 * Logs a message with a priority level and no backing exception.
	 * 
	 * @param operation
	 * @param priority
	 * @param message
	 */
	protected final void logMessage(TransportOperation<?> operation, int priority, String message) 
	{
		// The public overloads take priority before message. The private overload takes message
		// first. Keep the argument order straight when adding overloads.
		logMessage(operation, message, priority, null);
	}
	
	/**
	 * Logs a message with a priority level and backing throwable.
	 * 
	 * @param operation
	 * @param priority
	 * @param message
	 * @param throwable
	 */
	protected final void logMessage(TransportOperation<?> operation, int priority, String message, Throwable throwable) 
	{
		logMessage(operation, message, priority, throwable);
	}
	
	/**
	 * Logs the messages for the given {@link AbstractTypeTransportManager} to the given operation.
	 * <p />
	 * @param operation
	 * @param typeTransportManager
	 */
	protected final void logMessages(
			TransportOperation<?> operation, 
			AbstractTypeTransportManager typeTransportManager) 
	{
		// Enumeration messages are labelled with the manager's object type. Plain messages go
		// through logMessage, which labels them with this DAO's own type. The two can differ.
		String objectTypeDisplayName = getDisplayType( typeTransportManager.getObjectTypeName(), operation.getLocale());
		List<AbstractTypeTransportManager.LogMessage> messages = typeTransportManager.getLogMessages();
		if ( messages != null ) 
		{
			for ( AbstractTypeTransportManager.LogMessage message : messages ) 
			{
				// An enumeration message logs its whole list at one priority in a single call.
				// Every other message logs one string.
				if ( message instanceof AbstractTypeTransportManager.EnumerationLogMessage ) 
				{
					logEnumerationMessages(
							operation,
							message.getPriority(),
							((AbstractTypeTransportManager.EnumerationLogMessage) message).getMessages(),
							objectTypeDisplayName );
				} else {
					logMessage( operation, message.getPriority(), message.getMessage() );
				}
			}
		}
	}
		
	/**
	 * Delegates a log operation up the class hierarchy with the known object type name for
	 * this implementation.
	 * 
	 * @param operation
	 * @param message
	 * @param priority
	 * @param throwable
	 */
	private void logMessage(TransportOperation<?> operation, String message, int priority, Throwable throwable) 
	{
		// The display type is looked up in the operation's locale on every call.
		String objectTypeDisplayName = getDisplayType( objectTypeName, operation.getLocale() );
		super.logMessage(operation, message, priority, throwable, objectTypeDisplayName);
	}

}
