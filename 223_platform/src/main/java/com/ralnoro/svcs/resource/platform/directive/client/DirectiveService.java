/*
 * Deprecated contract for finding Directive objects, either in bulk (all, by keyword, names, or
 * descriptions as Properties) or singly by name.
 */
package com.ralnoro.svcs.resource.platform.directive.client;

import com.ralnoro.svcs.resource.platform.application.client.Directive;

import java.util.List;
import java.util.Properties;

@Deprecated
public interface DirectiveService {

    List<Directive> getDirectives();

    List<Directive> getDirectivesWithKeyword(String keyword);

    List<String> getDirectiveNames();

    Properties getDirectiveDescriptions();

    Directive findDirective(String directiveName);

    /**
     * Scopes the name lookup to one named application.
     */
    Directive findDirectiveForApplication(String applicationName, String directiveName);
}
