package sas.svcs.dm.datadirector.lineage.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The lineage of a directive: one relationship model per resource (the directive, its nodes, their
 * tables and columns), as 009's directive lineage service builds it from the directive's flow.
 */
@XmlRootElement(name = "RelationshipModels")
@XmlAccessorType(XmlAccessType.FIELD)
public class RelationshipModels {
    protected List<RelationshipModel> relationshipModel;

    public List<RelationshipModel> getRelationshipModel() {
        if (relationshipModel == null) {
            relationshipModel = new ArrayList<RelationshipModel>();
        }
        return relationshipModel;
    }
}
