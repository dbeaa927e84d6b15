/*
 * Builds the model elements of an entity definition document and converts a Datafluxdocument to
 * and from an XML string. Each create method takes an empty element from the inherited generated
 * factory and copies its arguments onto it. Marshalling and unmarshalling go through two injected
 * Spring OXM fields that share the qualifier "entityDefinition_marshaller", so both must be
 * injected before either conversion runs. Every mapping, validation or I/O failure is logged and
 * rethrown as a checked ValidationException.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.AttributeGroup;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Datafluxdocument;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Entity;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Field;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.ObjectFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Prop;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.bind.ValidationException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.ValidationFailureException;
import org.springframework.oxm.XmlMappingException;

/**
 * Factory for producing entity definitions, marshalling to-and-from XML
 * 
 * 
 */
public class EntityDefinitionObjectFactory extends ObjectFactory implements IEntityDefinitionObjectFactory {

	/**
	 * Standard slf4j private logger
	 */
	private Logger _logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Marshaller set from injection
	 */
	@Autowired
	@Qualifier("entityDefinition_marshaller")
	private Marshaller _marshaller = null;

	/**
	 * Unmarshaller set from injection
	 */
	@Autowired
	@Qualifier("entityDefinition_marshaller")
	private Unmarshaller _unmarshaller = null;

	/**
	 * Default field construction
	 */
	public EntityDefinitionObjectFactory() {
		super();
	};

	@Override
	public Datafluxdocument createDataFluxDocument() {
		// The interface method spells DataFlux with a capital F, while the inherited generated
		// method does not; this override bridges the two names.
		return super.createDatafluxdocument();
	}

	@Override
	public Prop createProp(String name, String dataType, BigDecimal value) {
		// A Prop holds its value in a separate Value element that also carries the data type. The
		// service calls this with ("_MDMVERS", "String", 2.0), which gives a prop named _MDMVERS
		// wrapping a value of 2.0 with dtype String.
		Prop rtnProp = super.createProp();
		rtnProp.setName(name);
		Value rtnValue = super.createValue();
		rtnValue.setDtype(dataType);
		rtnValue.setValue(value);
		rtnProp.setValue(rtnValue);
		return rtnProp;
	}

	@Override
	public Entity createEntity(String type, String locale, String task, String description, String note,
			String businessNetworkPath, String version, String versionID) {
		Entity rtnEntity = super.createEntity();
		rtnEntity.setType(type);
		rtnEntity.setLocale(locale);
		rtnEntity.setTask(task);
		rtnEntity.setDescription(description);
		rtnEntity.setNote(note);

		// The business network path argument is stored as the element's bdn path.
		rtnEntity.setBdnPath(businessNetworkPath);
		rtnEntity.setVersion(version);
		rtnEntity.setVersionID(versionID);
		return rtnEntity;
	}

	@Override
	public AttributeGroup createAttributeGroup(String group) {
		AttributeGroup rtnAttrGroup = super.createAttributeGroup();
		rtnAttrGroup.setGroup(group);
		return rtnAttrGroup;
	}

	@Override
	public Field createField(String id, String name, String dataType, Integer maxLength, String required, String readOnly,
			String clusterName, String bdnPath, String version, String versionID) {

		// Arguments are copied as given, with no checks; a null maxLength stays null on the field.
		Field rtnField = super.createField();

		rtnField.setId(id);
		rtnField.setName(name);
		rtnField.setDataType(dataType);
		rtnField.setMaxLength(maxLength);
		rtnField.setRequired(required);
		rtnField.setReadOnly(readOnly);
		rtnField.setClusterName(clusterName);

		rtnField.setBdnPath(bdnPath);
		rtnField.setVersion(version);
		rtnField.setVersionID(versionID);

		return rtnField;
	}

	/**
	 * @see com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.IEntityDefinitionObjectFactory#marshallDatafluxDocumentToString(com.ralnoro.svcs.dm.businessdata.transport.server.serialization.
	 * entitydefinitions.model.Datafluxdocument)
	 */
	@Override
	public String marshallDatafluxDocumentToString(Datafluxdocument debDocument) throws ValidationException {
		// This empty value is never returned, because every failure path below throws.
		String rtnValue = "";

		// Marshal to XML
		ByteArrayOutputStream osTgtXMLStream = new ByteArrayOutputStream();

		try {

			// The marshaller writes bytes, and the next line decodes them as UTF-8, so its output
			// encoding must be UTF-8 or non-ASCII text will decode wrongly.
			_marshaller.marshal(debDocument, new StreamResult(osTgtXMLStream));
			rtnValue = osTgtXMLStream.toString("UTF-8");

		} catch (ValidationFailureException e) {
			// ValidationFailureException extends XmlMappingException, so it has to be caught
			// first; reversing the two catches would not compile.
			_logger.error("Error validating resources from string input: ", e);
			throw new ValidationException(e);
		} catch (XmlMappingException e) {
			_logger.error("Error marshalling DataFlux Document to string", e);
			throw new ValidationException(e);
		} catch (IOException e) {
			// Also covers an unsupported encoding from the UTF-8 decode.
			_logger.error("Error marshalling DataFlux Document to string", e);
			throw new ValidationException(e);
		}

		return rtnValue;
	}

	@Override
	public Datafluxdocument unMarshallDatafluxDocumentFromString(String xml) throws ValidationException {

		Datafluxdocument rtnValue = null;

		// If null input string return null output
		if (null == xml) {
			// Only null takes this early return; an empty string still goes to the unmarshaller,
			// which fails, and that failure is wrapped as a ValidationException.
			return rtnValue;
		}

		// Unmarshall data from XML, it is expected that the datafluxDocument is
		// the root element of the unmarshalled data
		StringReader stringReader = null;
		try {

			stringReader = new StringReader(xml);
			// The cast expects the root element to map to Datafluxdocument. Any other root type
			// raises a ClassCastException, which none of the catches below handle.
			rtnValue = (Datafluxdocument) _unmarshaller.unmarshal(new StreamSource(stringReader));

		} catch (ValidationFailureException e) {
			// The whole input XML is written to the error log, so large inputs produce large log
			// entries.
			_logger.error("Error validating resources from string input: " + xml, e);
			throw new ValidationException(e);
		} catch (XmlMappingException e) {
			_logger.error("Error unmarshalling resources from string input: " + xml, e);
			throw new ValidationException(e);
		} catch (IOException e) {
			_logger.error("Error unmarshalling resources from string input: " + xml, e);
			throw new ValidationException(e);
		} finally {
			if (null != stringReader) {
				// Runs on both success and failure; the null check covers a failure that happens
				// before the reader is assigned.
				stringReader.close();
			}
		}

		return rtnValue;
	}
}
