package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.sql.Time;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.SerializerBase;

/**
 * Writes the value as a JSON object whose "value" field holds its time in milliseconds, the form
 * that the date deserializers of this package read.
 */
public class TimeSerializer extends SerializerBase<Time> {

    private static final String _VALUE_FIELD = "value";

    public TimeSerializer() {
        super(Time.class);
    }

    @Override
    public void serialize(Time value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {
        jgen.writeStartObject();
        jgen.writeNumberField(_VALUE_FIELD, value.getTime());
        jgen.writeEndObject();
    }
}
