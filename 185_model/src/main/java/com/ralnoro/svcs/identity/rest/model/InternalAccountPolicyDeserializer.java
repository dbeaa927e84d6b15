/*
 * Reads a policy JSON object into InternalAccountPolicyData by loading it as a tree and copying
 * each of the four known fields that is present. Absent fields keep the values of the new empty
 * policy, and any other keys are ignored.
 */
package com.ralnoro.svcs.identity.rest.model;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.ObjectCodec;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public class InternalAccountPolicyDeserializer extends JsonDeserializer<InternalAccountPolicyData> {

	@Override
	public InternalAccountPolicyData deserialize(JsonParser parser, DeserializationContext context) throws IOException,
			JsonProcessingException {
		
		// Reading the whole object as a tree lets the fields arrive in any order.
		ObjectCodec oc = parser.getCodec();
        JsonNode node = oc.readTree(parser);

        InternalAccountPolicyData data = new InternalAccountPolicyData();
        
        JsonNode nameNode = node.get("name");
        // get returns null only for an absent key; a present non-text value, such as a number or
        // JSON null, gives getTextValue null, so the name is set to null.
        if( nameNode != null ) {
        	String nameValue = nameNode.getTextValue();
        	data.setName(nameValue);
        }
        
        JsonNode exemptNode = node.get("exempt");
        if( exemptNode != null ) {
        	// Only a JSON boolean reads as itself; the string "true" is not a boolean node and
        	// reads as false.
        	boolean exemptValue = exemptNode.getBooleanValue();
        	data.setExempt(exemptValue);
        }
        
        JsonNode expireNode = node.get("expire");
        if( expireNode != null ) {
        	boolean expireValue = expireNode.getBooleanValue();
        	data.setExpire(expireValue);
        }

        JsonNode intervalNode = node.get("interval");
        if( intervalNode != null ) {
        	// Non-numeric values read as 0, and a decimal is truncated, so 30.9 becomes 30.
        	int intervalValue = intervalNode.getIntValue();
        	data.setInterval(intervalValue);
        }
        
        return data;
        
	}

}
