package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.AttributeGroup;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Datafluxdocument;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Entity;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Field;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Fields;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Prop;

import java.math.BigDecimal;

import javax.xml.bind.ValidationException;

/**
 * Implements an interface that manages the creation and integrity of entity definition objects.
 * 
 * Example usage:<br>
 * 
 * DataFluxDocument <br>
 * |_ Prop <br>
 * |__Value <br>
 * |_ Entity <br>
 * |_ AttributeGroup
 * 
 * 
 */
public class EntityDefinitionService implements IEntityDefinitionObjectService {

	/**
	 * Object factory for built objects
	 */
	private IEntityDefinitionObjectFactory _factory = null;

	/**
	 * MDM internal flag to indicate version property
	 */
	private static final String VERSION_LABEL = "_MDMVERS";
	/**
	 * MDM internal flag to indicate version value data type
	 */
	private static final String VERSION_DATATYPE = "String";
	/**
	 * MDM internal flag to indicate version value related to V2 data model
	 */
	private static final BigDecimal VERSION_VALUE = new BigDecimal("2.0").setScale(1);

	/**
	 * Constructor with injected entity definition object factory
	 * 
	 * @param theFactory
	 *            Entity definition object factory
	 */
	public EntityDefinitionService(IEntityDefinitionObjectFactory theFactory) {
		// The factory is kept as given. With a null factory, every create and marshal method
		// throws NullPointerException on first use.
		_factory = theFactory;
	}

	@Override
	public IEntityDefinitionObjectFactory getObjectFactory() {
		return _factory;
	}

	@Override
	public Datafluxdocument createDataFluxDocument() {
		return _factory.createDataFluxDocument();
	}

	@Override
	public Prop createProp(String name, String dataType, BigDecimal value) {
		return _factory.createProp(name, dataType, value);
	}

	@Override
	public Datafluxdocument createBaseDocument() {

		// Create base document structure for entity definition and wrapped attribute group
		// This document should not contain an entity or attribute group object - it sets the structure up for the calling method
		Datafluxdocument mdmDocument = createDataFluxDocument();
		// VERSION_VALUE has scale 1, so it prints as 2.0, matching the sample prop; with scale 0
		// it would print as 2. The dtype label is "String" even though the value is a BigDecimal.
		Prop defaultVersionProp = createProp(VERSION_LABEL, VERSION_DATATYPE, VERSION_VALUE);

		// Set version prop on definition
		mdmDocument.setProp(defaultVersionProp);
		return mdmDocument;
	}

	@Override
	public Entity createEntity(String type, String locale, String task, String description, String note,
			String businessNetworkPath, String version, String versionID) {
		Entity rtnEntity = _factory.createEntity(type, locale, task, description, note, businessNetworkPath, version,
				versionID);
		return rtnEntity;
	}

	@Override
	public Datafluxdocument createEntityDefinition(String type, String locale, String task, String description,
			String note, String businessNetworkPath, String version, String versionID) {

		// Each call builds a fresh document and version prop, so no state is shared between
		// definitions.
		Datafluxdocument mdmDocument = createBaseDocument();

		// Definition object itself
		Entity mdmEntity = createEntity(type, locale, task, description, note, businessNetworkPath, version, versionID);
		mdmDocument.setEntity(mdmEntity);

		return mdmDocument;
	}

	@Override
	public AttributeGroup createAttributeGroup(String group) {
		AttributeGroup rtnAttrGroup = _factory.createAttributeGroup(group);
		return rtnAttrGroup;
	}

	@Override
	public Datafluxdocument createAttributeGroupDefinition(String group) {

		// Create definition
		Datafluxdocument newAttributeDocument = createBaseDocument();

		// Required props for definition to be saved for MDM
		AttributeGroup attrGroup = createAttributeGroup(group);

		// Set MDM version flag on a Prop element
		Prop defaultVersionProp = createProp(VERSION_LABEL, VERSION_DATATYPE, VERSION_VALUE);

		// Set prop and attribute group on definition
		newAttributeDocument.setProp(defaultVersionProp);
		// The base document already carries a version prop. The setProp call just above replaces
		// it with an equal one, so the document still holds exactly one prop. The attribute group
		// is the only new content.
		newAttributeDocument.setAttributeGroup(attrGroup);

		return newAttributeDocument;
	}

	@Override
	public Fields createFields() {
		return _factory.createFields();
	}

	@Override
	public Field createField(String id, String name, String dataType, Integer maxLength, String required, String readOnly,
			String clusterName, String bdnPath, String version, String versionID) {
		return _factory.createField(id, name, dataType, maxLength, required, readOnly, clusterName, bdnPath, version,
				versionID);
	}

	@Override
	public String marshallDatafluxDocumentToString(Datafluxdocument debDocument) throws ValidationException {
		return _factory.marshallDatafluxDocumentToString(debDocument);
	}

	@Override
	public Datafluxdocument unMarshallDatafluxDocumentFromString(String megaBOMMXML) throws ValidationException {
		// A null input returns null instead of throwing, because the factory returns before
		// unmarshalling.
		return _factory.unMarshallDatafluxDocumentFromString(megaBOMMXML);
	}

}
