/*
 * Builds in-memory relationship models for tags, terms, links, users and associated items, then
 * writes them through RelationDAO. A populate method runs first. It creates one model per tag or
 * published term whose resource is found, caches it in a map keyed by id, then walks the terms (or
 * tags) adding typed relationships. Each relationship is held on the source model, such as a tag's
 * or user's model pointing at a term, or a parent's model pointing at a child. Every lookup reuses
 * a cached model or fetches a resource and caches it; when no resource comes back, that
 * relationship is dropped. save then writes the non-empty models and empties the four model maps.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.RelationDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TagDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.identity.client.User;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class BDNRelationshipsModel {
    @Autowired
    private TermDAO _termDAO;
    @Autowired
    private TagDAO _tagDAO;
    @Autowired
    private ContactDAO _contactDAO;
    @Autowired
    private RelationDAO _relationshipDAO;

    @Log
    private Logger _logger;

    /**
     * Term and tag models keyed by term or tag id. They are filled by the create methods and also
     * lazily by the lookups, so terms outside the batch (parents, children, related terms) get
     * models here too.
     */
    private Map<Integer, RelationshipModel> _termModels = new HashMap<Integer, RelationshipModel>();
    private Map<Integer, RelationshipModel> _tagModels = new HashMap<Integer, RelationshipModel>();

    /**
     * Link models are keyed by the link item's ITEM_GUID and user models by user id; both fill
     * only while term relationships are being added.
     */
    private Map<String, RelationshipModel> _linkModels = new HashMap<String, RelationshipModel>();
    private Map<String, RelationshipModel> _userModels = new HashMap<String, RelationshipModel>();
    /**
     * Resources for associated items keyed as "type:id", e.g. type "T" and id "g1" give "T:g1";
     * save does not clear this map.
     */
    private Map<String, Resource> _associatedItemResources = new HashMap<String, Resource>();

    /**
     * Set by populateTerms and populateTagsAndTerms and read in addTermRelationships; populateTags
     * leaves it as it was.
     */
    private boolean _addChildRelationships;

    /**
     * Only tag models are created up front; addTagRelationships then links each tag to its
     * non-draft terms, creating term models as needed.
     */
    public void populateTags(Tag[] tags) {
        createTagRelationshipModels(tags);
        addTagRelationships();
    }

    public void populateTerms(Term[] terms, boolean addChildRelationships) {
        _addChildRelationships = addChildRelationships;
        createTermRelationshipModels(terms);
        // Models are created before any relationship is added, so parents, children and related
        // terms in the same batch resolve to the cached model instead of being fetched again.
        addTermRelationships(terms);
    }

    /**
     * Tag relationships are not added tag by tag here; each published term attaches itself to its
     * tags in addTermRelationships, so a tag with no published term in the batch keeps an empty
     * model that save skips.
     */
    public void populateTagsAndTerms(Tag[] tags, Term[] terms, boolean addChildRelationships) {
        _addChildRelationships = addChildRelationships;
        createTagRelationshipModels(tags);
        createTermRelationshipModels(terms);
        addTermRelationships(terms);
    }

    /**
     * Writes user, link, term and tag models in that order. saveModels clears each map through its
     * values view, so a second save writes nothing unless a populate method runs again.
     */
    public void save() {
        saveModels(_userModels.values(), "user");
        saveModels(_linkModels.values(), "link");
        saveModels(_termModels.values(), "term");
        saveModels(_tagModels.values(), "tag");
    }

    private void saveModels(final Collection<RelationshipModel> models, final String modelTypeLabel) {
        _logger.info("Saving {} {} relationship models.", models.size(), modelTypeLabel);

        int n = 0;
        for (final RelationshipModel model : models) {
            // Models without relationships are not written but are still counted, so with 2500
            // models the logs read 1000, 2000, then 2500.
            if (!model.getRelationships().isEmpty()) {
                _relationshipDAO.addRelationships(model);
            }

            ++n;
            if (n % 1000 == 0) {
                _logger.info("Saved {} {} relationship models.", n, modelTypeLabel);
            }
        }

        _logger.info("Saved {} {} relationship models.", n, modelTypeLabel);

        // Clearing the values view removes every entry from the backing map.
        models.clear();
    }

    private void addTagRelationships() {
        _logger.info("Populating {} tag relationship models.", _tagModels.size());
        int n = 0;

        for (final Map.Entry<Integer, RelationshipModel> entry : _tagModels.entrySet()) {
            final RelationshipModel tagModel = entry.getValue();
            // Relationships go on the tag model, one "A" for each non-draft term the DAO returns
            // for this tag id.
            final Term[] terms = _termDAO.getTermsInfoForTag(entry.getKey());
            for (final Term term : terms) {
                if (!term.isDraft) {
                    final RelationshipModel termModel = toRelationshipModel(term);
                    if (termModel != null) {
                        tagModel.addRelationship(new Relationship(termModel.getResource(), "A"));
                    }
                }
            }

            ++n;
            if (n % 1000 == 0) {
                _logger.info("Populated {} tag relationship models.", n);
            }
        }

        _logger.info("Populated {} tag relationship models.", n);
    }

    private void addTermRelationships(Term[] terms) {
        _logger.info("Populating {} term relationship models.", _termModels.size());

        int n = 0;
        for (final Term term : terms) {
            // Uses the same filter as createTermRelationshipModels. A term whose resource lookup
            // fails is skipped without being counted.
            if (!isPublishedTerm(term)) {
                continue;
            }

            final RelationshipModel model = toRelationshipModel(term);
            if (model == null) {
                continue;
            }

            // addParentRelationship also sets this term's SYSTEM.PATH, which later terms in the
            // array read when this term is their parent.
            addTagRelationships(term.id, model);
            addParentRelationship(term.parentID, model);

            // The parent-to-child "P" can come from both sides: a child processed here adds it on
            // its parent's model, and this step adds it for children outside the batch;
            // isAlreadyRelated keeps one copy per pair.
            if (_addChildRelationships) {
                addChildRelationships(term.id, model);
            }

            addRelatedTermRelationships(term.id, model);
            addContactRelationships(term.id, model);
            addLinksAndItemsToRelationships(term, model);

            ++n;
            if (n % 1000 == 0) {
                _logger.info("Populated {} term relationship models.", n);
            }
        }

        _logger.info("Populated {} term relationship models.", n);
    }

    private void createTagRelationshipModels(Tag[] tags) {
        _logger.info("Creating {} tag resources.", tags.length);

        int n = 0;
        for (final Tag tag : tags) {
            // A tag whose resource is not found gets no model and is skipped by every later step.
            final Resource resource = _relationshipDAO.getResource("Tag.BDN", tag.name, tag.resourceID);
            if (resource != null) {
                _tagModels.put(tag.id, new RelationshipModel(resource));
            }

            ++n;
            if (n % 1000 == 0) {
                _logger.info("Created {} tag resources.", n);
            }
        }

        _logger.info("Created {} tag resources.", n);
    }

    private void createTermRelationshipModels(Term[] terms) {
        int n = 0;
        int nSkipped = 0;
        _logger.info("Creating {} term resources.", terms.length);

        for (final Term term : terms) {
            if (!isPublishedTerm(term)) {
                ++nSkipped;
            } else {
                final Resource resource = _relationshipDAO.getResource("Term.BDN", term.name, term.resourceID);
                if (resource != null) {
                    _termModels.put(term.id, new RelationshipModel(resource));
                }

                ++n;
            }

            // Logs every 1000 terms seen, counting both published and skipped terms.
            if ((n + nSkipped) % 1000 == 0) {
                _logger.info("Created {} term resources.  Skipped {}.", n, nSkipped);
            }
        }

        _logger.info("Created {} term resources.  Skipped {}.", n, nSkipped);
    }

    /**
     * Looks up a term by id alone, as for a parent: the label is passed as null and the resource
     * id comes from toResourceID.
     */
    private RelationshipModel toTermRelationshipModel(Integer id) {
        RelationshipModel model = _termModels.get(id);
        if (model == null) {
            final Resource resource = _relationshipDAO.getResource("Term.BDN", null, _relationshipDAO.toResourceID(id));
            if (resource != null) {
                model = new RelationshipModel(resource);
                _termModels.put(id, model);
            }
        }

        return model;
    }

    /**
     * Each lookup returns the cached model for its key, or fetches the resource by type, label and
     * id and caches a new model. A null resource leaves the map unchanged and returns null, so the
     * next call tries the fetch again.
     */
    private RelationshipModel toRelationshipModel(Term term) {
        RelationshipModel model = _termModels.get(term.id);
        if (model == null) {
            final Resource resource = _relationshipDAO.getResource("Term.BDN", term.name, term.resourceID);
            if (resource != null) {
                model = new RelationshipModel(resource);
                _termModels.put(term.id, model);
            }
        }

        return model;
    }

    private RelationshipModel toRelationshipModel(Tag tag) {
        RelationshipModel model = _tagModels.get(tag.id);
        if (model == null) {
            final Resource resource = _relationshipDAO.getResource("Tag.BDN", tag.name, tag.resourceID);
            if (resource != null) {
                model = new RelationshipModel(resource);
                _tagModels.put(tag.id, model);
            }
        }

        return model;
    }

    private RelationshipModel toRelationshipModel(User user) {
        RelationshipModel model = _userModels.get(user.getId());
        if (model == null) {
            final Resource resource = _relationshipDAO.getResource("User", user.getDisplayName(), user.getId());
            if (resource != null) {
                model = new RelationshipModel(resource);
                _userModels.put(user.getId(), model);
            }
        }

        return model;
    }

    private RelationshipModel toLinkRelationshipModel(String id, String label) {
        RelationshipModel model = _linkModels.get(id);
        if (model == null) {
            final Resource resource = _relationshipDAO.getResource("Link.BDN", label, id);
            if (resource != null) {
                model = new RelationshipModel(resource);
                _linkModels.put(id, model);
            }
        }

        return model;
    }

    private void addTagRelationships(final int termId, RelationshipModel termModel) {
        final Tag[] tags = _tagDAO.getTagsForTerm(termId);
        for (final Tag tag : tags) {
            final RelationshipModel tagModel = toRelationshipModel(tag);
            if (tagModel != null) {
                tagModel.addRelationship(new Relationship(termModel.getResource(), "A"));
            }
        }
    }

    /**
     * Sets the child's SYSTEM.PATH to the parent's path plus "/" and the parent's label. For
     * example, a parent with path "/Root" and label "Sales" gives "/Root/Sales", and a parent with
     * no path gives "/Sales". A parentId of 0 sets an empty path; if the parent has no resource,
     * the method returns without touching the child's path.
     */
    private void addParentRelationship(int parentId, RelationshipModel childModel) {
        String parentPath = "";
        if (parentId != 0) {
            final RelationshipModel parentModel = toTermRelationshipModel(parentId);
            if (parentModel == null) {
                return;
            }

            // The "P" is held on the parent's model and is added only once, even if the parent
            // also lists this child through addChildRelationships.
            if (!isAlreadyRelated(childModel.getResource(), "P", parentModel.getRelationships())) {
                parentModel.addRelationship(new Relationship(childModel.getResource(), "P"));
            }
            // Read from the parent resource's attributes, which hold the value set when the parent
            // was processed earlier in this run, or otherwise whatever getResource returned.
            parentPath = parentModel.getResource().getAttributes().get("SYSTEM.PATH");

            if (parentPath == null) {
                parentPath = "";
            }
            parentPath = parentPath + "/" + parentModel.getResource().getLabel();
        }

        childModel.getResource().setAttribute("SYSTEM.PATH", parentPath);
    }

    /**
     * Adds parent-to-child "P" relationships held on this term's model. Unpublished or draft
     * children are skipped, as are children this model already holds a "P" to.
     */
    private void addChildRelationships(final int termId, RelationshipModel termModel) {
        final Term[] children = _termDAO.getTermChildrenInfo(termId);
        for (final Term child : children) {
            if (isPublishedTerm(child)) {
                final RelationshipModel childModel = toRelationshipModel(child);
                if (childModel != null && !isAlreadyRelated(childModel.getResource(), "P", termModel.getRelationships())) {
                    termModel.addRelationship(new Relationship(childModel.getResource(), "P"));
                }
            }
        }
    }

    private void addRelatedTermRelationships(int termId, RelationshipModel termModel) {
        final Term[] relatedTerms = _termDAO.getRelatedTerms(termId);
        for (final Term relatedTerm : relatedTerms) {
            if (isPublishedTerm(relatedTerm)) {
                final RelationshipModel relatedTermModel = toRelationshipModel(relatedTerm);
                // The check looks for an "A" on the related term's model pointing back to this
                // term. A pair listed from both sides, X with Y and Y with X, is therefore stored
                // once, on whichever term is processed first.
                if (relatedTermModel != null && !isAlreadyRelated(termModel.getResource(), "A", relatedTermModel.getRelationships())) {
                    final Relationship relationship = new Relationship(relatedTermModel.getResource(), "A");
                    // The related term's label, when present, is carried as a "Label" attribute on
                    // the relationship.
                    if (relatedTerm.label != null) {
                        relationship.setAttribute("Label", relatedTerm.label);
                    }

                    termModel.addRelationship(relationship);
                }
            }
        }
    }

    private void addContactRelationships(int termId, RelationshipModel termModel) {
        final Contact[] contacts = _contactDAO.query(termId);
        for (final Contact contact : contacts) {
            // Only contacts with a valid user id get a user model; the "A" to the term is held on
            // that user's model.
            if (contact.isValidUserId) {
                final RelationshipModel userModel = toRelationshipModel(contact.user);
                if (userModel != null) {
                    userModel.addRelationship(new Relationship(termModel.getResource(), "A"));
                }
            }
        }
    }

    private void addLinksAndItemsToRelationships(final Term term, final RelationshipModel termModel) {
        // DF_LINKS items become link resources pointing at the term. Every other context outside
        // the fixed list in isAssociatedItemContext becomes an associated item that the term
        // points at.
        for (final TermItem item : term.getItems()) {
            if ("DF_LINKS".equals(item.contextType)) {
                addLinkRelationship(termModel.getResource(), item);
            } else if (isAssociatedItemContext(item.contextType)) {
                addAssociatedItemRelationship(termModel, item);
            }
        }
    }

    private void addAssociatedItemRelationship(final RelationshipModel termModel, final TermItem item) {
        String guid = null;
        String type = null;

        // If an attribute name repeats, the last value wins. Both TYPE and ITEM_GUID must be
        // present, or the item is ignored.
        for (final TermItemAttribute attribute : item.getAttributes()) {
            if ("TYPE".equals(attribute.name)) {
                type = attribute.value;
            } else if ("ITEM_GUID".equals(attribute.name)) {
                guid = attribute.value;
            }
        }

        if (type == null || guid == null) {
            return;
        }

        final Resource resource = toAssociatedItemResource(type, guid);
        if (resource != null) {
            termModel.addRelationship(new Relationship(resource, "A"));
        }
    }

    /**
     * Caching by type and id means an item shared by several terms is fetched once; a null result
     * is not cached.
     */
    private Resource toAssociatedItemResource(final String type, final String id) {
        final String typeAndId = type + ':' + id;
        Resource resource = _associatedItemResources.get(typeAndId);
        if (resource == null) {
            resource = _relationshipDAO.getResource(type, null, id);
            if (resource != null) {
                _associatedItemResources.put(typeAndId, resource);
            }
        }

        return resource;
    }

    /**
     * Returns true for any context not in this list, including null.
     */
    private static boolean isAssociatedItemContext(final String context) {
        return !("DF_STATUS".equals(context) ||
                 "DF_IMPORTANCE".equals(context) ||
                 "DF_DESCRIPTION".equals(context) ||
                 "DF_REQUIREMENTS".equals(context) ||
                 "DF_LINKS".equals(context) ||
                 "DF_COMMON_ATTRIBUTES".equals(context) ||
                 "DF_CUSTOM".equals(context));
    }

    private void addLinkRelationship(final Resource termResource, final TermItem item) {
        String id = null;
        String name = null;

        // id and name stay null when the item lacks ITEM_GUID or ITEM_NAME, and are passed on as
        // they are.
        for (final TermItemAttribute attribute : item.getAttributes()) {
            if ("ITEM_GUID".equals(attribute.name)) {
                id = attribute.value;
            } else if ("ITEM_NAME".equals(attribute.name)) {
                name = attribute.value;
            }
        }

        final RelationshipModel model = toLinkRelationshipModel(id, name);
        if (model != null) {
            model.addRelationship(new Relationship(termResource, "A"));
        }
    }

    /**
     * Linear scan that matches on both resource equality and relationship type.
     */
    private boolean isAlreadyRelated(final Resource resource, final String relationshipType, final List<Relationship> relationships) {
        for (final Relationship relationship : relationships) {
            if (resource.equals(relationship.getResource()) && relationshipType.equals(relationship.getRelationshipType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * A term counts as published only when it is not a draft and hasPublished is set.
     */
    private boolean isPublishedTerm(Term term) {
        return !term.isDraft && term.hasPublished;
    }
}
