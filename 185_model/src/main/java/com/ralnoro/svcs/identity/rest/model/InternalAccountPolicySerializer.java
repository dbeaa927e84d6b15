/*
 * Writes InternalAccountPolicyData as a JSON object that always carries name and exempt, and
 * carries expire and interval only for the policy named passwordExpiration in any letter case.
 * This matches the rule InternalAccountPolicyXmlAdapter uses for XML.
 */
package com.ralnoro.svcs.identity.rest.model;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Package-private; Jackson finds it through the JsonSerialize annotation on
 * InternalAccountPolicyData.
 */
class InternalAccountPolicySerializer extends JsonSerializer<InternalAccountPolicyData> {
	@Override
     public void serialize(InternalAccountPolicyData policyData, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException, JsonProcessingException {
         
		jsonGenerator.writeStartObject();

		jsonGenerator.writeStringField("name", policyData.getName());

		jsonGenerator.writeFieldName("exempt");
		jsonGenerator.writeBoolean(policyData.isExempt());
		
		// Expects a non-null name. "PASSWORDEXPIRATION" also matches and gets four fields; any
		// other name gets only two, so reading it back through the deserializer leaves expire and
		// interval at their defaults.
		if (policyData.getName().equalsIgnoreCase("passwordExpiration")) {

			jsonGenerator.writeFieldName("expire");
			jsonGenerator.writeBoolean(policyData.isExpire());
			jsonGenerator.writeFieldName("interval");
			jsonGenerator.writeNumber(policyData.getInterval());

		}

		jsonGenerator.writeEndObject();

     }
}
