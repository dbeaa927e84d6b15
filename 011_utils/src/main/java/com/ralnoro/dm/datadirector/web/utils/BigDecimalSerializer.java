package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.ScalarSerializerBase;

public class BigDecimalSerializer extends ScalarSerializerBase<BigDecimal> {

    public BigDecimalSerializer() {
        super(BigDecimal.class);
    }

    private static final BigInteger MAX_BIG_INT = new BigInteger("9007199254740991");
    private static final BigInteger MIN_BIG_INT = new BigInteger("-9007199254740991");

    @Override
    public void serialize(BigDecimal value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {
        BigInteger bigIntVal = value.toBigInteger();

        // if outside the range JavaScript can hold exactly, make it a string:
        if (MAX_BIG_INT.compareTo(bigIntVal) < 0 || MIN_BIG_INT.compareTo(bigIntVal) > 0) {
            jgen.writeString(value.toString());
        }
        // otherwise, make sure we don't lose any more decimal points
        else {
            String str = value.toString();
            boolean isNeg = value.compareTo(new BigDecimal(0)) < 0;
            boolean isPos = !isNeg;
            // when serialized/deserialized, if the string is too long, we lose some decimal data
            if (str.contains(".") && ((isNeg && str.length() > 18) || (isPos && str.length() > 17))) {
                jgen.writeString(value.toString());
            } else {
                jgen.writeNumber(value);
            }
        }
    }
}
