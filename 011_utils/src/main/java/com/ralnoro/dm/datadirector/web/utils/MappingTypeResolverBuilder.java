/*
 * Builds Jackson type serializers and deserializers from settings given through the chained init,
 * inclusion, typeProperty and defaultImpl calls. Each build creates a new
 * MappingClassNameIdResolver from the Spring-injected set of class-map providers, so client class
 * names apply to both writing and reading. PROPERTY inclusion gets the
 * InferCollectionTypeAsProperty pair, and the other inclusion kinds get Jackson's standard
 * classes.
 */
package com.ralnoro.dm.datadirector.web.utils;

import com.ralnoro.dm.datadirector.spi.util.IMidtierToClientClassMapProvider;

import java.util.Collection;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.BeanProperty;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.TypeDeserializer;
import org.codehaus.jackson.map.TypeSerializer;
import org.codehaus.jackson.map.jsontype.NamedType;
import org.codehaus.jackson.map.jsontype.TypeIdResolver;
import org.codehaus.jackson.map.jsontype.TypeResolverBuilder;
import org.codehaus.jackson.map.jsontype.impl.AsArrayTypeDeserializer;
import org.codehaus.jackson.map.jsontype.impl.AsArrayTypeSerializer;
import org.codehaus.jackson.map.jsontype.impl.AsExternalTypeDeserializer;
import org.codehaus.jackson.map.jsontype.impl.AsExternalTypeSerializer;
import org.codehaus.jackson.map.jsontype.impl.AsWrapperTypeDeserializer;
import org.codehaus.jackson.map.jsontype.impl.AsWrapperTypeSerializer;
import org.codehaus.jackson.type.JavaType;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Class can mostly be a copy of {@link StdTypeResolverBuilder}, except that we override the methods
 * that return {@link TypeSerializer}'s and {@link TypeDeserializer}'s.
 */
public class MappingTypeResolverBuilder implements TypeResolverBuilder<MappingTypeResolverBuilder> {

    /*
     * /********************************************************** /* Configuration /**********************************************************
     */

    /**
     * Identifier type to use; NONE means no type information is used.
     */
    protected JsonTypeInfo.Id _idType;

    /**
     * Mechanism to use for including type information
     */
    protected JsonTypeInfo.As _includeAs;

    /**
     * Property name to use for type information, if 'As.PROPERTY' inclusion mechanism is used.
     * Ignored for other inclusion types.
     */
    protected String _typeProperty;

    /**
     * This stays Object.class until defaultImpl() is called; it is passed to every type
     * deserializer built here, and the property deserializer uses it when an object has no type
     * property.
     */
    protected Class<?> _defaultImpl = Object.class;

    /**
     * Filled by Spring field injection; if it stays null, each resolver built here has no name
     * mapping and ids stay plain class names.
     */
    @Autowired
    private Set<IMidtierToClientClassMapProvider> _lookupProviders;

    /*
     * /********************************************************** /*
     * TypeResolverBuilder implementation /**********************************************************
     */

    @Override
    public Class<?> getDefaultImpl() {
        return _defaultImpl;
    }

    @Override
    public TypeSerializer buildTypeSerializer(SerializationConfig config, JavaType baseType, Collection<NamedType> subtypes, BeanProperty property) {
        // An id type of NONE turns type information off; any other id type gets the class-name
        // resolver below.
        if (_idType == JsonTypeInfo.Id.NONE) {
            return null;
        }
        TypeIdResolver idRes = new MappingClassNameIdResolver(baseType, config.getTypeFactory(), _lookupProviders);
        // Enum, collection-like, map-like and primitive base types get no type serializer, so such
        // values are written without a type id; this is why lists and maps reach the client with
        // no container type.
        if (baseType.isEnumType()) {
            return null;
        }
        if (baseType.isCollectionLikeType()) {
            return null;
        }

        if (baseType.isMapLikeType()) {
            return null;
        }

        // No special handling for primitive types, but natural for String
        if (baseType.isPrimitive()) {
            return null;
        }

        // _includeAs must be set through inclusion() before building, because switching on a null
        // enum throws NullPointerException.
        switch (_includeAs) {
            case WRAPPER_ARRAY:
                return new AsArrayTypeSerializer(idRes, property);
            case PROPERTY:
                return new InferCollectionTypeAsPropertyTypeSerializer(idRes, property, _typeProperty);

            case WRAPPER_OBJECT:
                return new AsWrapperTypeSerializer(idRes, property);
            case EXTERNAL_PROPERTY:
                return new AsExternalTypeSerializer(idRes, property, _typeProperty);
        }
        throw new IllegalStateException("Do not know how to construct standard type serializer for inclusion type: " + _includeAs);
    }

    @Override
    public TypeDeserializer buildTypeDeserializer(DeserializationConfig config, JavaType baseType, Collection<NamedType> subtypes, BeanProperty property) {
        if (_idType == JsonTypeInfo.Id.NONE) {
            return null;
        }

        TypeIdResolver idRes = new MappingClassNameIdResolver(baseType, config.getTypeFactory(), _lookupProviders);
        // For a base type of exactly Object the exclusions are skipped, so an untyped property
        // always gets a type deserializer; with PROPERTY inclusion its arrays and untyped objects
        // are read as the default list and map classes.
        if (baseType.getRawClass() != Object.class) {
            if (baseType.isEnumType()) {
                return null;
            }
            if (baseType.isCollectionLikeType()) {
                return null;
            }
            if (baseType.isMapLikeType()) {
                return null;
            }
            if (baseType.isPrimitive()) {
                return null;
            }
        }

        switch (_includeAs) {
            case WRAPPER_ARRAY:
                return new AsArrayTypeDeserializer(baseType, idRes, property, _defaultImpl);
            case PROPERTY:
                // The type property name and default implementation set through the chained calls
                // reach the deserializer here, while it keeps its own ArrayList and HashMap
                // default names.
                return new InferCollectionTypeAsPropertyTypeDeserializer(baseType, idRes, property, _defaultImpl, _typeProperty);
            case WRAPPER_OBJECT:
                return new AsWrapperTypeDeserializer(baseType, idRes, property, _defaultImpl);
            case EXTERNAL_PROPERTY:
                return new AsExternalTypeDeserializer(baseType, idRes, property, _defaultImpl, _typeProperty);
        }
        throw new IllegalStateException("Do not know how to construct standard type serializer for inclusion type: " + _includeAs);
    }

    /*
     * /********************************************************** /* Methods for configuring TypeResolverBuilder
     * instance /**********************************************************
     */

    @Override
    public MappingTypeResolverBuilder init(JsonTypeInfo.Id idType, TypeIdResolver res) {
        // The resolver argument is dropped, because every build creates its own
        // MappingClassNameIdResolver whatever is passed.
        _idType = idType;
        return this;
    }

    @Override
    public MappingTypeResolverBuilder inclusion(JsonTypeInfo.As includeAs) {
        _includeAs = includeAs;
        return this;
    }

    @Override
    public MappingTypeResolverBuilder typeProperty(String propName) {
        _typeProperty = propName;
        return this;
    }

    @Override
    public MappingTypeResolverBuilder defaultImpl(Class<?> defaultImpl) {
        // This replaces the Object.class default; TypeResolverBuilderFactory passes HashMap.class.
        _defaultImpl = defaultImpl;
        return this;

    }
}
