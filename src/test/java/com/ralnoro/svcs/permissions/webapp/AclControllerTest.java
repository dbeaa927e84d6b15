/*
 * Makes a folder under sasdemo's own folder, gives sasdemo read and administration entries on it
 * through Spring's ACL service, then logs sasdemo on through the logon pages and loads and saves
 * the folder's list on the permissions page under /webinfra. The folder is created while a Spring
 * Security authentication for sasdemo sits in the thread's context, which the AfterEach clears so
 * no later test runs as sasdemo. The saved list is read back through the program's own ACL service
 * by the object identity built from the folder's navigation node.
 */
package com.ralnoro.svcs.permissions.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.server.Browser;
import com.ralnoro.svcs.server.TestServer;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.acls.domain.BasePermission;
import org.springframework.security.acls.domain.ObjectIdentityImpl;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.model.MutableAcl;
import org.springframework.security.acls.model.MutableAclService;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.util.UriUtils;

/**
 * 207's permissions pages among the web application infrastructure's (/webinfra/permissions/), for a
 * user who logged on through the logon manager: a folder's access control list is shown and saved.
 */
class AclControllerTest {

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void theOwnerSeesAndSavesTheListOfAFolder() throws Exception {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasdemo", "pw", Collections.emptyList()));
        FolderService folders = TestServer.context().getBean("folderContentService", FolderService.class);
        // An eight-character random suffix gives each run its own folder name, so repeated runs
        // against the same store don't collide.
        Folder folder = folders.createFolder(folders.getUserFolder(UserFolderType.MY_FOLDER, true),
                "Shared " + UUID.randomUUID().toString().substring(0, 8), null);
        // The node supplies the object type and id both ACL services key on; the type 28 is used
        // for this folder in the lookup, the Spring identity, the page query and the form.
        NavigationNode node = TestServer.context().getBean("navigationContentService", NavigationService.class)
                .getObjectByPath(folder.getPath(), 28L);
        ObjectIdentity id = new ObjectIdentity(node.getObjectType(), node.getId());
        AclService acls = TestServer.context().getBean("aclService", AclService.class);
        // the folder's list (where none was made with it, a new one) lets its owner read and administer it
        MutableAclService springAcls = TestServer.context().getBean("springAclService", MutableAclService.class);
        // Spring's identity takes the type as the string "28" plus the node id, and aclExists
        // checks the program's identity for the same node, so the read or create below acts on the
        // list that check saw.
        ObjectIdentityImpl folderId = new ObjectIdentityImpl("28", node.getId());
        // the Spring ACL service writes new sids and classes only within a transaction (as aclService's are)
        new TransactionTemplate(TestServer.context().getBean("transactionManager", PlatformTransactionManager.class))
                .executeWithoutResult(status -> {
            // Reads the list when it exists, else creates it, then inserts granting READ at index
            // 0 and ADMINISTRATION at index 1 for sasdemo; updateAcl writes both.
            MutableAcl acl = acls.aclExists(id) ? (MutableAcl) springAcls.readAclById(folderId) : springAcls.createAcl(folderId);
            acl.insertAce(0, BasePermission.READ, new PrincipalSid("sasdemo"), true);
            acl.insertAce(1, BasePermission.ADMINISTRATION, new PrincipalSid("sasdemo"), true);
            springAcls.updateAcl(acl);
        });

        Browser browser = new Browser();
        browser.get("/SASLogon/index.jsp?_sasapp=Web+Application+Infrastructure");
        // The logon page is fetched first, and the logon's redirect is followed so /webinfra takes
        // up the session before the permissions page is asked for.
        browser.get(Browser.location(browser.post("/SASLogon/Logon.do", "_sasapp", "Web Application Infrastructure",
                "ux", "sasdemo", "px", "sasdemo-pw")));
        // URLEncoder writes the space in the folder name as '+', while the expected redirect below
        // is built with UriUtils.encodeQueryParam, which writes it as %20.
        String query = "?path=" + URLEncoder.encode(folder.getPath(), StandardCharsets.UTF_8) + "&type=28";
        HttpResponse<String> page = browser.get("/webinfra/permissions/" + query);
        assertEquals(200, page.statusCode(), page.body());
        // The owner field is filled with sasdemo and the principals list offers sasadm, so both
        // users the form names are known to the page.
        assertTrue(page.body().contains("name=\"acl.owner.name\" required list=\"principals\" value=\"sasdemo\""), page.body());
        assertTrue(page.body().contains("<option value=\"sasadm\">"), page.body());

        // The names are the form's bound paths; per Spring's form binding, "_acl.inheritable" sent
        // without "acl.inheritable" reads as an unchecked box, that is false.
        String[] form = { "node.navigationPath", folder.getPath(), "node.contentObject.id", node.getId(),
                "node.contentObject.objectType", "28", "acl.owner.name", "sasdemo", "acl.owner.type", "User",
                "_acl.inheritable", "on", "rowIndex", "2" };
        // Each triple is principal, read value, and the value used for both administration and
        // delete; sasdemo fills acl.aces[0] and sasadm acl.aces[1], with write and create left
        // UNSET.
        for (String[] entry : new String[][] { { "sasdemo", "GRANTED", "GRANTED" }, { "sasadm", "GRANTED", "DENIED" } }) {
            String row = "acl.aces[" + (entry[0].equals("sasdemo") ? 0 : 1) + "].";
            form = append(form, row + "principal.name", entry[0], row + "principal.type", "User", row + "readPermission",
                    entry[1], row + "writePermission", "UNSET", row + "administrationPermission", entry[2],
                    row + "deletePermission", entry[2], row + "createPermission", "UNSET");
        }
        HttpResponse<String> saved = browser.post("/webinfra/permissions/", form);
        // A successful save answers with a relative redirect back to the same folder's page.
        assertEquals("./?path=" + UriUtils.encodeQueryParam(folder.getPath(), StandardCharsets.UTF_8) + "&type=28",
                Browser.location(saved));
        // The entry is found by principal name, not position; get() throws NoSuchElementException,
        // failing the test, when the save left no sasadm entry.
        AccessControlEntry sasadm = acls.getAcl(id).getAces().stream()
                .filter(ace -> "sasadm".equals(ace.getPrincipal().getName())).findFirst().get();
        assertEquals("sasadm", sasadm.getPrincipal().getName());
        assertEquals(PermissionValue.GRANTED, sasadm.getReadPermission());
        assertEquals(PermissionValue.DENIED, sasadm.getDeletePermission());
    }

    /**
     * Returns a new array of form's items followed by more, leaving both inputs unchanged; two
     * items plus four gives six in that order.
     */
    private static String[] append(String[] form, String... more) {
        String[] all = java.util.Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return all;
    }
}
