/*
 * Reads a JSON object with name, type and value fields into a ValidationProperty, normalizing the
 * value to a string according to its type.
 */
package com.ralnoro.svcs.web.data.content;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class ValidationPropertyDeserializer extends JsonDeserializer<ValidationProperty>
{

    @Override
    public ValidationProperty deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException
    {
        ObjectCodec oc = parser.getCodec();
        // Reading the whole object as a tree lets the fields be looked up by name, in any order.
        JsonNode node = oc.readTree( parser );

        String value = null;
        JsonNode valueNode = node.get( "value" );
        String typeString = node.get( "type" ).textValue();
        ValidationPropertyType type = ValidationPropertyType.fromString( typeString );

        // An unknown type or a missing value leaves the value null.
        if ( type != null && valueNode != null )
        {
            switch ( type )
            {
                case INTEGER:
                    // asLong converts numeric text too, so "42" or 42 both give "42"; non-numeric
                    // text gives "0".
                    value = String.valueOf( valueNode.asLong() );
                    break;
                case DECIMAL:
                    // An integral input such as 3 becomes "3.0" here.
                    value = String.valueOf( valueNode.asDouble() );
                    break;
                case BOOLEAN:
                    value = String.valueOf( valueNode.asBoolean() );
                    break;
                default:
                    // textValue is null for non-text nodes, so a number sent for a text-typed
                    // property leaves the value null.
                    value = valueNode.textValue();
                    break;
            }
        }
        String name = node.get( "name" ).textValue();
        return new ValidationProperty( name, value, type );
    }

}
