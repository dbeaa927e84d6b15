/*
 * Creates the relationship list on first get, so the getter never returns null and callers add
 * entries straight to the list it returns.
 */
package sas.svcs.dm.datadirector.lineage.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** The relationships of one resource. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Relationships {
    protected List<Relationship> relationship;

    public List<Relationship> getRelationship() {
        if (relationship == null) {
            relationship = new ArrayList<Relationship>();
        }
        return relationship;
    }
}
