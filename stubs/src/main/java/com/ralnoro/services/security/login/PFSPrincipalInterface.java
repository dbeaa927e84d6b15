/*
 * Stand-in for the platform's interface of the principals that its login module puts in a subject.
 */
package com.ralnoro.services.security.login;

import java.security.Principal;

public interface PFSPrincipalInterface extends Principal {
}
