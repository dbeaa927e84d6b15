/*
 * Turns relationship-service Resource records into ImportExportTerm objects for import and export.
 * generateTermFromResource fills in a term's name, created date and standard fields from the
 * resource's own attributes. It then asks the relationship service for the resource's "I"
 * dependents and converts notes, custom attributes and contacts, dropping any that fail
 * validation. addTermAssociatedItems is a separate public step: it reads the "A" dependents and
 * resolves related terms through a caller-supplied index keyed by resource identity, so it can
 * only link terms that are already in that index. Every step reads the resource from the term's
 * _resource field.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.InvalidOrMissingResourceException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportContact;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportLink;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportNote;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTermRelationship;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for import and export operations.
 * 
 */
public final class ImportExportTermHelper
{
    /**
     * Skipped or unrecognized items are logged at debug level; only unresolved related terms are
     * logged as warnings.
     */
    private static final Logger _logger = LoggerFactory.getLogger(ImportExportTermHelper.class);

    /**
     * All members are static, so the constructor is private to stop instances.
     */
    private ImportExportTermHelper(){}

    public static ImportExportTerm generateTermFromResourceReference(Resource r)
    {
        // Builds a bare term that only carries the resource; name, date, attributes and dependents
        // stay unset, unlike in generateTermFromResource.
        ImportExportTerm t = new ImportExportTerm();
        t._resource=r;
      
      return t;
    }
    public static ImportExportTerm generateTermFromResource(Resource r,IRelationshipObjectService relationshipService)
    {
        ImportExportTerm term = new ImportExportTerm();
        String termName=r.getLabel();
        // An empty or null label falls back to the last segment of the identity, e.g. label ""
        // with identity "sales\revenue" gives the name "revenue"; the identity must then be
        // non-null.
        if(termName==null ||termName.length()==0)
        {
            termName=getNameFromIdentity(r.getIdentity());

        }
        term.setName(termName);
        // The resource must be set before the helper calls below, since they read it from
        // term._resource.
        term._resource=r;
        // now, transfer other attributes
        Date date = r.getCreateDate();
        // A null create date leaves the term's created date at whatever ImportExportTerm starts
        // with.
        if(date != null){
          term.setCreatedDate(date);
        }
        addTermAttributes(term);
        // Associated ("A") items are not added here; callers run addTermAssociatedItems afterwards
        // with an index of terms.
        addTermIncludedItems(term, relationshipService);
        return term;
    }

    /**
     * Strip everything up to and including the final backslash.
     * Meant to turn "mfg\configuration_item" into "configuration_item"
     * @param identity
     * @return
     */
    public static String getNameFromIdentity(String identity){
      // lastIndexOf returns -1 when there is no backslash, so the identity comes back unchanged; a
      // trailing backslash yields an empty string.
      int slashPos = identity.lastIndexOf("\\");
      if(slashPos <0){
        return identity;
      }else{
        return identity.substring(slashPos+1);
      }
    }
    /**
     * Set the term's standard fields from the attributes of its resource
     * @param term
     */
    private static void addTermAttributes(ImportExportTerm term)
    {
        Resource r = term._resource;
        // A term with no resource, such as one made from a null reference, is left untouched.
        if(r == null){
          _logger.debug("no resource associated with term - no attributes added");
          return;
        }
        Attributes attributes  = r.getAttributes();
        if(attributes!=null)
        {
            // Names are matched exactly and case-sensitively; when a name repeats, the later value
            // overwrites the earlier one, and unmatched names only produce a debug line.
            for(Attribute a :attributes.getAttribute())
            {
                if(a.getName().equals("Description"))
                {
                    term.setDescription(a.getValue());
                }else 
                if(a.getName().equals("Requirements"))
                {
                    term.setRequirements(a.getValue());
                }else
                if(a.getName().equals("Status"))
                {
                    term.setStatus(a.getValue());
                }else
                if(a.getName().equals("Importance"))
                {
                    term.setImportance(a.getValue());
                }else
                if(a.getName().equals("CreatedByUser"))
                {
                    term.setCreatedByUser(a.getValue());
                }else
                if(a.getName().equals("ModifiedByUser"))
                {
                    term.setModifiedByUser(a.getValue());
                }else
                if (a.getName().equals("Type"))
                {
                    term.setTermType(a.getValue());
                }
                else
                {
                  _logger.debug("Attribute {} related to Resource {} is not recognized and will be ignored.", a.getName(), r.getIdentity());
                }
            }
        }
    }

