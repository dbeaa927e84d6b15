package com.ralnoro.dm.datadirector.web.utils;

import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.jsontype.TypeResolverBuilder;
import org.springframework.beans.factory.FactoryBean;

/**
 *
 * Construct a {@link TypeResolverBuilder} so that Jackson can customize the serialization and
 * deserialization of some classes that are abstract at the midtier, but where json that is
 * sent to/back from the client JavaScript needs to be more concrete.
 */

public class TypeResolverBuilderFactory implements FactoryBean<TypeResolverBuilder<?>> {

    private TypeResolverBuilder<MappingTypeResolverBuilder> _builder;

    /**
     * @param builder
     *      - the builder to configure, using "@class" as the type property
     */
    public TypeResolverBuilderFactory(TypeResolverBuilder<MappingTypeResolverBuilder> builder) {
        this(builder, "@class");
    }

    /**
     * @param builder
     *      - the builder to configure
     * @param typeProperty
     *      - the name of the property that will be used to denote the class across the wire
     */
    public TypeResolverBuilderFactory(TypeResolverBuilder<MappingTypeResolverBuilder> builder, String typeProperty) {
        this._builder = builder;
        this._builder.init(JsonTypeInfo.Id.CLASS, null).
            inclusion(JsonTypeInfo.As.PROPERTY).typeProperty(typeProperty).defaultImpl(HashMap.class);
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#getObject()
     */
    @Override
    public TypeResolverBuilder<?> getObject() throws Exception {
        return this._builder;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#getObjectType()
     */
    @Override
    public Class<?> getObjectType() {
        return this._builder.getClass();
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#isSingleton()
     */
    @Override
    public boolean isSingleton() {
        return true;
    }


}
