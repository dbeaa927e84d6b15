/*
 * Gathers JAXB context paths from every META-INF/jaxb-context.path resource on the classpath and
 * hands them to the Spring JAXB marshaller. Each non-empty line of each file counts as one path,
 * and duplicates across files collapse into one. The scan runs before the parent initialises and
 * again before the context is fetched, so the context is built from the collected paths.
 */
package com.ralnoro.svcs.commons.webservice.jaxb;

import jakarta.xml.bind.JAXBContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

public class Jaxb2DynamicMarshaller extends Jaxb2Marshaller {

    /**
     * The classpath*: prefix matches the file in every jar and directory, not only the first
     * found.
     */
    private static String JAXB_CONTEXT_PATH_FILE = "classpath*:META-INF/jaxb-context.path";

    protected JAXBContext createJaxbContext() throws Exception {
        setDynamicContextPath();  //Add paths from all library files
        return super.getJaxbContext();  //This class build on the normal JAXB
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Collect the paths before the parent builds the context on first use.
        setDynamicContextPath();
        super.afterPropertiesSet();
    }

    protected void setDynamicContextPath() throws Exception {
        // A HashSet merges lines repeated across jars but keeps no order.
        java.util.Set<String> contextPath = new java.util.HashSet<String>();
        PathMatchingResourcePatternResolver pathResolver = new PathMatchingResourcePatternResolver();
        Resource[] contextPathResources = pathResolver.getResources(JAXB_CONTEXT_PATH_FILE);
        for (Resource resource : contextPathResources) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.getInputStream()))) {
                String str;
                do {
                    str = reader.readLine();
                    // Lines are not trimmed, so a whitespace-only line still becomes a path.
                    if (str != null && str.length() > 0) {
                        contextPath.add(str);
                    }
                } while (str != null);
            }
        }

        // With no paths found, any configured context paths stay; otherwise they are replaced.
        if (contextPath.size() > 0) {
            setContextPaths(contextPath.toArray(new String[contextPath.size()]));
        }
    }
}
