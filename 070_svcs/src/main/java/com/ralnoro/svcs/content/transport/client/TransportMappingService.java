package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

import java.util.List;

/**
 * The saved transport mappings (the answers to an operation's connection and substitution
 * prompts, kept in a folder to be used again), and their text form as a sectioned properties file.
 */
public interface TransportMappingService
{
	TransportMapping create(TransportMapping transportMapping, ObjectIdentity parent) throws ValidationException,
			ObjectNotFoundException, ObjectExistsException;

	TransportMapping update(TransportMapping transportMapping) throws ObjectNotFoundException, ObjectModifiedException;

	void delete(TransportMapping mapping) throws ObjectNotFoundException;

	TransportMapping getById(ObjectIdentity identity);

	List<TransportMapping> getAll();

	SectionedPropertyList serialize(TransportPromptModel promptModel);

	TransportPromptModel deserialize(SectionedPropertyMap sectionedPropertyMap);
}
