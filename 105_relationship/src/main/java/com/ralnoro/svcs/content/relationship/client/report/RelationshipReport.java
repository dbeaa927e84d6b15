package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An object that reports on relationships.
 * <p>
 * A report is generally obtained via a request to the RelationshipReportingService.
 * The report will identify each of the top level subjects that is impacted by your
 * request as well as a set of related objects. There is also detail information on
 * each resource including a set of relationships to other objects in the report.
 * <p>
 * The relationship report is generally used to drive a visualization that supports
 * relationship oriented analysis such as an impact, lineage, or custom analysis.
 * The report is designed to be a relationship oriented data structure. The report
 * includes two collections: subjects and related resources. A typical report will
 * contain one subject - the top level object that was requested. The report supports
 * an arbitrary number of subjects in order to facilitate the analysis of multiple 
 * objects and their combined effect on the same related resources. 
 * 
 *
 */
public class RelationshipReport implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both maps are keyed by the content object ID. LinkedHashMap keeps the order of first
     * insertion. Re-adding an ID replaces its descriptor but keeps its original position.
     */
    private Map<String, ResourceDescriptor> subjectCache;
    private Map<String, ResourceDescriptor> relatedResourceCache;
    
    public RelationshipReport()
    {
        subjectCache = new LinkedHashMap<String, ResourceDescriptor>();
        relatedResourceCache = new LinkedHashMap<String, ResourceDescriptor>();
    }

    /**
     * Add a subject to the report. The relationship subject will generally
     * be the top or root resource being analyzed.
     * @param descriptor
     */
    public void addSubject(ResourceDescriptor descriptor) {
        ContentComponent comp = descriptor.getContentObject();
        // A descriptor without a content object has no ID to key by, so it is silently dropped.
        if (comp == null) {
            return;
        }
        // A later descriptor with the same ID replaces the earlier one.
        subjectCache.put(comp.getId(), descriptor);
    }

    /**
     * Add a set of subjects to the report.
     * @param subjects
     */
    public void addSubjects(List<ResourceDescriptor> subjects) {
        // The list must not be null. Each entry follows the addSubject rules, so entries without a
        // content object are skipped.
        for (ResourceDescriptor sub : subjects) {
            addSubject(sub);
        }
    }
    /**
     * Returns the subject instance that exists within the report for the
     * specified identifier.
     *
     * @param id of the resource
     */
    public ResourceDescriptor getSubject(String id) {
        return subjectCache.get(id);
    }

    /**
     * Checks to see if the given report contains a subject instance
     * with the specified identifier.
     *
     * @param id of the resource
     */
    public boolean containsSubject(String id) {
        return subjectCache.containsKey(id);
    }

    /**
     * Returns a list of subject instances within the report instance.
     */
    public List<ResourceDescriptor> getSubjects() {
        // Returns a copy in insertion order.
        return new ArrayList<ResourceDescriptor>(subjectCache.values());
    }

    /**
     * Adds a related resource to the report instance -- such as a table, report
     * or citizen object. Generally, a related object is <bold>not</bold> a root/top
     * level subject. If it is a subject, it might also appear as a related object.
     * <p>
     * <bold>Note:</bold>
     * So long as the ResourceDescriptor is provided with <bold>valid</bold>
     * relationships, the service will guarantee to add any related resource
     * descriptor objects that <bold>might be missing</bold>.
     * 
     * @param descriptor
     */
    public void addRelatedResource(ResourceDescriptor descriptor) {
        // As with subjects, descriptors without a content object are dropped, and a repeated ID
        // replaces the stored descriptor.
        ContentComponent comp = descriptor.getContentObject();
        if (comp == null) {
            return;
        }
        relatedResourceCache.put(comp.getId(), descriptor);
    }

    /**
     * Returns the related resource with the specified identifier.
     * @param id of the resource
     */
    public ResourceDescriptor getRelatedResource(String id) {
        // Returns null when no related resource has this ID.
        return relatedResourceCache.get(id);
    }

    /**
     * Checks whether a related resource with the specified identifier exists.
     * @param id of the resource
     */
    public boolean containsRelatedResource(String id) {
        return relatedResourceCache.containsKey(id);
    }

    /**
     * Returns a list of related resource instances within the report instance.
     */
    public List<ResourceDescriptor> getRelatedResources() {
        return new ArrayList<ResourceDescriptor>(relatedResourceCache.values());
    }

    /**
     * Returns the set of resource descriptors instances that make up this report instance.
     * The list will include both subjects and related resources.
     */
    public List<ResourceDescriptor> getAllResources() {
        // Subjects go in first, then related resources. For an ID in both maps, the
        // related-resource descriptor wins but stays at the subject's position. Subjects {a} and
        // related {b, a} give [related a, related b].
        Map<String, ResourceDescriptor> tempCache = new LinkedHashMap<String, ResourceDescriptor>();
        tempCache.putAll(subjectCache);
        tempCache.putAll(relatedResourceCache);

        return new ArrayList<ResourceDescriptor>(tempCache.values());
    }
}
