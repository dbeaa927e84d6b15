/*
 * Converts a term type into its REST resource. It copies the scalar fields and turns the status
 * values, importance values, non-hidden attributes and business roles into resource lists. It then
 * adds a self link and a link to the type's terms.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TypeAttribute;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TypeResource;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TypeResourceAssembler extends
        AbstractResourceAssembler<TermType, TypeResource>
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
    
        type.id = Integer.toString(entity.id);
        type.name = entity.name;
        type.description = entity.description;
        type.modifiedBy = entity.modifiedByID;
        type.modificationTimeStamp = entity.modifiedDate;
        // The boolean isEnabled is shown as the text "enabled" or "disabled".
        type.state = (entity.isEnabled) ? "enabled" : "disabled";
    
        // Each list is presized from its source array. The statusValues, importanceValues,
        // attributes and businessRoles arrays must all be non-null, or reading their length throws
        // a NullPointerException.
        type.statusValues = new ArrayList<TypeAttributeValue>(entity.statusValues.length);
        for (TermTypeAttributeValue value : entity.statusValues)
        {
            // Status and importance values share the TypeAttributeValue class but are built by
            // separate factory methods.
            type.statusValues.add(TypeAttributeValue.fromStatusValue(value));
        }
    
        type.importanceValues = new ArrayList<TypeAttributeValue>(entity.importanceValues.length);
        for (TermTypeAttributeValue value : entity.importanceValues)
        {
            type.importanceValues.add(TypeAttributeValue.fromImportanceValue(value));
        }
    
        // hidden attributes are left out of the resource
        type.attributes = new ArrayList<TypeAttribute>(entity.attributes.length);
        // The attribute list is sized to include hidden attributes, so its capacity can be larger
        // than the number of entries it ends up holding.
        for (TermTypeAttribute attribute : entity.attributes)
        {
            if (!attribute.isHidden)
            {
                type.attributes.add(TypeAttribute.fromAttribute(attribute));
            }
        }
    
        type.businessRoles = new ArrayList<TypeBusinessRole>(entity.businessRoles.length);
        for (TermTypeBusinessRole businessRole : entity.businessRoles)
        {
            type.businessRoles.add(TypeBusinessRole.fromBusinessRole(businessRole));
        }
    
        // Both links use the string id set above.
        type.add(_typeLinks.getLink("self", "getType", type.id));
        type.add(_typeLinks.getLink("terms", "getTypeTerms", type.id, null, null));

        return type;
    }

    protected String[] getCollectionAccepts()
    {
        // These are the media types accepted for collections of term types.
        return new String[] { "application/vnd.sas.business.data.term.type+json",
                "application/vnd.sas.business.data.term.type+xml" };
    }
}
