package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAV;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeRole;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectFactory;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.List;

public class RelationshipXmlTermTypeImporter implements ITermTypeImporter
{
    /**
     * Relationship service used both to store the unmarshalled resources and to query them back.
     * The static helpers receive it as a parameter instead of reading this field.
     */
    private IRelationshipObjectService _relSvc;

    public RelationshipXmlTermTypeImporter(IRelationshipObjectService relationshipObjectService)
    {
        this._relSvc = relationshipObjectService;
    }

    @Override
    public List<ImportExportTermType> importTermTypes(String source) throws SchemaValidationException
    {
        // deserialize the relationship service terms into the relationship service
        IRelationshipObjectFactory factory = this._relSvc.getObjectFactory();
        // Unmarshalling uses the service's own object factory, so the input must be in the format
        // that factory reads.
        Resources resources = factory.unMarshallResourcesFromString(source);
        // The returned list is built from everything the service returns for type BDNTERMTYPE
        // after this update, not directly from the parsed resources.
        this._relSvc.updateResources(resources);

        // extract the term types out of the relationship service
        return extractTerms();
    }

    private List<ImportExportTermType> extractTerms()
    {
        List<ImportExportTermType> termTypes = new ArrayList<>();

        //get all BDNTERMTYPE resources:
        //pull in attributes and dependencies for each one
        Resources resources = this._relSvc.getResourcesByType("BDNTERMTYPE");

        // One ImportExportTermType is built per BDNTERMTYPE resource, in the order the service
        // returns them. An empty result gives an empty list.
        for (Resource r : resources.getResource())
        {
            ImportExportTermType t = generateTermTypeFromResource(r, this._relSvc);
            termTypes.add(t);
        }

        return termTypes;

    }

    private static ImportExportTermType generateTermTypeFromResource(Resource r, IRelationshipObjectService relSvc)
    {
        ImportExportTermType result = new ImportExportTermType();

        // The resource label becomes the term type name. The remaining scalar fields come from the
        // resource's own attributes in processTermTypeAttributes.
        result.name = r.getLabel();
        result.createdDate = r.getCreateDate();

        //attributes
        processTermTypeAttributes(result, r.getAttributes().getAttribute());

        //Attributes and roles
        result.attributes = new ArrayList<>();
        result.statusValues = new ArrayList<>();
        result.importanceValues = new ArrayList<>();
        result.roles = new ArrayList<>();

        // Each include dependent is classified below by type and label. A dependent that matches
        // none of the branches is ignored.
        Resources dependents = relSvc.getRelatedResourcesByDependencyType(r, DependencyType.I, false);

        for (Resource d : dependents.getResource())
        {
            if (d.getType().equals("BDNTERMTYPEATTRIB_S") && d.getLabel().equals("Status"))
            {
                //get the status values for creating BDNTERMTYPE.statusValues
                Resources values = relSvc.getRelatedResourcesByDependencyType(d, DependencyType.I, false);
                for (Resource val : values.getResource())
                {
                    ImportExportTermTypeAV av = convertResourceToAttributeValue(val);
                    result.statusValues.add(av);
                }
            }
            else if (d.getType().equals("BDNTERMTYPEATTRIB_S") && d.getLabel().equals("Importance"))
            {
                //get the importance values for creating BDNTERMTYPE.importanceValues
                Resources values = relSvc.getRelatedResourcesByDependencyType(d, DependencyType.I, false);
                for (Resource val : values.getResource())
                {
                    ImportExportTermTypeAV av = convertResourceToAttributeValue(val);
                    result.importanceValues.add(av);
                }

            }
            else if (d.getType().equals("BDNTERMTYPEATTRIB_C"))
            {
                // Custom attributes (type BDNTERMTYPEATTRIB_C) carry their own values, which
                // convertResourceToAttribute fetches through the service.
                ImportExportTermTypeAttribute a = convertResourceToAttribute(d, relSvc);
                result.attributes.add(a);
            }
            else if (d.getType().equals("BDNTERMTYPEROLE"))
            {
                ImportExportTermTypeRole role = convertResourceToRole(d, relSvc);
                result.roles.add(role);
            }
        }

        return result;
    }

