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
 * Interface that manages the creation and integrity of model objects in the process for generating export and import content for meta data export and import.
 * 
 *  * Implemented responsibilities:<br>
 * * Use the entity definition model objects created by the implementation of the {@code IEntityDefinitionObjectFactory}; implementer should
 * contain a factory of this type, use it to create objects in the methods, then return them<br>
 * 
 * 
 */
public interface IEntityDefinitionObjectService {

	/**
	 * @return Factory used to create the model objects
	 */
	public IEntityDefinitionObjectFactory getObjectFactory();

	/**
	 * Create DataFlux document element root
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
<?xml version="1.0" encoding="UTF-8"?>
<datafluxdocument documentformat="CSV" documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0" xsi:noNamespaceSchemaLocation="EntityDefinitions.xsd" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
		<< ... >>
</datafluxdocument>
<<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * 
	 * @return {@link Datafluxdocument} root element for XML export schema
	 */
	public Datafluxdocument createDataFluxDocument();

	/**
	 * Entity definition document prop element
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
		<prop name="_MDMVERS">
			<value dtype="String">2.0</value>
		</prop>
<<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * Used for both entity and attribute group MDM definitions, represents special MDM-specific definition version properties for integrity checking, MDM loading
	 * 
	 * @param name
	 *            Entity definition property label
	 * @param dataType
	 *            Entity definition property value data type
	 * @param value
	 *            Entity definition property value
	 * @return Prop element containing name, value and data type for Datafluxdocument DOM
	 */
	public Prop createProp(String name, String dataType, BigDecimal value);

	/**
	 * Entity definition for MDM is wrapped by an entity element
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
 		<entity 
 			bdnpath="/BASE" version="1370631650190" versionID="V1" 
 			type="ACCNT_NO" 
 			locale="en_US_SAS" 
 			task="DEFINITION" 
 			description="Generated: ..." 
 			note="Entity type definition for MDM">
 <<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * @param entityType
	 *            Entity Type, typically all capitals with words separated by underscore characters; must be unique across MDM table;
	 * @param entityLocale
	 *            Entity locale, default 'en' version of US English locale is used to label the unique label for this entity type (specified in SAS exports as en_us_SAS)
	 * @param entityTask
	 *            Entity definition task description, always set as 'DEFINITION' for entity definitions, used internally by MDM operations
	 * @param entityDescription
	 *            Entity export description
	 * @param entityNote
	 *            Entity definition internal notes, always set as 'Entity type definition for MDM' for entity definitions, used internally by MDM operations
	 * @param bndPath
	 *            BDN path
	 * @param version
	 *            BDN version
	 * @param versionID
	 *            BDN Version ID
	 * @return New Entity element for Dataflux Document DOM
	 */
	public Entity createEntity(String entityType, String entityLocale, String entityTask, String entityDescription,
			String entityNote, String bndPath, String version, String versionID);

	/**
	 * Attribute group definition for MDM is wrapped by an attribute group element
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
 		<attribGroup 
 			bdnpath="/BASE" version="1370631650190" versionID="V1" 
 			group="BILLING_1" 
 		/>
<<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * @param group
	 *            Attribute group name, present to tell the client the group of all exported field definitions contained as members of this attribute group
	 * @return New Attribute group element for Dataflux Document DOM
	 */
	public AttributeGroup createAttributeGroup(String group);

	/**
	 * Factory will create a fields container for attributes
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
 		<fields>
<<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * @return New Fields element for Dataflux Document DOM
	 */
	public Fields createFields();

	/**
	 * A MetaData field for MDM definition
	 * 
<<<<<<<<! BEGIN SAMPLE !>>>>>>>>
 		<field 
 			bdnpath="/BASE" version="1370631650190" versionID="V1" 
 			id="ACCNT_NO" 
 			name="ACCNT_NO" 
 			datatype="string" 
 			maxlen="0" 
 			required="false" readonly="false" clusterName="" 
 			>
<<<<<<<<! END SAMPLE !>>>>>>>>
	 * 
	 * @return New Field element for Dataflux Document DOM
	 */
	public Field createField(String id, String name, String dataType, Integer maxLength, String required, String readOnly,
			String clusterName, String bdnPath, String version, String versionID);

	/**
	 * Creates the base document carrying the MDM version prop
	 * <p>
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 * 		<prop name="_MDMVERS">
	 * 		</prop>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @return Dataflux document with the version prop set
	 */
	public Datafluxdocument createBaseDocument();

	/**
	 * Creates an entity definition document for MDM
	 * 
	 * <p>
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 * 		<prop name="_MDMVERS">
	 * 		</prop>
	 *     <entity type="" locale="en_US_SAS" task="DEFINITION" 
	 *     description="Generated: ..." 
	 *     note="Entity type definition for MDM">
	 * 		...
	 *     </entity>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param entityType
	 *            Entity Type, typically all capitals with words separated by underscore characters; must be unique across MDM
	 *            table;
	 * @param entityLocale
	 *            Entity locale, default 'en' version of US English locale is used to label the unique label for this entity type
	 * @param entityTask
	 *            Entity definition task description, always set as 'DEFINITION' for entity definitions, used internally by MDM operations
	 * @param entityDescription
	 *            Entity export description
	 * @param entityNote
	 *            Entity definition internal notes, always set as 'Entity type definition for MDM' for entity definitions, used internally by MDM operations
	 * @param bndPath
	 *            BDN path
	 * @param version
	 *            BDN version
	 * @param versionID
	 *            BDN Version ID
	 * @return Dataflux Document DOM representation of the entity definition
	 */
	public Datafluxdocument createEntityDefinition(String entityType, String entityLocale, String entityTask,
			String entityDescription, String entityNote, String bndPath, String version, String versionID);

	/**
	 * Creates an attribute group for definition for MDM
	 * 
	 * <p>
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 * 		<prop name="_MDMVERS">
	 * 		</prop>
	 *     <attribGroup group="TRANSACTION_ATTRIBUTES">
	 * 		...
	 *     </attribGroup>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param group
	 *            Attribute group name required for MDM definition
	 * @return Datafluxdocument containing Attribute group based on name
	 */
	public Datafluxdocument createAttributeGroupDefinition(String group);

	/**
	 * Marshall an entity definition document to string output
	 * 
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 *     <entity type="" locale="en_US_SAS" task="DEFINITION" 
	 *     description="Generated: ..." 
	 *     note="Entity type definition for MDM">
	 * 		...
	 *     </entity>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param theObject
	 *            Document to marshall
	 * 
	 * @return XML representation of the document
	 * @throws ValidationException
	 *             Indicates errors during marshalling of the document
	 */
	public String marshallDatafluxDocumentToString(Datafluxdocument theObject) throws ValidationException;

	/**
	 * Unmarshall an entity definition from string input
	 * 
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 * 		<prop name="_MDMVERS">
	 * 		</prop>
	 *     <entity type="PRODUCT_DISCOUNT" locale="en_US_SAS" task="DEFINITION" 
	 *     description="Generated: ..." 
	 *     note="Entity type definition for MDM">
	 *     </entity>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param theXML
	 *            XML as string input
	 * 
	 * @return Unmarshalled representation of XML input
	 * @throws ValidationException
	 *             Indicates validation errors during unmarshalling of input
	 */
	public Datafluxdocument unMarshallDatafluxDocumentFromString(String theXML) throws ValidationException;

}
