package com.ralnoro.dm.datadirector.web.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;

/**
 * Extension of the jackson ObjectMapper that includes custom serializers and deserializers for
 * {@link Date} and {@link Calendar}. The handlers for {@link Date}, {@link Calendar}, {@link Time}
 * and {@link java.sql.Date} get defined here instead of using {@link SerializeWith}and
 * {@link DeserializeWith} annotations on the fields of the middle tier class.
 */
public class CustomObjectMapper extends ObjectMapper {

    public CustomObjectMapper() {
        super();

        SimpleModule module = new SimpleModule("DataDirectorModule", new Version(2, 1, 0, null));
        module.addDeserializer(Date.class, new DateDeserializer());
        module.addDeserializer(Calendar.class, new CalendarDeserializer());

        module.addSerializer(Time.class, new TimeSerializer());
        module.addSerializer(java.sql.Date.class, new SqlDateSerializer());
        module.addSerializer(Calendar.class, new CalendarSerializer());

        module.addSerializer(BigInteger.class, new BigIntSerializer());
        module.addSerializer(BigDecimal.class, new BigDecimalSerializer());
        module.addSerializer(Long.class, new LongSerializer());
        registerModule(module);

        // Don't fail on unknown properties.
        configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
