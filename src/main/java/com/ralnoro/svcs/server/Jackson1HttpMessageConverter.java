package com.ralnoro.svcs.server;

import java.io.IOException;
import java.lang.reflect.Type;

import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractGenericHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;

/**
 * JSON bodies read and written with a Jackson 1 mapper (org.codehaus.jackson), for the controllers
 * whose models carry Jackson 1 annotations (such as @JsonDeserialize(as=...) on their interfaces),
 * which Spring 5's Jackson 2 converter does not read.
 */
public class Jackson1HttpMessageConverter extends AbstractGenericHttpMessageConverter<Object> {

    private final ObjectMapper mapper;

    public Jackson1HttpMessageConverter(ObjectMapper mapper) {
        super(MediaType.APPLICATION_JSON, new MediaType("application", "*+json"));
        this.mapper = mapper;
    }

    @Override
    protected boolean supports(Class<?> clazz) {
        // Every class is accepted, so the media type alone decides whether this converter is
        // chosen.
        return true;
    }

    @Override
    public Object read(Type type, Class<?> contextClass, HttpInputMessage input) throws IOException {
        try {
            // constructType keeps a generic type's parameters, so a List of a model reads as that
            // model rather than as maps.
            return mapper.readValue(input.getBody(), mapper.getTypeFactory().constructType(type));
        } catch (JsonProcessingException e) {
            // Only parse and mapping errors become not-readable; other IOExceptions from the body
            // pass through.
            throw new HttpMessageNotReadableException("JSON parse error: " + e.getMessage(), e, input);
        }
    }

    @Override
    protected Object readInternal(Class<?> clazz, HttpInputMessage input) throws IOException {
        return read(clazz, null, input);
    }

    @Override
    protected void writeInternal(Object object, Type type, HttpOutputMessage output) throws IOException {
        // The declared type is ignored; the object's runtime class drives serialisation.
        mapper.writeValue(output.getBody(), object);
    }
}
