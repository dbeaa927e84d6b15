package com.ralnoro.svcs.authentication.jboss;

import com.ralnoro.svcs.authentication.client.SubjectProviderInterface;

import javax.security.auth.Subject;

import org.jboss.security.SecurityAssociation;

/**
 * A subject provider that uses JBoss' SecurityAssociation class.
 * 
 **/
public class JBossSubjectProvider
    implements SubjectProviderInterface {

    /**
     * Get the subject using the JBoss session management.
     * @return The last subject that was committed to the security
     * association in the current thread. If no security association
     * has been performed in this thread then the subject returned
     * may be null.
     **/
    public Subject getSubject() {
        Subject sub = null;
        // Passed back unchanged with no null check, so each caller must handle a missing subject,
        // such as on a thread that never logged in.
        sub =  SecurityAssociation.getSubject();
        return sub;
    }  
}
