package com.ralnoro.svcs.content.relationship.client.loading;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An object that reports on a completed relationship loading operation. A report will
 * typically be generated as a result of a load request via the RelationshipLoadingService.
 * <p>
 * The report will contain a summary of each top level subject that was processed and
 * provide information on dependencies that were loaded into the relationship server.
 *
 */
public class LoadReport implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Date submittedDate;
    private Date completedDate;
    // The identity of the top-level object being loaded is the key and the count of
    // dependencies that were normalized and added to the model is the value
    private Map<ObjectIdentity, Integer> subjects = new HashMap<ObjectIdentity, Integer>();

    public LoadReport()
    {
    }

    /**
     * Add a top level subject that was processed and the count of relationships added to the model.
     * @param objId
     * @param relationshipCount
     */
    public void addSubject(ObjectIdentity objId, int relationshipCount)
    {
        // Adding the same subject again replaces its count rather than adding to it: adding a
        // subject with 3 and then with 5 leaves 5.
        subjects.put(objId, relationshipCount);
    }

    /**
     * Get a list of top level objects that were processed during the loading operation.
     */
    public List<ObjectIdentity> getSubjects()
    {
        // Returns a new list that can be changed without affecting the report. Order follows the
        // HashMap, so it is not the order subjects were added.
        return new ArrayList<ObjectIdentity>(subjects.keySet());
    }

    /**
     * Get the number of relationships that were added to the model for
     * a given subject.
     * @param objId top level object that was processed
     * @return number of relationships added, if the subject was processed.
     * Otherwise zero.
     */
    public int getRelationshipCountForSubject(ObjectIdentity objId)
    {
        Integer val = subjects.get(objId);
        // A subject that was never added returns zero. Unboxing the null lookup result directly
        // would throw instead.
        return (val == null) ? 0 : val;
    }

    /**
     * Get the total number of relationships that were added to the model across all of
     * the top level objects.
     */
    public int getTotalRelationshipCount()
    {
        int count = 0;
        for (Map.Entry<ObjectIdentity, Integer> entry : subjects.entrySet()) {
            // Counts are summed as int, so subjects with 3 and 4 give 7. A total above
            // Integer.MAX_VALUE wraps to a negative value.
            count += entry.getValue();
        }
        return count;
    }

    /**
     * Get the number of top level objects that were processed during the loading operation.
     */
    public int getSubjectCount()
    {
        return subjects.size();
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }
}
