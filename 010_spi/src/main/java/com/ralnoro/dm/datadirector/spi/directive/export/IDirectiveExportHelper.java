package com.ralnoro.dm.datadirector.spi.directive.export;

import java.io.OutputStream;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Exposes operations for working with directives in export format and helps exporting directives into that format.
 */
public interface IDirectiveExportHelper
{
    /**
     * Export all directives defined on the default version of the studio project.
     *
     * @param directiveOutputStream
     */
    void exportDirectives(final OutputStream directiveOutputStream,
                          boolean stripUnnecessaryElements);

    /**
     * Export all directives from server, providing caller with collection of mappings between all locations that are being tokenized and their replacement tokens.
     *
     * @param replacedTokens        If not null, then each call to this method will add one or more mapping entries to
     *                              map.  Key is generated from a known location (attribute, metadata, or resource) that
     *                              is tokenized.  Value is the replacement token that is creating to take its place in
     *                              the directive XML.
     * @param directiveOutputStream
     */
    void exportDirectives(Map<String, String> replacedTokens,
                          final OutputStream directiveOutputStream,
                          boolean stripUnnecessaryElements);

    /**
     * Retrieve a directive by ID and export it, tokenizing any metadata location references.
     * @param directiveId    ID of directive to retrieve and "clean".
     * @param replacedTokens Mappings between all locations that are being tokenized and their replacement tokens.
     * @param reformat
     * @return XML representation of directive, with all unnecessary attributes removed and metadata locations replaced with tokens.
     */
    String exportDirectiveById(final String directiveId,
                               Map<String, String> replacedTokens,
                               boolean reformat);

    /**
     * @param directiveContent Content representing directive that is extracted in the way that is done when writing it to export bundle, providing it's ID.
     * @param replacedTokens Mappings between all locations that are being tokenized and their replacement tokens:
     *                       Key is generated from a known location (attribute, metadata, or resource) that
     *                       is tokenized.  Value is the replacement token that is creating to take its place in
     *                       the directive XML.
     * @return XML representation of directive, with all unnecessary attributes removed, everything formatted for optimal readability, and all metadata locations replaced with tokens.
     */
    String exportDirective(final String directiveContent,
                           Map<String, String> replacedTokens,
                           boolean reformat);

    /**
     * Replace all tokenizable locations in specified xml with a token and key to same.  The key is entered
     * into the replacedTokens map.  This may be done multiple times to identify multiple tokens from the same
     * metadata location:  a second entry is simply added to the map under a different key value.
     * @param xml    The xml.
     * @param token  The regex token-tagged expression that identifies a metadata location.
     * @return The xml where it had tokenizable locations replaced with tokens.
     */
    String tokenize(final String xml,
                    final Pattern token);

    /**
     * Replace all tokenizable locations in specified xml with a token and key to same.  The key is entered
     * into the replacedTokens map.  This may be done multiple times to identify multiple tokens from the same
     * metadata location:  a second entry is simply added to the map under a different key value.
     * @param xml            The xml.
     * @param token          The regex token-tagged expression that identifies a metadata location.
     * @param replacedTokens A collection of replaced tokens, accumulated as each method call runs.
     * @return The xml where it had tokenizable locations replaced with tokens.
     */
    String tokenize(final String xml,
                           final Pattern token,
                           Map<String, String> replacedTokens);
}
