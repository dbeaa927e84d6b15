/*
 * Writes type information as a property inside JSON objects and leaves arrays bare, with brackets
 * only, so the container class is not sent and the reading side falls back to its default array
 * class. Scalars whose class name is outside java.lang and java.math are wrapped in an object
 * holding the type id and a "value" field. The scalar suffix closes that object under the same
 * test.
 */
package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.BeanProperty;
import org.codehaus.jackson.map.jsontype.TypeIdResolver;
import org.codehaus.jackson.map.jsontype.impl.AsPropertyTypeSerializer;

public class InferCollectionTypeAsPropertyTypeSerializer extends AsPropertyTypeSerializer {

    public InferCollectionTypeAsPropertyTypeSerializer(TypeIdResolver idRes, BeanProperty property, String propName) {
        super(idRes, property, propName);
    }

    /*
     * Array type serializer will just write out a standard array start marker;
     * the container type is not exposed.
     */

    @Override
    public void writeTypePrefixForArray(Object value, JsonGenerator jgen) throws IOException, JsonProcessingException {
        jgen.writeStartArray();
    }

    @Override
    public void writeTypePrefixForArray(Object value, JsonGenerator jgen, Class<?> type) throws IOException, JsonProcessingException {
        jgen.writeStartArray();
    }

    @Override
    public void writeTypePrefixForScalar(Object value, JsonGenerator jgen) throws IOException, JsonProcessingException {
        if (value != null) {
            // getCanonicalName is null for anonymous and local classes, and such values get no
            // wrapper at all; a byte[] has the canonical name "byte[]" and is wrapped.
            String className = value.getClass().getCanonicalName();
            // watchout for null classnames
            if (className != null && !className.startsWith("java.lang") && !className.startsWith("java.math")) {
                writeTypePrefixForObject(value, jgen);
                // The object prefix has already written "value" for dates, times, calendars and
                // byte arrays that have a non-null id, so the field name is written here only in
                // the other cases and never twice.
                if (_idResolver.idFromValue(value) == null || !(value instanceof Date || value instanceof Time || value instanceof Calendar || value instanceof byte[])) {
                    jgen.writeFieldName("value");
                }
            }
        }
    }

    @Override
    public void writeTypePrefixForScalar(Object value, JsonGenerator jgen, Class<?> type) throws IOException, JsonProcessingException {
        writeTypePrefixForObject(value, jgen, type);
    }

    @Override
    public void writeTypeSuffixForArray(Object value, JsonGenerator jgen) throws IOException, JsonProcessingException {
        jgen.writeEndArray();
    }

    @Override
    public void writeTypePrefixForObject(Object value, JsonGenerator jgen) throws IOException, JsonProcessingException {
        jgen.writeStartObject();
        String classId = _idResolver.idFromValue(value);

        // dates, times, calendars and byte arrays get the type id and a "value" field;
        // java.util types get no type id, everything else gets one
        if (classId != null && (value instanceof Date || value instanceof java.sql.Time || value instanceof Calendar || value instanceof byte[])) {
            jgen.writeStringField(_typePropertyName, classId);
            jgen.writeFieldName("value");
        }

        else if (classId == null || (!classId.startsWith("java.util"))) {
            // For example, a HashMap whose id is "java.util.HashMap" gets no type property here
            // and is read back through the default map class.
            jgen.writeStringField(_typePropertyName, classId);
        }

    }

    @Override
    public void writeTypeSuffixForScalar(Object value, JsonGenerator jgen) throws IOException, JsonProcessingException {
        if (value != null) {
            String className = value.getClass().getCanonicalName();
            // watchout for null classnames
            if (className != null && !className.startsWith("java.lang") && !className.startsWith("java.math")) {
                // This test must stay the same as the one in the scalar prefix, or the wrapper
                // object would be left open or closed twice.
                writeTypeSuffixForObject(value, jgen);
            }
        }
    }

}
