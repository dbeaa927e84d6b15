/*
 * Reads JSON whose type id sits in a property, but picks concrete classes by configured class name
 * when the input carries no id. A JSON array always becomes the default array class, and an object
 * without the type property becomes the default implementation or, failing that, the default map
 * class. The names are turned into deserializers through the inherited _findDeserializer, which
 * uses the type id resolver passed at construction.
 */
package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.BeanProperty;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.jsontype.TypeIdResolver;
import org.codehaus.jackson.map.jsontype.impl.AsPropertyTypeDeserializer;
import org.codehaus.jackson.type.JavaType;
import org.codehaus.jackson.util.TokenBuffer;

public class InferCollectionTypeAsPropertyTypeDeserializer extends AsPropertyTypeDeserializer {


    /**
     * These are class names, not classes; they are resolved only when a deserializer is looked up,
     * so a setter call affects later reads.
     */
    private String _defaultArrayImplClassName = "java.util.ArrayList";
    private String _defaultMapImplClassName = "java.util.HashMap";

    public InferCollectionTypeAsPropertyTypeDeserializer(JavaType bt, TypeIdResolver idRes, BeanProperty property, Class<?> defaultImpl, String typePropName) {
        this(bt, idRes, property, defaultImpl, typePropName, null, null);
    }

    /**
     * A null for either name keeps the matching default above, which is how the five-argument
     * constructor ends up with ArrayList and HashMap.
     */
    public InferCollectionTypeAsPropertyTypeDeserializer(JavaType bt, TypeIdResolver idRes, BeanProperty property, Class<?> defaultImpl, String typePropName, String defaultArrayClass, String defaultMapClass) {
        super(bt, idRes, property, (Class<?>) defaultImpl, typePropName);
        if (defaultArrayClass != null) {
            _defaultArrayImplClassName = defaultArrayClass;
        }
        if (defaultMapClass != null) {
            _defaultMapImplClassName = defaultMapClass;
        }
    }

    public String getDefaultClassForUntypedObjects() {
        return _defaultMapImplClassName;
    }

    public void setDefaultClassForUntypedObjects(String value) {
        _defaultMapImplClassName = value;
    }

    public String getDefaultClassForArrays() {
        return _defaultArrayImplClassName;
    }

    public void setDefaultClassForArrays(String value) {
        _defaultArrayImplClassName = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object deserializeTypedFromArray(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        // No type id is read here: the array always goes to the deserializer for the configured
        // array class, for example java.util.ArrayList by default.
        JsonDeserializer<Object> deser = _findDeserializer(ctxt, _defaultArrayImplClassName);
        Object value = deser.deserialize(jp, ctxt);
        return value;
    }

    @Override
    public Object deserializeTypedFromAny(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
            return deserializeTypedFromArray(jp, ctxt);
        }

        return deserializeTypedFromObject(jp, ctxt);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object _deserializeTypedUsingDefaultImpl(JsonParser jp, DeserializationContext ctxt, TokenBuffer tb) throws IOException, JsonProcessingException {
        // This path runs when the object has no type property; the fallback order is the
        // configured default implementation, then the default map class.
        String defaultClassName = null;
        if (_defaultImpl != null) {
            defaultClassName = _defaultImpl.getRawClass().getName();
        }
        if (defaultClassName == null) {
            defaultClassName = _defaultMapImplClassName;
        }

        JsonDeserializer<Object> deser = _findDeserializer(ctxt, defaultClassName);
        if (deser != null) {
            // The buffer holds the tokens already read while looking for the type property.
            // Closing it with END_OBJECT and chaining it before jp replays a complete object, and
            // nextToken is needed because the new parser starts before its first token.
            if (tb != null) {
                tb.writeEndObject();
                jp = tb.asParser(jp);
                // must move to point to the first event:
                jp.nextToken();

            }
            return deser.deserialize(jp, ctxt);
        }
        return super._deserializeTypedUsingDefaultImpl(jp, ctxt, tb);
    }

}
