/*
 * Holds a snapshot of who the connected caller is: six boolean flags about admin, operator,
 * internal, unrestricted and group status, plus six strings naming the user's class, authenticated
 * id, name, type, object id and unrestricted source. Each field has one getter and one setter
 * marked @SASScope, and none of them validates or derives a value from another field. The booleans
 * start false and the strings start null until a setter fills them.
 */
package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * Encapsulates information about the specific identity that is connected to an application
 * server. This information provides details of the type of principal for which the 
 * application is connected and its current authenticated identifier. It also specifies
 * whether the logged identity has unrestricted access to a repository.
 */
public class ConnectedIdentityInfo implements Serializable {
    
    /**
     * Keeping this at 1L lets instances serialized earlier still deserialize after compatible
     * field changes; changing it makes those old streams fail.
     */
    private static final long serialVersionUID = 1L;

    private boolean isAdministrator;

    private boolean isOperator;

    private boolean isInternalUser;

    private boolean isUnrestricted;

    /**
     * Stored apart from isUnrestricted; nothing here keeps the two consistent, so a caller must
     * set each one.
     */
    private boolean isUnrestrictedByFile;

    private boolean isSASAdministratorGroupMember;

    private String userClass = null;

    private String authUserId = null;

    private String name = null;

    private String type = null;

    private String objectId = null;

    private String unrestrictedSource = null;

    public boolean isAdministrator() {
        return this.isAdministrator;
    }

    /**
     * Named setIsX while the getter is isX(), so under JavaBeans naming this setter pairs with a
     * property called isAdministrator rather than with isAdministrator(); the other boolean
     * setters follow the same pattern.
     */
    @SASScope
    public void setIsAdministrator(boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public boolean isOperator() {
        return this.isOperator;
    }

    @SASScope
    public void setIsOperator(boolean isOperator) {
        this.isOperator = isOperator;
    }

    public boolean isInternalUser() {
        return this.isInternalUser;
    }

    @SASScope
    public void setIsInternalUser(boolean isInternalUser) {
        this.isInternalUser = isInternalUser;
    }

    public boolean isUnrestricted() {
        return this.isUnrestricted;
    }

    @SASScope
    public void setIsUnrestricted(boolean isUnrestricted) {
        this.isUnrestricted = isUnrestricted;
    }

    public boolean isUnrestrictedByFile() {
        return this.isUnrestrictedByFile;
    }

    @SASScope
    public void setIsUnrestrictedByFile(boolean isUnrestrictedByFile) {
        this.isUnrestrictedByFile = isUnrestrictedByFile;
    }

    public boolean isSASAdministratorGroupMember() {
        return this.isSASAdministratorGroupMember;
    }

    @SASScope
    public void setIsSASAdministratorGroupMember(boolean isSASAdministratorGroupMember) {
        this.isSASAdministratorGroupMember = isSASAdministratorGroupMember;
    }

    public String getUserClass() {
        return this.userClass;
    }

    @SASScope
    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    /**
     * The accessor name differs from the field authUserId, as getUserName and getUserType differ
     * from name and type.
     */
    public String getAuthenticatedUserId() {
        return this.authUserId;
    }

    @SASScope
    public void setAuthenticatedUserId(String authUserId) {
        this.authUserId = authUserId;
    }
    
    public String getUserName() {
        return this.name;
    }
    
    @SASScope
    public void setUserName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return this.type;
    }

    @SASScope
    public void setUserType(String type) {
        this.type = type;
    }

    public String getObjectId() {
        return this.objectId;
    }

    @SASScope
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUnrestrictedSource() {
        return this.unrestrictedSource;
    }

    @SASScope
    public void setUnrestrictedSource(String unrestrictedSource) {
        this.unrestrictedSource = unrestrictedSource;
    }
}