    /**
     * Add related terms, tags, links and other associated items to this term.  Since they
     * are all related resources with an "A" dependency to the initial resource on which 
     * Relationship Service is queried for dependents, they are handled together
     * 
     * @param term
     * @param relationshipService
     * @param termIndex
     */
    public static void addTermAssociatedItems(ImportExportTerm term, IRelationshipObjectService relationshipService, Map<String,ImportExportTerm>termIndex)
    {
        Resource r = term._resource;
        if (r == null){
          _logger.debug("no resource associated with term - no associated items added");
          return;
        }
        // Only "A" dependents are read here; the "I" dependents are handled by
        // addTermIncludedItems.
        Resources aDependencies = relationshipService.getRelatedResourcesByDependencyType(r, DependencyType.A, false);
        if (aDependencies!=null)
        {
          for (Resource r1 : aDependencies.getResource())
          {
            // Null entries in the returned list are skipped.
            if(r1==null){
              continue;
            }
            // Reference and full term types both become related terms; putting the literal first
            // keeps a null type from throwing on this test.
            if ("BDNTERMREF".equals(r1.getType()) || "BDNTERM".equals(r1.getType()) )
            {
              //Related Term Dependent
              	String termIdentity=r1.getIdentity();
              	_logger.debug("Term {} is related to term with identity {}",term.getFullyQualifiedTermName(),termIdentity);
              	if(!StringUtils.isEmpty(termIdentity))
              	{
              		// The index must already hold the related term under its identity, otherwise
              		// the link is dropped with a warning, so all terms should be indexed before
              		// this runs for any of them.
              		ImportExportTerm relatedTerm = termIndex.get(r1.getIdentity());
              		if(relatedTerm != null)
              		{
              			// The dependent's own label, which may be null, is stored on the
              			// relationship instead of the related term's name.
              			String label = r1.getLabel();
              			term.addRelatedTerm(new ImportExportTermRelationship(relatedTerm,label));
              		}else
              		{
              			_logger.warn("Unable to add related term with identity {} to term {}. The related term could not be found.",termIdentity,term.getFullyQualifiedTermName());
              		}
              	}else
              	{
              		_logger.warn("Unable to add related term to {}. The related term had no identity.",term.getFullyQualifiedTermName());
              	}
                
            }
            else if (r1.getType().equals("BDNTAG"))
            {
              // Tags are stored by identity; a tag with an empty identity is skipped without a log
              // line.
              if(!StringUtils.isEmpty(r1.getIdentity()))
              {
              	_logger.debug("Adding tag {} to term: {}", r1.getIdentity(),term.getFullyQualifiedTermName());
                term.addTag(r1.getIdentity());
              }
            }
            else if (r1.getType().equals("URI"))
            {
              //Link
              String identity=r1.getIdentity();
              if(!StringUtils.isEmpty(identity))
              {
                String label = r1.getLabel();
                // A link with no label uses its identity as the label, e.g. identity "docs/index"
                // with a null label gives a link labelled "docs/index".
                label=StringUtils.isEmpty(label)?identity:label;
              	_logger.debug("Adding link with url: {} to term: {}", identity,term.getFullyQualifiedTermName());
                term.addLink(new ImportExportLink(label, identity));
              }
            }
            else 
            {
              // Any other type is kept as the raw Resource among the term's associated items.
              term.addAssociatedItem(r1);
              // The array wraps the three arguments for the varargs logging call.
              _logger.debug("\"A\" dependency with identity {} and type {} associated with Resource {}. ", new Object[]
                      { r1.getIdentity(), r1.getType(), r.getIdentity()});
            }
          }
        }
    }

