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
 * Factory that controls all creation of objects required for export and import of MDM entity definitions.
 * 
 * Implemented responsibilities:<br>
 * * Marshall / Unmarshall XML objects, check correct validation information is supplied for processing<br>
 * 
 * 
 */
public interface IEntityDefinitionObjectFactory {

	/**
	 * Dataflux Document definition object, root element of data structure
	 * <pre>{@code
	 *		<?xml version="1.0" encoding="UTF-8"?>
	 *		<datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 * }</pre>
	 * root element of the definition export
	 * @return Dataflux document generated from MDM data
	 */
	public Datafluxdocument createDataFluxDocument();

	/**
	 * Entity definition document prop element
	 * <pre>{@code
	 *		<prop name="_MDMVERS">
	 *			<value dtype="String">2.0</value>
	 *		</prop>
	 * }</pre>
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
	 * <pre>{@code
	 * 		<entity 
	 * 			bdnpath="/BASE" version="1370631650190" versionID="V1" 
	 * 			type="ACCNT_NO" 
	 * 			locale="en_US_SAS" 
	 * 			task="DEFINITION" 
	 * 			description="Generated: ..." 
	 * 			note="Entity type definition for MDM">
	 * }</pre>
	 * 
	 * @param entityType
	 *            Entity Type, typically all capitals with words separated by underscore characters; must be unique across MDM table;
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
	 * @return New Entity element for Dataflux Document DOM
	 */
	public Entity createEntity(String entityType, String entityLocale, String entityTask, String entityDescription,
			String entityNote, String bndPath, String version, String versionID);

	/**
	 * Attribute group definition for MDM is wrapped by an attribute group element
	 * <pre>{@code
	 * 		<attribGroup 
	 * 			bdnpath="/BASE" version="1370631650190" versionID="V1" 
	 * 			group="BILLING_1" 
	 * }</pre>
	 * @param group Attribute group name, present to tell the client the group of all exported field definitions contained as members of this attribute group
	 * @return New Attribute group element for Dataflux Document DOM
	 */
	public AttributeGroup createAttributeGroup(String group);

	/**
	 * Factory will create a fields container for attributes
	 * <pre>{@code
	 * 		<fields>
	 * }</pre>
	 * @return New Fields element for Dataflux Document DOM
	 */
	public Fields createFields();

	/**
	 * A MetaData field for MDM definition
	 * <pre>{@code
	 * <fields>
	 * 		<field 
	 * 			bdnpath="/BASE" version="1370596904070" versionID="V1" 
	 * 			id="AMOUNT" 
	 * 			name="AMOUNT" 
	 * 			datatype="double" 
	 * 			maxlen="0" 
	 * 			required="false" readonly="false" clusterName="TRANSACTION" 
	 * 		/>
	 * }</pre>
	 * 
	 * @return New Field element for Dataflux Document DOM
	 */
	public Field createField(String id, String name, String dataType, Integer maxLength, String required, String readOnly,
			String clusterName, String bdnPath, String version, String versionID);

	/**
	 * Marshaller for model objects
	 * 
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 *     <entity type="INSURED" locale="en_US_SAS" task="DEFINITION" 
	 *     description="Generated: ..." 
	 *     note="Entity type definition for MDM">
	 *         <fields>
	 *             <field id="FirstName" name="FirstName" datatype="string" maxlen="0" required="false" readonly="false" clusterName="CLU1"/>
	 *         </fields>
	 *     </entity>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param debDocument
	 *            Document to marshall
	 * @return XML representation of the document
	 * @throws ValidationException
	 *             Indicates errors during marshalling
	 */
	public String marshallDatafluxDocumentToString(Datafluxdocument debDocument) throws ValidationException;

	/**
	 * Unmarshaller for input metadata for populating domain objects
	 * 
	 * Note: the current metadata XSD requires that all attributes in any metadata are mandatory and should have values
	 * 
	 * <pre>
	 * {@code
	 * <datafluxdocument documenttype="rawdata" documentversion="1.0" userAgent="DataFluxServer/2.0">
	 *     <entity type="INSURED" locale="en_US_SAS" task="DEFINITION" 
	 *     description="Generated: ..." 
	 *     note="Entity type definition for MDM">
	 *         <fields>
	 *             <field id="FirstName" name="FirstName" datatype="string" maxlen="0" required="false" readonly="false" clusterName="CLU1"/>
	 *         </fields>
	 *     </entity>
	 * </datafluxdocument>
	 * }
	 * </pre>
	 * 
	 * @param xml
	 *            XML as string input
	 * @return Unmarshalled document, or null for null input
	 * @throws ValidationException
	 *             Indicates errors during unmarshalling
	 */
	public Datafluxdocument unMarshallDatafluxDocumentFromString(String xml) throws ValidationException;

}
