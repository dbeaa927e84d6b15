/*
 * Writes a BigInteger as a JSON number when it lies within the inclusive bounds below, and as its
 * decimal string otherwise, so that values beyond those bounds reach the JavaScript client without
 * rounding.
 */
package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.math.BigInteger;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.ScalarSerializerBase;

public class BigIntSerializer extends ScalarSerializerBase<BigInteger> {

    public BigIntSerializer() {
        super(BigInteger.class);
    }

    /**
     * Both bounds are inclusive: exactly 9007199254740991 still goes out as a number, while
     * 9007199254740992 fails the compareTo test and is written as the string "9007199254740992".
     */
    private static final BigInteger MAX_BIG_INT = new BigInteger("9007199254740991");
    private static final BigInteger MIN_BIG_INT = new BigInteger("-9007199254740991");

    @Override
    public void serialize(BigInteger value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {

        // if outside the range JavaScript can hold exactly, make it a string:
        if (MAX_BIG_INT.compareTo(value) < 0 || MIN_BIG_INT.compareTo(value) > 0) {
            jgen.writeString(value.toString());
        } else {
            jgen.writeNumber(value);
        }
    }
}
