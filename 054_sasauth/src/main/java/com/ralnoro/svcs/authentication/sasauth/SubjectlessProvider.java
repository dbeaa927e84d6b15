/*
 * Implements the subject provider interface without supplying any subject, so every getSubject
 * call returns null.
 */
package com.ralnoro.svcs.authentication.sasauth;

import com.ralnoro.svcs.authentication.client.SubjectProviderInterface;

import javax.security.auth.Subject;

public class SubjectlessProvider implements SubjectProviderInterface {
    @Override
    public Subject getSubject() {
      return null;
    }
}
