package com.ralnoro.dm.datadirector.spi.directive.imprt;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Exposes operations for working with directives in export format and helps importing directives into current system.
 */
public interface IDirectiveImportHelper
{
    /**
     * Import directive.
     * @param directivePath Path of directive.
     * @param directiveContent Content of directive.
     */
    void importDirective(final String directivePath,
                         final String directiveContent
    );

    /**
     * Import directive.
     *
     * @param directivePath      Path of directive.
     * @param directiveContent   Content of directive.
     * @param postProcessorChain Optional transformers of directive content to handle backward and forward compatibility.
     */
    void importDirective(final String directivePath,
                         final String directiveContent,
                         final List<IDirectiveImportPostProcessor> postProcessorChain
    );

    /**
     * Import directives.
     *
     * @param sourceProvider Repository containing information about directives.
     */
    void importDirectives(final InputStream sourceProvider);

    /**
     * Import directives.
     *
     * @param sourceProvider     Repository containing information about directives.
     * @param postProcessorChain Optional transformers of directive content to handle backward and forward compatibility.
     */
    void importDirectives(final InputStream sourceProvider,
                          final List<IDirectiveImportPostProcessor> postProcessorChain);

    /**
     * Detokenize exported directives bundle, writing result back to import source provider.
     * @param sourceProvider Original import source provider.
     * @param outSourceProvider Destination import source provider within which detokenized results will be written to.
     */
    void detokenizeDirectives(final InputStream sourceProvider,
                              final OutputStream outSourceProvider);

    /**
     * Detokenize exported directives bundle, writing result back to import source provider.
     * @param sourceProvider     Original import source provider.
     * @param outSourceProvider  Destination import source provider within which detokenized results will be written to.
     * @param postProcessorChain Optional transformers of directive content to handle backward and forward compatibility.
     */
    void detokenizeDirectives(final InputStream sourceProvider,
                              final OutputStream outSourceProvider,
                              final List<IDirectiveImportPostProcessor> postProcessorChain);

    /**
     * Detokenize single directive.
     * @param directiveContent Original directive content which is tokenized.
     * @return directiveContent where supported tokens are replaced with appropriate metadata locations on current server.
     */
    String detokenizeDirective(final String directiveContent);

    /**
     * (Always call this one!)
     *
     * Detokenize single directive.
     * @param directiveContent    Original directive content which is tokenized.
     * @param pocessorChain Optional transformers of directive content to handle backward and forward compatibility.
     * @return directiveContent where supported tokens are replaced with appropriate metadata locations on current server.
     */
    String detokenizeDirective(final String directiveContent,
                               final List<IDirectiveImportPostProcessor> pocessorChain);


    /**
     * Detokenize single directive.
     * @param directiveContent Original directive content which is tokenized.
     * @param replacements map of tokens with tokens' values by name.
     * @return directiveContent where supported tokens are replaced with appropriate metadata locations on current server.
     */
    String detokenizeDirective(final String directiveContent,
                               final Map<String, String> replacements);

    /**
     * (Always call this one!)
     *
     * Detokenize single directive.
     * @param directiveContent    Original directive content which is tokenized.
     * @param replacements        map of tokens with tokens' values by name.
     * @param pocessorChain Optional transformers of directive content to handle backward and forward compatibility.
     * @return directiveContent where supported tokens are replaced with appropriate metadata locations on current server.
     */
    String detokenizeDirective(final String directiveContent,
                               final Map<String, String> replacements,
                               final List<IDirectiveImportPostProcessor> pocessorChain);

}
