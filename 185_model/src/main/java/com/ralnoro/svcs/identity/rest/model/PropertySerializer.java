/*
 * Writes PropertyData as a JSON object with name, category and type as strings and, when the
 * values list is non-null, a value array. The element kind of that array follows the type: numbers
 * for INTEGER and DECIMAL, booleans for BOOLEAN and strings otherwise. Values are held as strings,
 * so each one is parsed back on the way out, mirroring the conversion in PropertyDeserializer.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.IdentityProperty;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Package-private; Jackson finds it through the JsonSerialize annotation on PropertyData.
 */
class PropertySerializer extends JsonSerializer<PropertyData> {
	
	@Override
    public void serialize(PropertyData property, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException, JsonProcessingException {
        
		jsonGenerator.writeStartObject();
		String typeValue = property.getPropertyType();
		// Resolved once here and used only to choose the array writer.
		IdentityProperty.Type type = IdentityProperty.Type.fromString(typeValue);
		
		jsonGenerator.writeStringField("name", property.getName());
		// A null category or type is written as JSON null, so these keys are always present.
		jsonGenerator.writeStringField("category", property.getCategory());
		jsonGenerator.writeStringField("type", typeValue);
		
		List<String> values = property.getValues();
		// A null list leaves the value key out entirely; an empty list writes [].
		if (values != null) {
			writeArray(jsonGenerator, type, values);
		}
        
        jsonGenerator.writeEndObject();

    }
	
	private void writeArray(JsonGenerator jsonGenerator, IdentityProperty.Type type, List<String> values) throws JsonGenerationException,
			IOException {

		jsonGenerator.writeFieldName("value");
		jsonGenerator.writeStartArray();
		
		// Needs a type that fromString resolves to non-null, since switching on a null enum throws
		// NullPointerException.
		switch (type) {
		
		case INTEGER:
			writeIntegerArray(jsonGenerator, values);
			break;
		case DECIMAL:
			writeDoubleArray(jsonGenerator, values);
			break;
		case BOOLEAN:
			writeBooleanArray(jsonGenerator, values);
			break;
		default:
			writeStringArray(jsonGenerator, values);
			break;
		}
		
		jsonGenerator.writeEndArray();
	}

	/**
	 * Only long text is accepted, matching the longs the deserializer stores. "2.0" throws
	 * NumberFormatException.
	 */
	private void writeIntegerArray(JsonGenerator jsonGenerator, List<String> values)
			throws JsonGenerationException, NumberFormatException, IOException {
		for (String value : values) {
			jsonGenerator.writeNumber(Long.parseLong(value));
		}
	}

	private void writeDoubleArray(JsonGenerator jsonGenerator, List<String> values)
			throws JsonGenerationException, NumberFormatException, IOException {
		for (String value : values) {
			// Any text Double accepts is allowed, so "2" is written as 2.0 and "1e3" as 1000.0.
			jsonGenerator.writeNumber(Double.parseDouble(value));
		}
	}
	
	private void writeBooleanArray(JsonGenerator jsonGenerator, List<String> values)
			throws JsonGenerationException, IOException {
		for (String value : values) {
			// parseBoolean ignores case for "true"; any other text, including null, is written as
			// false.
			jsonGenerator.writeBoolean(Boolean.parseBoolean(value));
		}
	}
	
	private void writeStringArray(JsonGenerator jsonGenerator, List<String> values)
			throws JsonGenerationException, IOException {
		for (String value : values) {
			// A null entry is written as JSON null.
			jsonGenerator.writeString(value);
		}
	}

}
