/*
 * Stand-in for the platform's MdModelUtil: gives the libname generator of metadata libraries. The
 * statement is LIBNAME libref engine "path"; with the library's Libref and Engine attributes and
 * the DirectoryName of the directory it uses (UsingPackages), each part only where the library
 * has it. The credential resolver, prompt and flags change nothing for such a library.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

import java.util.List;

public final class MdModelUtil
{
    private MdModelUtil()
    {
    }

    public static MdLibGenInterface getInstance(CredentialResolver resolver, String prompt, int flags)
    {
        return new MdLibGenInterface()
        {
            @Override
            public String genLibname(SASLibrary library) throws MdException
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
                List<MdRecord> packages = record.association("UsingPackages");
                String path = packages.isEmpty() ? null : packages.get(0).attribute("DirectoryName");
                if (path != null)
                {
                    statement.append(" \"").append(path.replace("\"", "\"\"")).append('"');
                }
                return statement.append(';').toString();
            }
        };
    }
}