	/**
	 * Reads the term's "I" dependents and converts notes, attributes and contacts, adding each
	 * valid one to the term.
	 */
	private static void addTermIncludedItems(ImportExportTerm term, IRelationshipObjectService relationshipService)
    {
        Resource r = term._resource;
        if(r == null){
          _logger.debug("no resource associated with term - no included items added");
          return;
        }
        Resources iDependencies = relationshipService.getRelatedResourcesByDependencyType(r, DependencyType.I, false);
        if (iDependencies!=null)
        {

            for (Resource r1 : iDependencies.getResource())
            {
                // The try sits inside the loop so that an InvalidOrMissingResourceException from
                // one dependent skips only that dependent and the rest are still processed.
                try
                {
                    if(r1==null){
                      continue;
                    }
                    if ("BDNNOTE".equals(r1.getType()))
                    {
                        //Note
                        ImportExportNote note = processNoteResource(r1);
                        // processNoteResource returns a new note on every path, so no null check
                        // is needed here.
                        term.addNote(note);
                    }
                    else if ("BDNATTRIB".equals(r1.getType()))
                    {
                        //Attribute
                        ImportExportAttribute attribute =processAttributeResource(r1);
                        // Null means the resource had no attribute list; validation failures
                        // arrive as exceptions instead and land in the catch below.
                        if(attribute!=null)
                        {
                            term.addAttribute(attribute);
                        }else
                        {
                          _logger.debug("invalid attribute for resource {}",r1.getIdentity());
                        }

                    }
                    else if ("BDNCONTACT".equals(r1.getType()))
                    {
                        //Contact
                        ImportExportContact contact = processContactResource(r1, relationshipService);
                        // Null means the contact's dependent lookup returned nothing; a missing
                        // role or account throws instead.
                        if(contact!=null){
                          term.addContact(contact);
                        }else
                        {
                          _logger.debug("invalid contact for resource {}",r1.getIdentity());
                        }
                    }
                    else
                    {
                      _logger.debug("\"I\" dependency with identity {} and type {} associated with Resource {} is not a valid \"I\" dependency and will be ignored. ", new Object[]{ r1.getIdentity(), r1.getType(), r.getIdentity()});
                    }
                }catch(InvalidOrMissingResourceException e)
                {
                  // The reason is logged only at debug level, so rejected dependents drop out of
                  // the term without a warning.
                  _logger.debug("Dependent {} Resource was not added for Resource {} because {}.",new Object[]{r1.getType(), r.getIdentity(),e.getMessage()});
                }
            }

          }
        }

        /**
         * Builds a custom attribute from a BDNATTRIB resource's label and its Instructions, Value,
         * Required and Type attributes; returns null when there is no attribute list and throws
         * when the label is missing or a required value is empty.
         */
        private static ImportExportAttribute processAttributeResource(Resource  r) throws InvalidOrMissingResourceException
        {
            String label = r.getLabel();
            // Defaults used when the matching attribute is absent: empty instructions and value,
            // and not required.
            String instructions = "";
            String value = "";
            String required="N";
            boolean isCommon=false;
            Attributes attributes = r.getAttributes();
            List<Attribute>attributeList = attributes==null?null:attributes.getAttribute();
            if(attributeList==null)
            {
                return null;
            }
            // More than three entries only logs; every entry is still read below, and a repeated
            // name keeps the last value.
            if(attributeList.size()>3)
            {
              _logger.debug("{} Resource {} contains more than the allowed number of attributes. Some values will be ignored", r.getType(), r.getIdentity());
            }
            for(Attribute a:r.getAttributes().getAttribute())
            {
                if (a==null)
                {
                  continue;
                }
                if("Instructions".equals(a.getName()))
                {
                    instructions=a.getValue();
                }else if("Value".equals(a.getName()))
                {
                    value=a.getValue();
                }else if("Required".equals(a.getName()))
                {
                    // The raw text is kept and compared with "Y" ignoring case further down, so
                    // "y" also counts, while null or any other text means not required.
                    required=a.getValue();
                }
                else if ("Type".equals(a.getName()))
                {
                  // Only the exact, case-sensitive value "Common" marks the attribute as common;
                  // null or "common" give false.
                  isCommon = a.getValue()!=null && a.getValue().equals("Common");
                }
                else
                {
                  _logger.debug("Attribute {} is unrecognized for Resource {} {} and will be ignored.", a.getName(), r.getType(),r.getIdentity());
                }
            }

            // The label check runs first, so a missing label throws even when the value is fine.
            if(label==null || "".equals(label))
            {
                throw new InvalidOrMissingResourceException("Label is missing from attribute");
            }
            else if(!(value==null||value.equals(""))||!"Y".equalsIgnoreCase(required))
            {
                // Reached when the value is non-empty or the attribute is not required, e.g. value
                // "" with Required "N" builds an optional attribute with an empty value, while
                // value "" with Required "Y" falls to the throw below.
                return new ImportExportAttribute(label, instructions, value,"Y".equalsIgnoreCase(required), isCommon);

            }else
            {
                throw new InvalidOrMissingResourceException("Required value for attribute is missing");
            }

        }

