/*
 * Stand-in for the content server's repository copy tool, the restore of a content server backup
 * (064's JCRCopyRepository script runs it as "JCRCopyRepository <copy> <repository>", with the
 * account of the repository's store in scs.jndi.user and scs.jndi.pwd): it puts the repository of
 * the copy (a backup that the content server stand-in, ContentServer, wrote) in place of the
 * repository of the content server that made it (the server named in the copy's
 * repository.properties), connecting with the store's account.
 */
package com.ralnoro.contentserver.core;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class JCRCopyRepository
{
    public static void main(String[] args) throws Exception
    {
        File copy = new File(args[0]);
        String server = ContentServer.load(new File(copy, "repository.properties")).getProperty("server");
        if (server == null)
        {
            throw new IllegalArgumentException("No content server repository copy in " + copy);
        }
        String account = System.getProperty("scs.jndi.user") + ":" + System.getProperty("scs.jndi.pwd");
        HttpRequest request = HttpRequest.newBuilder(URI.create(server + "/repository?copy="
                + URLEncoder.encode(copy.getAbsolutePath(), StandardCharsets.UTF_8)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(account.getBytes(StandardCharsets.UTF_8)))
                .POST(HttpRequest.BodyPublishers.noBody()).build();
        HttpResponse<String> answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        if (answer.statusCode() != 204)
        {
            throw new IllegalStateException("The repository " + args[1] + " was not copied from " + copy + ": "
                    + answer.statusCode() + " " + answer.body());
        }
    }
}
