/*
 * Adapts an IdentityProvider for XML binding. The id, name, default flag, capabilities, supported
 * types and properties are all read from and written into the wrapped provider. On the way out,
 * capability and supported-type enums become their string values and identity properties become
 * PropertyData; on the way in they are converted back. Links and the version attribute live on
 * this object rather than on the provider.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.identity.client.IdentityProperty;
import com.ralnoro.svcs.identity.client.IdentityProvider;
import com.ralnoro.svcs.identity.client.IdentityProvider.Capability;
import com.ralnoro.svcs.identity.client.IdentityType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates data for a {@link IdentityProvider}
 */
@XmlRootElement(name = "provider")
public class ProviderData {

    protected IdentityProvider provider;
    protected List<Link> links;
    /**
     * Written as an attribute of the provider element and defaults to 1. It is not stored on the
     * wrapped provider.
     */
    protected int version = 1;

    /**
     * JAXB uses this constructor when unmarshalling; the fresh provider gives the delegating
     * setters something to write into.
     */
    public ProviderData() {
        this(new IdentityProvider());
    }

    public ProviderData(IdentityProvider provider) {
        this(provider, new ArrayList<Link>());
    }

    /**
     * The list is kept as given, so a later addLink changes the caller's list too.
     */
    public ProviderData(IdentityProvider provider, List<Link> links) {
        this.provider = provider;
        this.links = links;
    }

    @XmlElement
    public String getId() {
        return provider.getId();
    }

    public void setId(String id) {
        provider.setId(id);
    }


    @XmlElement
    public String getName() {
        return provider.getName();
    }

    public void setName(String name) {
        provider.setName(name);
    }


    @XmlElement
    public boolean isDefault() {
        return provider.isDefault();
    }

    public void setDefault(boolean isDefault) {
        provider.setDefault(isDefault);
    }

    @XmlElementWrapper(name = "capabilities")
    @XmlElement(name = "capability")
    public List<String> getCapabilities() {
        // A null list returns null, so JAXB omits the capabilities wrapper. Otherwise each enum
        // becomes its value() string in the same order, so two capabilities give a two-string
        // list.
        List<Capability> capabilities = provider.getCapabilities();
        if (capabilities == null)
            return null;

        List<String> values = new ArrayList<String>(capabilities.size());
        for (Capability capability : capabilities) {
            values.add(capability.value());
        }

        return values;
    }

    public void setCapabilities(List<String> values) {
        if (values == null)
            return;

        // A new list is built and handed to the provider in one call, replacing what was set
        // before. A null argument leaves the provider untouched.
        List<Capability> capabilities = new ArrayList<Capability>(values.size());

        for (String value : values) {
            capabilities.add(Capability.fromString(value));
        }
        provider.setCapabilities(capabilities);
    }

    @XmlElementWrapper(name = "supportedTypes")
    @XmlElement(name = "supportedType")
    public List<String> getSupportedTypes() {
        List<IdentityType> types = provider.getSupportedTypes();
        if (types == null)
            return null;

        List<String> values = new ArrayList<String>(types.size());
        for (IdentityType type: types) {
            values.add(type.value());
        }

        return values;
    }

    public void setSupportedTypes(List<String> values) {
        if (values == null)
            return;

        // This follows the same conversion as capabilities but uses IdentityType.fromValue.
        List<IdentityType> types = new ArrayList<IdentityType>(values.size());

        for (String value : values) {
            types.add(IdentityType.fromValue(value));
        }
        provider.setSupportedTypes(types);
    }


    @XmlAttribute
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void addLink(Link link) {
        // setLinks may have stored null, so the list is created on demand.
        if (links == null)
            links = new ArrayList<Link>();
        links.add(link);
    }

    @XmlElementWrapper(name = "properties")
    @XmlElement(name = "property")
    public List<PropertyData> getProperties() {
        List<IdentityProperty> properties = provider.getProperties();
        if (properties == null)
            return null;

        List<PropertyData> data = new ArrayList<PropertyData>(properties.size());
        for (IdentityProperty property : properties ) {
            data.add(new PropertyData(property));
        }

        return data;
    }

    public void setProperties(List<PropertyData> properties) {
        // Null or empty input changes nothing. Otherwise entries go one by one to addProperty
        // instead of replacing the provider's list.
        if ((properties == null) || (properties.isEmpty()))
            return;

        for (PropertyData data : properties) {
            provider.addProperty(data.toProperty());
        }
    }


}