        /**
         * Builds a note from a BDNNOTE resource's Content and CreatedByUser attributes; a resource
         * with no attributes yields an empty note.
         */
        private static ImportExportNote processNoteResource(Resource r) throws InvalidOrMissingResourceException
        {

            ImportExportNote note = new ImportExportNote();
            if(r.getAttributes()==null)
            {
                return note;
            }
            for(Attribute a:r.getAttributes().getAttribute())
            {
              if (a==null)
              {
                continue;
              }
                // A repeated Content or CreatedByUser entry overwrites the earlier value.
                if("Content".equals(a.getName()))
                {
                    note.setText(a.getValue());
                }else if("CreatedByUser".equals(a.getName()))
                {
                    note.setUser(a.getValue());
                }
              else
              {
                _logger.debug("Attribute {} is unrecognized for Resource {} {} and will be ignored.", a.getName(), r.getType(),r.getIdentity());
              }
            }

            return note;
        }

        /**
         * Reads the contact's own "A" dependents to find its account and role labels; both must be
         * non-empty, or InvalidOrMissingResourceException is thrown.
         */
        private static ImportExportContact processContactResource(Resource r, IRelationshipObjectService relationshipService) throws InvalidOrMissingResourceException
        {

            Resources dependents = relationshipService.getRelatedResourcesByDependencyType(r, DependencyType.A, false);
            if(dependents==null)
            {
                return null;
            }
            String acct="";
            String role="";
            // More than two dependents only logs; all are still scanned, and a later BDNACCOUNT or
            // BDNROLE replaces an earlier one.
            if(dependents.getResource().size()>2)
            {
              _logger.debug("{} Resource {} contains more than the allowed number of dependents. Some values will be ignored", r.getType(), r.getIdentity());
            }
            for(Resource  dependent:dependents.getResource())
            {
              if (dependent==null)
              {
                continue;
              }
                if (dependent.getType().equals("BDNACCOUNT"))
                {
                    acct=dependent.getLabel();
                }else if (dependent.getType().equals("BDNROLE"))
                {
                    role = dependent.getLabel();
                } else
                {
                  _logger.debug("Dependent {} Resource {} is unrecognized for Resource {} {} and will be ignored.", dependent.getType(),dependent.getIdentity(), r.getType(), r.getIdentity());
                }
            }
            // Role is checked before account, so a contact lacking both reports the missing role.
            if(StringUtils.isEmpty(role))
            {
              throw new InvalidOrMissingResourceException("Role not specified for contact");
            }
            else if(StringUtils.isEmpty(acct))
            {
              throw new InvalidOrMissingResourceException("Account not specified for contact");
            }
            else
            {
                return new ImportExportContact(acct, role);
            }

        }

}
