/*
 * Stand-in for the platform's metadata.remote MdModelUtil: the library generator. It writes the
 * library assignment statement of a library from its metadata: LIBNAME, its libref, its engine,
 * the paths of the directories it uses (UsingPackages' DirectoryName; quoted, in a list if there
 * are several) and, for a library reached through a connection with an authentication domain, the
 * credentials that the resolver answers for that domain (USER= and PASSWORD=; passwords are not
 * encoded); each part only where the library has it. The flags change nothing here.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public final class MdModelUtil
{
    private MdModelUtil()
    {
    }

    public static MdLibGenInterface getInstance(CredentialResolver resolver, String prompt, boolean encodePasswords,
            boolean genFilenameForXMLLibs, boolean ignorePreassigned)
    {
        return new LibGen(resolver, prompt);
    }

    /** The generator; the flags are a bit mask (see the callers), none of which changes the statement here. */
    public static MdLibGenInterface getInstance(CredentialResolver resolver, String prompt, int flags)
    {
        return new LibGen(resolver, prompt);
    }

    private static final class LibGen implements MdLibGenInterface
    {
        private final CredentialResolver resolver;
        private final String prompt;

        LibGen(CredentialResolver resolver, String prompt)
        {
            this.resolver = resolver;
            this.prompt = prompt;
        }

        @Override
        public String genLibname(SASLibrary library) throws MdException, RemoteException
        {
            MdRecord record = MdTypes.record(library);
            String libref = record.attribute("Libref");
            if (libref == null || libref.trim().length() == 0)
            {
                throw new MdException("The library " + record.getName() + " has no libref.");
            }
            StringBuilder statement = new StringBuilder("LIBNAME ").append(libref.trim());
            String engine = record.attribute("Engine");
            if (engine != null && engine.trim().length() > 0)
            {
                statement.append(' ').append(engine.trim());
            }
            List<String> paths = new ArrayList<String>();
            for (MdRecord directory : record.association("UsingPackages"))
            {
                if (directory.attribute("DirectoryName") != null)
                {
                    paths.add("\"" + directory.attribute("DirectoryName").replace("\"", "\"\"") + "\"");
                }
            }
            if (paths.size() == 1)
            {
                statement.append(' ').append(paths.get(0));
            }
            else if (paths.size() > 1)
            {
                statement.append(" (").append(String.join(" ", paths)).append(')');
            }
            for (MdRecord connection : record.association("LibraryConnection"))
            {
                for (MdRecord domain : connection.association("Domain"))
                {
                    MdCredential credential = resolver == null ? null : resolver.requestCredentials(domain.getName(), false, prompt);
                    if (credential != null)
                    {
                        statement.append(" USER=\"").append(credential.getUserID()).append("\" PASSWORD=\"")
                                .append(credential.getPassword()).append('"');
                    }
                }
            }
            return statement.append(';').toString();
        }
    }
}
