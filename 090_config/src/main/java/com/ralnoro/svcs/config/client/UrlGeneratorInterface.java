/*
 * Each URL method comes in default, internal and external forms, each taking its parameters either
 * as Properties or as a string already formed. getRootUrl and getRootIPUrl take only the
 * application's name.
 */
package com.ralnoro.svcs.config.client;

import java.util.Properties;

/**
 * Builds the URLs of registered applications from their registrations. The unqualified variants
 * give the external form.
 */
public interface UrlGeneratorInterface
{
    public String generateUrl(String application, String path, Properties parameters);

    public String generateInternalUrl(String application, String path, Properties parameters);

    public String generateExternalUrl(String application, String path, Properties parameters);

    public String generateUrl(String application, String path, String parameters);

    public String generateInternalUrl(String application, String path, String parameters);

    public String generateExternalUrl(String application, String path, String parameters);

    public String getRootUrl(String application);

    public String getRootIPUrl(String application);
}
