/*
 * Pairs one resource with its relationships for JAXB, bound by field. Either may be null. Each
 * relationship carries the other end as a Resource, with a direction and a type.
 */
package sas.svcs.dm.datadirector.lineage.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** A resource and its relationships to other resources. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelationshipModel {
    protected Resource resource;
    protected Relationships relationships;

    public Resource getResource() { return resource; }
    public void setResource(Resource resource) { this.resource = resource; }
    public Relationships getRelationships() { return relationships; }
    public void setRelationships(Relationships relationships) { this.relationships = relationships; }
}
