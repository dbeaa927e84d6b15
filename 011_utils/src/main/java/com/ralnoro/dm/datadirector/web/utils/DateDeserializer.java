/*
 * Walks the remaining fields of a JSON object, parses the one named "value" through the inherited
 * _parseDate helper, and requires END_OBJECT after the last field; CalendarDeserializer follows
 * the same steps.
 */
package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.deser.std.StdDeserializer;

/**
 * Reads a date from the "value" field of a JSON object.
 */
public class DateDeserializer extends StdDeserializer<Date> {

    private static final String _VALUE_FIELD = "value";

    protected DateDeserializer() {
        super(Date.class);
    }

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException {

        Date result = null;
        JsonToken t = parser.getCurrentToken();
        for (; t == JsonToken.FIELD_NAME; t = parser.nextToken()) {
            String paramName = parser.getCurrentName();
            // This step moves onto the field's value; for any other name, the loop's own nextToken
            // steps past that value, and a repeated "value" field overwrites the earlier result.
            t = parser.nextToken();
            if (_VALUE_FIELD.equals(paramName)) {
                result = _parseDate(parser, context);
            }
        }
        if (t != JsonToken.END_OBJECT) {
            throw context.wrongTokenException(parser, t, "Expected END_OBJECT of \"" + _VALUE_FIELD + "\" but found " + t.toString());
        }

        return result;
    }

}
