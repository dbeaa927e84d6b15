/*
 * Builds the contentObjectType representation from an ObjectType and its UI descriptor: the id
 * comes from the descriptor, the name from the type, and the label is chosen from the descriptor's
 * localized names for the requested locale. The id, name, label and version fields marshal as
 * attributes, and the links marshal as repeated link elements.
 */
package com.ralnoro.svcs.web.data.types;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * This data element represents the attributes and elements of an <code>ObjectTypeUIDescriptorData</code> resource.
 *
 */
@XmlRootElement(name = "contentObjectType")
public class ObjectTypeUIDescriptorData {
    public static final String MEDIA_TYPE = "application/vnd.sas.content.object.type";
    public static final String MEDIA_TYPE_XML = "application/vnd.sas.content.object.type+xml";
    public static final String MEDIA_TYPE_JSON = "application/vnd.sas.content.object.type+json";
    private static final Locale DEFAULT_LOCALE = Locale.US;
    @XmlAttribute
    public String id;
    @XmlAttribute
    public String name;
    @XmlAttribute
    public String label;
    @XmlAttribute
    public int version = 1;
    private List<Link> links;

    public ObjectTypeUIDescriptorData(ObjectType objectType, ObjectTypeUIDescriptor ui, Locale locale, List<Link> links) {
        this.id = Long.toString(ui.getId());
        this.name = objectType.getName();

        this.links = links;

        // Label fallback runs in order: requested locale (US if null), then US, then the type
        // name. For example, locale fr_FR with only an en_US entry of Folder gives Folder, and an
        // empty set gives the name.
        Properties props = ui.getLocalizedNames();
        if (props == null) {
            this.label = this.name;
        } else {
            Locale tmpLocale = locale;
            if (tmpLocale == null) {
                tmpLocale = DEFAULT_LOCALE;
            }

            // Keys are matched against Locale.toString(), so entries must be written like en_US; a
            // bare language key such as en will not match a locale en_US.
            if (props.containsKey(tmpLocale.toString())) {
                this.label = props.getProperty(tmpLocale.toString());
            } else {
                this.label = props.getProperty(DEFAULT_LOCALE.toString());
            }

            if (this.label == null) {
                this.label = this.name;
            }
        }

    }

    public ObjectTypeUIDescriptorData(ObjectType objectType, ObjectTypeUIDescriptor ui, List<Link> links) {
        this(objectType, ui, null, links);
    }

    public ObjectTypeUIDescriptorData() {
    }

    @XmlElement(name = "link")
    public List<Link> getLinks() {
        return links;
    }
}
