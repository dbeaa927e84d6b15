/*
 * Reads a web application resource in full as UTF-8 text, replaces ${...} placeholders from the
 * given properties, and serves the result from memory. Relative resources made from it carry the
 * same properties, so the files they reach are filtered the same way.
 */
package com.ralnoro.svcs.springframework.config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.springframework.core.io.Resource;
import org.springframework.util.PropertyPlaceholderHelper;
import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.context.support.ServletContextResource;

/**
 * A resource of the web application whose content has its ${...} placeholders replaced by the
 * given properties (placeholders without a property stay as they are).
 */
public class PropertyAwareServletContextResource extends ServletContextResource {

    /**
     * With a null value separator there is no default syntax such as ${key:default}, so the whole
     * text between the braces is the property key.
     */
    private static final PropertyPlaceholderHelper PLACEHOLDERS = new PropertyPlaceholderHelper("${", "}", null, true);

    private final Properties properties;

    public PropertyAwareServletContextResource(final ServletContext servletContext, final String path,
            final Properties properties) {
        super(servletContext, path);
        this.properties = properties;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        String content;
        // Try-with-resources closes the underlying stream before the replaced copy is built, so
        // the caller only ever holds an in-memory stream.
        try (InputStream in = super.getInputStream()) {
            content = StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        }
        // For example, content "port=${svc.port}" with svc.port=8080 becomes "port=8080", which is
        // encoded back as UTF-8.
        return new ByteArrayInputStream(PLACEHOLDERS.replacePlaceholders(content, properties).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Resource createRelative(final String relativePath) {
        // Replaces the part after the last slash, so "/WEB-INF/conf/a.xml" with "b.xml" gives
        // "/WEB-INF/conf/b.xml".
        String pathToUse = StringUtils.applyRelativePath(getPath(), relativePath);
        // Passing the same properties on means resources reached through relative paths are
        // filtered too.
        return new PropertyAwareServletContextResource(getServletContext(), pathToUse, properties);
    }
}
