/*
 * Holds an object's type id and object id for XML output, and derives a self GET link to
 * /content/{objectTypeId}/{objectId} from them.
 */
package com.ralnoro.svcs.web.data;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "objectIdentity")
public class ObjectIdentityData {
    @XmlElement
    public long objectTypeId;

    @XmlElement
    public String objectId;

    /**
     * The link is rebuilt on each call, so it always reflects the current fields: 7 and "abc" give
     * /content/7/abc.
     */
    @XmlElement(name = "link")
    public Link getSelfLink() {
        return new Link("GET", "self", "/content/" + objectTypeId + "/"
                + objectId);
    }
}
