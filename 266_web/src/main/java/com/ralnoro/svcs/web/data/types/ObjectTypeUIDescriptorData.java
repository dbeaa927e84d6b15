/*
 * Builds the JAXB-bound contentObjectType representation of an object type from its ObjectType and
 * UI descriptor, picking a display label for a locale and carrying REST links the caller supplies.
 * The four-argument constructor does all the work; the three-argument one passes a null locale to
 * it, and the no-argument one exists for JAXB.
 */
package com.ralnoro.svcs.web.data.types;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "contentObjectType")
public class ObjectTypeUIDescriptorData {

    public static final String MEDIA_TYPE = "application/vnd.sas.content.object.type";
    public static final String MEDIA_TYPE_XML = MEDIA_TYPE + "+xml";
    public static final String MEDIA_TYPE_JSON = MEDIA_TYPE + "+json";
    /**
     * Used when the locale is null, so the three-argument constructor always looks up US names.
     */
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

    /**
     * build a XML representation of the content object type
     *
     * @param objectType ObjectType instance
     * @param ui UI descriptor
     * @param locale locale for translated strings
     * @param links list of ReST links
     */
    public ObjectTypeUIDescriptorData(
            ObjectType objectType,
            ObjectTypeUIDescriptor ui,
            Locale locale,
            List<Link> links) {
        // The label falls back to the type name when there are no localized names or none for the
        // locale; the key is Locale.toString(), so Locale.US looks up "en_US".
        Properties props = ui.getLocalizedNames();

        if (props == null) {
            this.label = objectType.getName();
        } else {
            Locale tmpLocale = locale;
            if (tmpLocale == null) {
                tmpLocale = DEFAULT_LOCALE;
            }
            if (props.containsKey(tmpLocale.toString())) {
                this.label = props.getProperty(tmpLocale.toString());
            } else {
                this.label = objectType.getName();
            }
        }

        // The descriptor's numeric id is rendered as a decimal string, so 42 becomes "42".
        this.id = Long.toString(ui.getId());
        this.name = objectType.getName();

        this.links = links;
    }

    public ObjectTypeUIDescriptorData(
            ObjectType objectType,
            ObjectTypeUIDescriptor ui,
            List<Link> links) {
        this(objectType, ui, null, links);
    }

    /**
     * Empty constructor for JAXB.
     */
    public ObjectTypeUIDescriptorData() {
    }

    /**
     * Without a wrapper element, each link is written as a sibling link element directly under
     * contentObjectType.
     */
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        return this.links;
    }
}
