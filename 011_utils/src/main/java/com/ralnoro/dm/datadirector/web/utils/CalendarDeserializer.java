/*
 * Builds a Calendar from the fields of a JSON object, where the "value" field holds the date and
 * is read by the inherited _parseDate helper; the method throws unless the fields end at
 * END_OBJECT.
 */
package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.deser.std.StdDeserializer;

public class CalendarDeserializer extends StdDeserializer<Calendar> {

    private static final String _VALUE_FIELD = "value";

    protected CalendarDeserializer() {
        super(Calendar.class);
    }

    @Override
    public Calendar deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException {

        Date result = null;
        // The parser must already sit on a FIELD_NAME or on END_OBJECT; at START_OBJECT the loop
        // never runs and the check below throws.
        JsonToken t = parser.getCurrentToken();
        for (; t == JsonToken.FIELD_NAME; t = parser.nextToken()) {
            String paramName = parser.getCurrentName();
            t = parser.nextToken();
            if (_VALUE_FIELD.equals(paramName)) {
                result = _parseDate(parser, context);
            }
        }
        if (t != JsonToken.END_OBJECT) {
            throw context.wrongTokenException(parser, t, "Expected END_OBJECT of \"" + _VALUE_FIELD + "\" but found " + t.toString());
        }

        // With no "value" field the result stays null, and the returned calendar keeps the current
        // time set by new GregorianCalendar(); DateDeserializer returns null in that case.
        Calendar cal = new GregorianCalendar();
        if (result != null) {
            cal.setTimeInMillis(result.getTime());
        }
        return cal;

    }
}
