/*
 * Converts a TermType model into a TypeResource: scalar fields and the create, edit and delete
 * workflow ids are copied, status and importance values are converted one by one through
 * TypeAttributeValue factories, and visible attributes through TypeAttribute.fromAttribute. Self
 * and terms links are then added from the type id by the injected type link mapper.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TypeAttribute;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TypeResource;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TypeWorkflowIDs;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TypeResourceAssembler extends AbstractResourceAssembler<TermType, TypeResource>
{
    @Autowired
    @Qualifier("typeLinks")
    private LinkMapper _typeLinks;

    public TypeResourceAssembler()
    {
        super(TypeResource.class);
    }

    @Override
    public TypeResource toResource(TermType entity)
    {
        TypeResource type = new TypeResource();
        type.id = entity.id;
        type.name = entity.name;
        type.description = entity.description;
        type.updatedBy = entity.modifiedByID;
        type.updatedDate = entity.modifiedDate;
        type.isEnabled = entity.isEnabled;
        type.workflowIds = new TypeWorkflowIDs();
        type.workflowIds.create = entity.workflowCreateID;
        type.workflowIds.edit = entity.workflowEditID;
        type.workflowIds.delete = entity.workflowDeleteID;

        // Lists are sized from the source arrays, which must be non-null; empty arrays give empty
        // lists rather than null.
        type.statusValues = new ArrayList<TypeAttributeValue>(entity.statusValues.length);
        for (TermTypeAttributeValue value : entity.statusValues)
        {
            type.statusValues.add(TypeAttributeValue.fromStatusValue(value));
        }

        type.importanceValues = new ArrayList<TypeAttributeValue>(entity.importanceValues.length);
        for (TermTypeAttributeValue value : entity.importanceValues)
        {
            type.importanceValues.add(TypeAttributeValue.fromImportanceValue(value));
        }

        // Hidden attributes are left out, so this list can hold fewer entries than its initial
        // capacity, or none.
        type.attributes = new ArrayList<TypeAttribute>(entity.attributes.length);
        for (TermTypeAttribute attribute : entity.attributes)
        {
            if (!attribute.isHidden)
            {
                type.attributes.add(TypeAttribute.fromAttribute(attribute));
            }
        }

        // The links read type.id, copied from the entity above, so they must follow that
        // assignment.
        type.add(_typeLinks.getLink("self", "getType", type.id));
        type.add(_typeLinks.getLink("terms", "getTypeTerms", type.id));

        return type;
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.type+json",
                "application/vnd.sas.businessdata.type+xml"
        };
    }
}
