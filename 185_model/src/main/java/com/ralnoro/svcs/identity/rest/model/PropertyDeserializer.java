/*
 * Builds PropertyData from a JSON object read as a tree. It first resolves the type text to
 * IdentityProperty.Type. It then converts each element of the value array into that type's string
 * form, and only after that checks for a name and copies name, category and type. Because type and
 * value are read before the name check, problems with them surface first.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.IdentityProperty;
import com.ralnoro.svcs.identity.client.InvalidRequestException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.ObjectCodec;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public class PropertyDeserializer extends JsonDeserializer<PropertyData>  {

	@Override
	public PropertyData deserialize(JsonParser parser, DeserializationContext context) throws IOException,
			JsonProcessingException {
		ObjectCodec oc = parser.getCodec();
        JsonNode node = oc.readTree(parser);
		String value;
		List<String> values = new ArrayList<String>();
		JsonNode valueNode = node.get("value");
		// A missing type key makes get return null, so this call throws before the name is
		// checked.
		String typeValue = node.get("type").getTextValue();
		IdentityProperty.Type type = IdentityProperty.Type.fromString(typeValue);
		
		// When fromString gives null no values are read and the property gets an empty list;
		// otherwise a value key must be present.
		if (type != null) {
			// getElements gives nothing for a non-array node, so a single scalar such as 5 yields
			// no values.
			Iterator<JsonNode> iter = valueNode.getElements();
			while (iter.hasNext()) {
				JsonNode element = iter.next();
				value = getValue(element, type);
				values.add(value);
			}
		}
		
        JsonNode nameNode = node.get("name");
        JsonNode categoryNode = node.get("category");
        // The name is required; category is optional.
        if (nameNode == null) {
    		throw new InvalidRequestException("The property name is required.", 0);
        }
        
        PropertyData data = new PropertyData();
        data.setName(nameNode.getTextValue());
        // A missing category keeps the new property's default.
        if (categoryNode != null) {
            data.setCategory(categoryNode.getTextValue());
        }
        // The raw type text is stored and resolved again by setPropertyType.
        data.setPropertyType(typeValue);
        data.setValues(values);
        
        return data;
	}

	/**
	 * Normalises one element to its string form for the type. For INTEGER, 3.7 becomes "3" and
	 * unparseable text becomes "0". For DECIMAL, 5 becomes "5.0". For BOOLEAN, the text "true" or
	 * a non-zero number becomes "true". Any other type keeps text as it is, and a number gives
	 * null.
	 */
	private String getValue(JsonNode valueNode, IdentityProperty.Type type) {
        String value;
        
		switch (type) {
		case INTEGER:
			value = String.valueOf(valueNode.asLong());
			break;
		case DECIMAL:
			value = String.valueOf(valueNode.asDouble());
			break;
		case BOOLEAN:
			value = String.valueOf(valueNode.asBoolean());
			break;
		default:
			value =  valueNode.getTextValue();
			break;
		}
		
		return value;
	}

}
