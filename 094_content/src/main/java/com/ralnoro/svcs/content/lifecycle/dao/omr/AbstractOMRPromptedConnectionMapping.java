package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedConnectionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptProperties;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements common functionality for defining a {@link PromptedConnectionMapping}
 *
 */
public abstract class AbstractOMRPromptedConnectionMapping 
	extends AbstractOMRConnectionMapping 
	implements PromptedConnectionMapping
{

	/**
	 * Populates the prompt properties from the connection point when the prompt has none yet.
	 */
	public <T extends TransportNode> TransportPrompt initializePrompt(
			TransportPrompt prompt, 
			ConnectionPoint cp, 
			ContentOperation<T> operation) 
					throws ContentException 
	{
		// Properties are built only when the prompt has none. An empty list is left as it is. The
		// same prompt instance is returned.
		List<PromptProperties> properties = prompt.getProperties();
		if ( properties == null ) 
		{
			properties = getConnectionProperties(cp, operation.getLocale());
			prompt.setProperties(properties);
		}
		return prompt;
	}
	
	/**
	 * Inspects the given {@link ConnectionPoint} to return the required
	 * {@link PromptProperties} to be set on the item representing the connection point.  The default
	 * implementation returns a list of properties corresponding to the current and target names and
	 * descriptions at a minimum.
	 * 
	 * @param cp
	 * @param locale
	 * @return List
	 * @throws ContentException
	 */
	public List<PromptProperties> getConnectionProperties(
			ConnectionPoint cp, 
			Locale locale) 
					throws ContentException 
	{
		// start by adding name and description source/target details
		List<PromptProperties> props = new ArrayList<PromptProperties>(5);
		// The list order is Name, then Description, then Path, and Path appears only for content
		// connection points. The labels are fixed strings.
		PromptProperties nameProp = new PromptProperties();
		nameProp.setLabel("Name");
		nameProp.setSourceValue(cp.getName());
		props.add(nameProp);
		
		PromptProperties descProp = new PromptProperties();
		descProp.setLabel("Description");
		descProp.setSourceValue( cp.getDescription() );
		props.add(descProp);
		
		PromptProperties pathProp = null;
		
		if ( cp instanceof ContentConnectionPoint ) 
		{
			pathProp = new PromptProperties();
			pathProp.setLabel("Path");
			pathProp.setSourceValue(((ContentConnectionPoint) cp).getSourcePath());
			props.add(pathProp);
		}
		
		// Target values are filled in only when a target ID is set and the fetch returns an
		// object. Otherwise only source values are present.
		if ( cp.getTargetId() != null ) 
		{
			try {
				ServerInterface server = getMetadataTemplate().getServer();
				Filter filter = new Filter(); 
				// The template limits the fetch to the Name and Desc attributes of the target
				// object.
				String template = "<Templates><Root Name=\"\" Desc=\"\"/></Templates>";
				filter.setOMRTemplate( template );
				filter.setOMRFlags(16);
				BrowseMetadataInterface browse = server.browseFetch(cp.getTargetId(), filter);
				if ( browse != null ) 
				{
					nameProp.setTargetValue(browse.getName());
					descProp.setTargetValue(browse.getDescription());
					if ( pathProp != null && cp instanceof ContentConnectionPoint ) 
					{
						pathProp.setTargetValue(((ContentConnectionPoint) cp).getTargetPath());
					}
				}
			} catch (Exception e) {
				// Any failure during the fetch, including unchecked ones, surfaces as a
				// ContentException with the cause kept.
				throw new ContentException(e.getLocalizedMessage(), e);
			}
		}
		return props;
	}
	
	/**
	 * Convenience method for mapping a given connection point without requiring target mapping.  
	 * 
	 * @param cp
	 * @param cpName
	 * @param filter The filter to use for performing a metadata search to resolve the connection
	 * 		point to the target equivalent.
	 * @param operation
	 * @return ConnectionPoint
	 * @throws ConnectionNotMappedException
	 */
	protected final ConnectionPoint mapConnection(
			ConnectionPoint cp, 
			String cpName, 
			FilterInterface filter, 
			ContentOperation<?> operation) 
					throws ConnectionNotMappedException
	{
		// Same as the full overload with required set to false, so an empty connection point name
		// is not checked.
		return mapConnection(cp, cpName, filter, false, operation);
	}
	
	/**
	 * Performs the work required for resolving a target-specific connection point instance.
	 * <p />
	 * The generated mapped target ID is set on the given {@link ConnectionPoint} and 
	 * returned.
	 * <p />
	 * If the search operation does not result in a resolved target metadata object being found
	 * an exception (provided target mapping is required) or an empty exception will cause the
	 * promotion to be halted.
	 * 
	 * @param cp
	 * @param cpName
	 * @param filter The filter to use for performing a metadata search to resolve the connection
	 * 		point to the target equivalent.
	 * @param required Indicator for whether target mapping of the connection point is required
	 * 		for promotion operations.
	 * @param operation
	 * @return ConnectionPoint
	 * @throws ConnectionNotMappedException
	 */
	protected final ConnectionPoint mapConnection(
			ConnectionPoint cp, 
			String cpName, 
			FilterInterface filter, 
			boolean required, 
			ContentOperation<?> operation) 
					throws ConnectionNotMappedException
	{
		// The name check runs before the search. A required mapping with an empty name fails
		// without a metadata query.
		if ( required ) 
		{
			assertTargetMappingRequired(cpName, cp, operation);
		}
		
		String objectId = searchForConnectionPointId(filter);		
		if ( objectId == null ) 
		{
			Locale locale = operation.getLocale();
			String message = Message.format(
					RB.getStringResource(
							"AbstractOMRPromptedConnectionMapping.MappingNotFound.fmt.txt", 
							locale), 
					getTypeLabel(locale), 
					cpName);
			ValidationResponse response = new ValidationResponse();
			response.setState( required ? ValidationState.ERROR : ValidationState.WARNING );
			response.setMessage(message);
			throw new ConnectionNotMappedException(response);
		}
		
		// The given connection point is changed in place and returned, not copied.
		cp.setTargetId(objectId);
		
		return cp;
	}
	
	/**
	 * Performs the work required for resolving a target-specific connection point instance where
	 * the target ID is known.
	 * <p />
	 * The generated mapped target ID is set on the given {@link ConnectionPoint} and 
	 * returned.
	 * <p />
	 * If the search operation does not result in a resolved target metadata object being found
	 * an exception (provided target mapping is required) or an empty exception will cause the
	 * promotion to be halted.
	 * 
	 * @param cp
	 * @param cpName
	 * @param targetId
	 * @param required
	 * @param operation
	 * @return ConnectionPoint
	 * @throws ConnectionNotMappedException
	 */
	protected final ConnectionPoint mapConnectionById(
			ConnectionPoint cp, 
			String cpName, 
			String targetId, 
			boolean required,
			ContentOperation<?> operation) 
					throws ConnectionNotMappedException 
	{
		if ( required ) 
		{
			assertTargetMappingRequired(cpName, cp, operation);
		}
		
		// Unlike mapConnection, no search runs here. A null target ID counts as not found, and an
		// empty string is accepted as a target.
		if ( targetId == null ) 
		{
			Locale locale = operation.getLocale();
			String message = Message.format(
					RB.getStringResource(
							"AbstractOMRPromptedConnectionMapping.MappingNotFound.fmt.txt", 
							locale), 
					getTypeLabel(locale), 
					cpName);
			ValidationResponse response = new ValidationResponse();
			response.setState( required ? ValidationState.ERROR : ValidationState.WARNING );
			response.setMessage(message);
			throw new ConnectionNotMappedException(response);
		}
		
		cp.setTargetId(targetId);
		return cp;
	}
	
	/**
	 * Inspects the given target value.  If the given target value is <code>null</code> or empty (zero-length
	 * string), an exception is thrown with a {@link ValidationResponse} indicating the promotion must be
	 * halted.
	 * 
	 * @param cpName The name of the connection point attempting to be resolved.
	 * @param cp The connection point instance in question.
	 * @param operation The content operation being performed.
	 * @throws ConnectionNotMappedException
	 */
	protected final void assertTargetMappingRequired(
			String cpName, 
			ConnectionPoint cp, 
			ContentOperation<?> operation) 
					throws ConnectionNotMappedException 
	{	
		// The check is on the connection point name, not on a target value. Null and the empty
		// string both fail.
		if ( cpName == null || cpName.isEmpty() ) 
		{
			String mappingName = null;
			// For the message, the name comes first from a MappingValueProvider value, if this
			// mapping is one. It falls back to the connection point's own name.
			if ( this instanceof MappingValueProvider ) 
			{
				mappingName = ((MappingValueProvider) this).getMappingValue(cp);
			}
			if ( mappingName == null ) 
			{
				mappingName = cp.getName();
			}
			
			Locale locale = operation.getLocale();
			String message = Message.format(
					RB.getStringResource(
							"AbstractOMRPromptedConnectionMapping.MappingRequired.fmt.txt", 
							locale), 
					getTypeLabel(locale), 
					mappingName);
	
			ValidationResponse response = new ValidationResponse();
			response.setState(ValidationState.ERROR);
			response.setMessage(message);
			// The thrown exception always carries an ERROR response with the localized message.
			throw new ConnectionNotMappedException(response);
		}
	}
	
}