    /**
     * Builds a role from its LABEL and Description attributes and collects the identity of each
     * account linked to it by an associated (A) dependency.
     */
    private static ImportExportTermTypeRole convertResourceToRole(Resource role, IRelationshipObjectService relSvc)
    {
        ImportExportTermTypeRole result = new ImportExportTermTypeRole();

        //attributes
        for (Attribute a : role.getAttributes().getAttribute())
        {
            // Names are matched case-sensitively. If a name repeats, the later value overwrites
            // the earlier one.
            if (a.getName().equals("LABEL"))
            {
                result.roleName = a.getValue();
            }
            else if (a.getName().equals("Description"))
            {
                result.roleDescription = a.getValue();
            }
        }

        //accounts via Associated dependencies
        Resources accounts = relSvc.getRelatedResourcesByDependencyType(role, DependencyType.A, false);
        for (Resource account : accounts.getResource())
        {
            String userId = account.getIdentity();
            // The users list is appended to here, not created.
            result.users.add(userId);
        }

        return result;
    }

    private static ImportExportTermTypeAttribute convertResourceToAttribute(Resource attrib,
                                                                            IRelationshipObjectService relSvc)
    {
        ImportExportTermTypeAttribute result = new ImportExportTermTypeAttribute();

        //attributes
        for (Attribute a : attrib.getAttributes().getAttribute())
        {
            if (a.getName().equals("LABEL"))
            {
                result.label = a.getValue();
            }
            else if (a.getName().equals("Instructions"))
            {
                result.instructions = a.getValue();
            }
            else if (a.getName().equals("RENDERER"))
            {
                result.renderer = a.getValue();
            }
            else if (a.getName().equals("SORT_ORDER"))
            {
                // SORT_ORDER must be a decimal integer string: 10 parses to 10, while a blank or
                // non-numeric value makes parseInt throw NumberFormatException, which ends the
                // whole import.
                result.sortOrder = Integer.parseInt(a.getValue());
            }
            else if (a.getName().equals("Required"))
            {
                result.isRequired = convertBoolean(a.getValue());
            }
        }

        //dependencies
        result.values = new ArrayList<>();
        Resources values = relSvc.getRelatedResourcesByDependencyType(attrib, DependencyType.I, false);
        for (Resource val : values.getResource())
        {
            ImportExportTermTypeAV av = convertResourceToAttributeValue(val);
            result.values.add(av);
        }

        return result;
    }

    /**
     * Copies the display fields of a single attribute value. Names other than the five matched
     * here are ignored, and a field whose attribute is absent keeps the value it has in a new
     * ImportExportTermTypeAV.
     */
    private static ImportExportTermTypeAV convertResourceToAttributeValue(Resource value)
    {
        ImportExportTermTypeAV result = new ImportExportTermTypeAV();

        for (Attribute a : value.getAttributes().getAttribute())
        {
            if (a.getName().equals("Color"))
            {
                result.color = a.getValue();
            }
            else if (a.getName().equals("IS_DEFAULT"))
            {
                result.isDefault = convertBoolean(a.getValue());
            }
            else if (a.getName().equals("LABEL"))
            {
                result.label = a.getValue();
            }
            else if (a.getName().equals("SORT_ORDER"))
            {
                result.sortOrder = Integer.parseInt(a.getValue());
            }
            else if (a.getName().equals("Value"))
            {
                result.value = a.getValue();
            }
        }

        return result;
    }

    /**
     * Fills the term type's description, user, flag and workflow fields from attributes matched by
     * exact name. Unmatched attributes are ignored, and a repeated name keeps its last value.
     */
    private static void processTermTypeAttributes(ImportExportTermType subject, List<Attribute> attributes)
    {
        for (Attribute a : attributes)
        {
            if (a.getName().equals("Description"))
            {
                subject.description = a.getValue();
            }
            else if (a.getName().equals("CreatedByUser"))
            {
                subject.createdById = a.getValue();
            }
            else if (a.getName().equals("ModifiedByUser"))
            {
                subject.modifiedById = a.getValue();
            }
            else if (a.getName().equals("AllowCustomAttributes"))
            {
                subject.allowCustomAttributes = convertBoolean(a.getValue());
            }
            else if (a.getName().equals("Enabled"))
            {
                subject.isEnabled = convertBoolean(a.getValue());
            }
            else if (a.getName().equals("WorkflowCreateId"))
            {
                subject.workflowCreateId = a.getValue();
            }
            else if (a.getName().equals("WorkflowDeleteId"))
            {
                subject.workflowDeleteId = a.getValue();
            }
            else if (a.getName().equals("WorkflowEditId"))
            {
                subject.workflowEditId = a.getValue();
            }
        }
    }

    /**
     * Only the exact string Y is true; y, Yes, N or any other text gives false. This matches the
     * Y/N encoding XMLTermExporter writes for Required.
     */
    private static boolean convertBoolean(String s)
    {
        if (s.equals("Y"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
