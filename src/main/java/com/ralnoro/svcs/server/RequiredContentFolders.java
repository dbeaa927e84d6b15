package com.ralnoro.svcs.server;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.jcr.Node;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content server's set-up that the program's content repository (made empty) lacks: the
 * folders that content services expect to find, made at the start where missing (with the folders
 * above them), each with an access control list, owned by the owner, that grants the administrators'
 * group every permission. The content made in them inherits the list.
 */
public class RequiredContentFolders implements InitializingBean {

    private static final long FOLDER_TYPE = 79L;

    private static final PermissionValue G = PermissionValue.GRANTED;

    private JcrTemplate jcrTemplate;

    private AclService aclService;

    private List<String> paths = Collections.emptyList();

    private String owner;

    private String administrators;

    public void setJcrTemplate(JcrTemplate jcrTemplate) {
        this.jcrTemplate = jcrTemplate;
    }

    public void setAclService(AclService aclService) {
        this.aclService = aclService;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAdministrators(String administrators) {
        this.administrators = administrators;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        SecurityContext previous = SecurityContextHolder.getContext();
        SecurityContextHolder.setContext(SecurityContextHolder.createEmptyContext());
        // signed in as the owner (the credentials key the owner's local session)
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(owner, UUID.randomUUID().toString(), Collections.emptyList()));
        try {
            for (String path : paths) {
                ObjectIdentity folder = new ObjectIdentity(FOLDER_TYPE, folderId(path));
                if (!aclService.aclExists(folder)) {
                    AuthorizationPrincipal group = new AuthorizationPrincipal(administrators, AuthorizationPrincipal.PrincipalType.Group);
                    aclService.createAcl(folder, new AccessControlList(Collections.singletonList(
                            new AccessControlEntry(group, G, G, G, G, G)), new AuthorizationPrincipal(owner), null, true));
                }
            }
        } finally {
            SecurityContextHolder.setContext(previous);
        }
    }

    /** @return the id of the folder node of the path, made with the folders above it where missing */
    private String folderId(final String path) {
        return jcrTemplate.execute(session -> {
            Node node = session.getRootNode();
            for (String name : path.substring(1).split("/")) {
                if (node.hasNode(name)) {
                    node = node.getNode(name);
                } else {
                    node = node.addNode(name, "nt:davcollection");
                    new JcrContentUtils().initNewNode(node, Calendar.getInstance(), FOLDER_TYPE);
                }
            }
            session.save();
            return node.getIdentifier();
        });
    }
}
