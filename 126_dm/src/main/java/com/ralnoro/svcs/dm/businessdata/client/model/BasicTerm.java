package com.ralnoro.svcs.dm.businessdata.client.model;

import com.ralnoro.svcs.commons.ObjectIdentity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Base class for terms and dash terms.
 *
 */
@XmlRootElement(name="basicTerm")
public class BasicTerm {
    /**
     * Both getIdentity overloads use this type ID, so a term's identity depends only on its
     * integer ID.
     */
    private static final long TERM_TYPE_ID = 6003;
    private static final int ROOT_ACL_ID = 0;
    /**
     * Identity of term ID 0, for example (6003, "0").
     */
    public static final ObjectIdentity ROOT_IDENTITY = BasicTerm.getIdentity(ROOT_ACL_ID);
    /**
     * The name of the term.
     */
    public String name;
    /**
     * The ID of the parent term.  Pass -1 as the parentID to create a top-level term.
     */
    public int parentID;
    /**
     * The ID of the term type.
     */
    public int typeID;
    /**
     * The unique identifier of the term.
     */
    public int id;
    /**
     * The ACE resource ID of the term.
     */
    public String resourceID;
    /**
     * A flag indicating if this term is part of a workflow.
     */
    public boolean hasDraft;
    /**
     * A flag indicating if this term is used for workflows.
     */
    public boolean isDraft;
    /**
     * The ID of the real published term associated with this term in a workflow.
     */
    public transient int realTermID;
    /**
     * The user ID of the user who created the draft.
     */
    public String draftOwnerID;
    /**
     * The workflow instance ID of the draft.
     */
    public String workflowInstanceID;
    /**
     * A flag indicating whether or not the search term has published information or not.
     */
    public boolean hasPublished;
    /**
     * Get the object identity for this term.
     * If this is a draft term, then it returns the ID for the real term, which is always equal to 'id' value.
     */
    @JsonIgnore
    @XmlTransient
    public ObjectIdentity getIdentity() {
        // Built from id alone, so this always equals getIdentity(id). A draft and the term it maps
        // to share an identity only when their ids match.
        return new ObjectIdentity(TERM_TYPE_ID, Integer.toString(id));
    }
    /**
     * Get the object identity for the term with ID = id.
     */
    public static ObjectIdentity getIdentity(int id) {
        // Example: id 42 gives (6003, "42").
        return new ObjectIdentity(TERM_TYPE_ID, Integer.toString(id));
    }
}
