package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.ScalarSerializerBase;

public class LongSerializer extends ScalarSerializerBase<Long> {

    public LongSerializer() {
        super(Long.class);
    }

    private static final Long MAX_BIG_INT = new Long("9007199254740991");

    @Override
    public void serialize(Long value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {

        // use the ABS of the value so one bound covers both signs; the ABS of
        // Long.MIN_VALUE stays negative, so that case is caught by the < 0 check
        long longVal = Math.abs(value);


        // if outside the range JavaScript can hold exactly, make it a string:
        if (longVal < 0 || MAX_BIG_INT.compareTo(longVal) < 0) {
            jgen.writeString(value.toString());
        } else {
            jgen.writeNumber(value.longValue());
        }
    }
}
