/*
 * Reports whether a term is locked and by whom, with the lock date and the term's id, version id
 * and minor version.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "lockStatus")
public class TermLockStatusResource extends AbstractResource {

    public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.lock.status";

    public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

    @XmlAttribute
    public int version = 1;

    /**
     * isLocked is a primitive, so it is false when not set, while the locker fields stay null.
     */
    @XmlAttribute
    public boolean isLocked;

    @XmlAttribute
    public String lockedById;

    @XmlAttribute
    public String lockedByName;

    @XmlAttribute
    public Date lockedDate;

    @XmlAttribute
    public int termId;

    @XmlAttribute
    public int termVersionId;

    @XmlAttribute
    public int minorVersion;

    @Override
    public String toString() {
        // lockedDate, termVersionId, minorVersion and version are left out of this text.
        return "TermLockStatusResource{" +
               "isLocked=" + isLocked +
               ", lockedById='" + lockedById + '\'' +
               ", lockedByName='" + lockedByName + '\'' +
               ", termId=" + termId +
               '}';
    }
}
