package sas.svcs.dm.datadirector.lineage.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** A relationship to a resource: its direction (TO, FROM, BOTH) and type (D, I, P, A, E, S). */
@XmlAccessorType(XmlAccessType.FIELD)
public class Relationship {
    protected Resource resource;
    protected String direction;
    protected String relationshipType;

    public Resource getResource() { return resource; }
    public void setResource(Resource resource) { this.resource = resource; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getRelationshipType() { return relationshipType; }
    public void setRelationshipType(String relationshipType) { this.relationshipType = relationshipType; }
}
