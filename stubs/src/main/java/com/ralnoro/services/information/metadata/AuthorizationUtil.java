/*
 * Stand-in for the metadata server's authorization of an object: the access controls
 * (AccessControls: Permissions with Name and Type GRANT or DENY, for Identities) of the object
 * that name the identity or one of its groups decide a permission, a denial before a grant; where
 * none decides it, those of the object's folder (Trees) and of its parent folders do (for the root
 * of the DAV repository, those of the root folder whose content it is; for a folder of the DAV
 * repository, first those of the metadata folder of the same path).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.user.UserMemberships;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class AuthorizationUtil implements AuthorizationUtilInterface
{
    private final MdRecord object;

    AuthorizationUtil(MdRecord object)
    {
        this.object = object;
    }

    @Override
    public AuthorizationsInterface getAuthorizations(IdentityInterface identity, List<String> permissions)
    {
        final List<PermissionInfoInterface> infos = new ArrayList<PermissionInfoInterface>();
        if (identity != null)
        {
            synchronized (MetadataServer.get())
            {
                Set<String> ids = UserMemberships.identityIds(MdTypes.record(identity));
                for (String permission : permissions)
                {
                    PermissionInfoInterface.PermissionType type = decide(object, ids, permission, new ArrayList<String>());
                    if (type != null)
                    {
                        infos.add(new Info(permission, type));
                    }
                }
            }
        }
        return () -> infos;
    }

    private static PermissionInfoInterface.PermissionType decide(MdRecord object, Set<String> ids, String permission,
            List<String> seen)
    {
        if (seen.contains(object.getId()))
        {
            return null;
        }
        seen.add(object.getId());
        PermissionInfoInterface.PermissionType type = null;
        for (MdRecord control : object.association("AccessControls"))
        {
            boolean applies = false;
            for (MdRecord member : control.association("Identities"))
            {
                applies |= ids.contains(member.getId());
            }
            for (MdRecord p : applies ? control.association("Permissions") : new ArrayList<MdRecord>())
            {
                if (permission.equals(p.getName()))
                {
                    if ("DENY".equals(p.attribute("Type")))
                    {
                        return PermissionInfoInterface.PermissionType.DENY;
                    }
                    if ("GRANT".equals(p.attribute("Type")))
                    {
                        type = PermissionInfoInterface.PermissionType.GRANT;
                    }
                }
            }
        }
        if (type != null)
        {
            return type;
        }
        List<MdRecord> parents = new ArrayList<MdRecord>(object.association("Trees"));
        parents.addAll(object.association("ParentTree"));
        if ("DAVFolder".equals(object.getType()) && !"true".equals(object.attribute("Root")))
        {
            // a folder of the DAV repository is the content of the metadata folder of its path
            MdRecord tree = folderOfPath(object);
            if (tree != null)
            {
                parents.add(0, tree);
            }
        }
        if ("DAVFolder".equals(object.getType()) && "true".equals(object.attribute("Root")))
        {
            // the content of the DAV repository is the content of the root folder that maps it
            parents.addAll(MetadataServer.get().search("Tree", r -> "RootFolder".equals(r.attribute("PublicType"))));
        }
        for (MdRecord parent : parents)
        {
            PermissionInfoInterface.PermissionType inherited = decide(parent, ids, permission, seen);
            if (inherited != null)
            {
                return inherited;
            }
        }
        return null;
    }

    /** The metadata folder (Tree) of the DAV folder's path below the DAV root, or null. */
    private static MdRecord folderOfPath(MdRecord davFolder)
    {
        List<String> path = new ArrayList<String>();
        for (MdRecord folder = davFolder; !"true".equals(folder.attribute("Root")); folder = folder.association("ParentTree").get(0))
        {
            if (folder.association("ParentTree").isEmpty())
            {
                return null;
            }
            path.add(0, folder.getName());
        }
        MdRecord tree = null;
        List<MdRecord> candidates = MetadataServer.get().search("Tree",
                r -> r.association("ParentTree").isEmpty() && !"RootFolder".equals(r.attribute("PublicType")));
        for (String name : path)
        {
            tree = null;
            for (MdRecord candidate : candidates)
            {
                tree = name.equals(candidate.getName()) ? candidate : tree;
            }
            if (tree == null)
            {
                return null;
            }
            candidates = tree.association("SubTrees");
        }
        return tree;
    }

    private static final class Info implements PermissionInfoInterface
    {
        private final String name;
        private final PermissionType type;

        Info(String name, PermissionType type)
        {
            this.name = name;
            this.type = type;
        }

        public String getPermissionName()
        {
            return name;
        }

        public PermissionType getPermissionType()
        {
            return type;
        }
    }
}
