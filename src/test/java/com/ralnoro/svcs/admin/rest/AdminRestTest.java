/*
 * Drives the administration REST services of the running test server over HTTP, mostly as the
 * administrator through the send and get helpers. It checks their effects against the shared data
 * source, the Spring beans behind the services and a local SMTP server. Tests that seed rows with
 * JdbcTemplate use keys chosen for the test and read results back through the same endpoints.
 * Tests that call service beans directly first put an authentication in the thread's security
 * context and clear it in a finally block. The role tests also compare authority objects by
 * equality and hashing in both directions.
 */
package com.ralnoro.svcs.admin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.Authority;
import com.ralnoro.svcs.authorization.client.AuthorityType;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.PrivilegeService;
import com.ralnoro.svcs.authorization.client.Role;
import com.ralnoro.svcs.authorization.client.RoleService;
import com.ralnoro.svcs.authorization.client.TypedGrantedAuthority;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.impl.NotificationTemplateServiceTest;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The administration REST services over HTTP, signed in as an administrator.
 */
class AdminRestTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Each call builds a fresh request and client. signedIn decides whether the administrator's
     * basic credentials are attached, which lets a test reach an endpoint unauthenticated.
     * Content-Type is sent only when given, and a null body sends none.
     */
    static HttpResponse<String> send(String method, String path, String contentType, String body, boolean signedIn)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Accept", "application/json, application/vnd.sas.collection+json");
        if (signedIn) {
            request.header("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString("sasadm:sasadm-pw".getBytes(StandardCharsets.UTF_8)));
        }
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        request.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A signed-in GET with no body or content type.
     */
    static HttpResponse<String> get(String path) throws Exception {
        return send("GET", path, null, null, true);
    }

    /**
     * Wraps the server's "dataSource" bean in a new JdbcTemplate on each call, so tests can seed
     * and check tables directly.
     */
    private static JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
    }

    @Test
    void callersSignInAndOnlyAdministratorsPass() throws Exception {
        // Without an Authorization header, the request is answered with 401.
        assertEquals(401, send("GET", "/sessions", null, null, false).statusCode());
        // a signed-in user who is no member of SASAdministrators is sent to the error page
        HttpRequest user = HttpRequest.newBuilder(URI.create(TestServer.url("/sessions"))).header("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes(StandardCharsets.UTF_8))).GET().build();
        HttpResponse<String> refused = HttpClient.newHttpClient().send(user, HttpResponse.BodyHandlers.ofString());
        // HttpClient does not follow redirects by default, so the 302 itself and its Location
        // header are visible here.
        assertEquals(302, refused.statusCode());
        assertTrue(refused.headers().firstValue("Location").get().contains("/error.jsp"), refused.headers().toString());
        // The error page is fetched with no credentials and is expected to answer 403 with text
        // for administrators.
        HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(refused.headers().firstValue("Location").get())).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(403, page.statusCode());
        assertTrue(page.body().contains("for administrators only"), page.body());
        // The same path succeeds for the administrator, so the refusal above depends on the
        // caller's membership, not on the path.
        assertEquals(200, get("/sessions").statusCode());
    }

    @Test
    void auditStatisticsCountTheLoginsOfTheAuditStore() throws Exception {
        // a successful and a failed login of a user
        long login = AuditableAction.LOGIN.ordinal();
        // The action type id is LOGIN's enum ordinal, and the last parameter fills SUCCEEDED_FLG:
        // true here and false in the next insert.
        jdbc().update("INSERT INTO AUDIT (AUDIT_DTTM, USER_ID, ACTION_TYPE_ID, ACTION_TYPE_CD, OBJECT_TYPE_ID, SUCCEEDED_FLG, TRANSACTION_ID)"
                + " VALUES (?, 'adminauditor', ?, 'Login', 0, ?, 0)", new Timestamp(System.currentTimeMillis()), login, true);
        jdbc().update("INSERT INTO AUDIT (AUDIT_DTTM, USER_ID, ACTION_TYPE_ID, ACTION_TYPE_CD, OBJECT_TYPE_ID, SUCCEEDED_FLG, TRANSACTION_ID)"
                + " VALUES (?, 'adminauditor', ?, 'Login', 0, ?, 0)", new Timestamp(System.currentTimeMillis()), login, false);

        JsonNode items = JSON.readTree(get("/audit/entries").body()).get("items");
        // The statistics are a fixed list of eight named entries with the failed-login total
        // first. The counts are checked with >= 1 because other rows in the same table may add to
        // them.
        assertEquals(8, items.size());
        assertEquals("totalNumberOfFailedLogins", items.get(0).get("name").asText());
        assertTrue(items.get(0).get("value").asInt() >= 1);
        assertTrue(items.get(2).get("value").asInt() >= 1);

        // This per-user request sends Accept-Language en along with the administrator's
        // credentials.
        HttpRequest lastLogin = HttpRequest.newBuilder(URI.create(TestServer.url("/audit/entries/adminauditor")))
                .header("Accept-Language", "en").header("Authorization", "Basic "
                        + Base64.getEncoder().encodeToString("sasadm:sasadm-pw".getBytes(StandardCharsets.UTF_8)))
                .GET().build();
        assertEquals(200, HttpClient.newHttpClient().send(lastLogin, HttpResponse.BodyHandlers.ofString()).statusCode());
        // The copy keeps every header of the previous request, since the filter accepts all, and
        // swaps only the URI. A user with no audited login then answers 404 under the same
        // credentials and language.
        assertEquals(404, HttpClient.newHttpClient().send(HttpRequest.newBuilder(lastLogin, (n, v) -> true)
                .uri(URI.create(TestServer.url("/audit/entries/nobody"))).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
    }

    @Test
    void sessionsAreListedBySystemUserAndDeleted() throws Exception {
        // CREATION_DTTM holds the plain numbers 1 and 2 here. The first ticket belongs to an
        // ordinary user, and the second to a user id that the isSystemUser filter below must count
        // as a system user.
        jdbc().update("INSERT INTO SAS_USER_X_TICKET (TICKET_ID, USER_ID, CREATION_DTTM, PERSON) VALUES (?, ?, ?, ?)",
                "ST-admin-1", "adminuser", 1L, "adminuser");
        jdbc().update("INSERT INTO SAS_USER_X_TICKET (TICKET_ID, USER_ID, CREATION_DTTM, PERSON) VALUES (?, ?, ?, ?)",
                "ST-admin-2", "sasadm@saspw", 2L, "sasadm");

        // isSystemUser=false must list the ordinary session and hide the system one, and true must
        // list the system one.
        String users = get("/sessions?isSystemUser=false").body();
        assertTrue(users.contains("ST-admin-1") && !users.contains("ST-admin-2"), users);
        assertTrue(get("/sessions?isSystemUser=true").body().contains("ST-admin-2"));

        // A 204, and the ticket's absence from the unfiltered listing, show the endpoint removed
        // the first session.
        assertEquals(204, send("DELETE", "/sessions/ST-admin-1", null, null, true).statusCode());
        assertTrue(!get("/sessions").body().contains("ST-admin-1"));
        // The second ticket is deleted directly so the table keeps no row from this test.
        jdbc().update("DELETE FROM SAS_USER_X_TICKET WHERE TICKET_ID = 'ST-admin-2'");
    }

    @Test
    void drainingAServerDeletesTheServicesOfItsServletContext() throws Exception {
        jdbc().update("INSERT INTO SAS_SERVICE_URL (CONTEXT_TXT, SERVICE_NM, SERVLET_CONTEXT_TXT, SERVLET_TXT) VALUES (?, ?, ?, ?)",
                "admin", "admin.Service", "http://adminhost:1/admin", "/remote");

        // The selection names one registered context and one unknown context. The response maps
        // each to its outcome: the context itself when services were deleted, and 404 when nothing
        // matched. The request as a whole still returns 200.
        HttpResponse<String> drained = send("POST", "/servers/deletions", "application/vnd.sas.selection+json",
                "{\"resources\":[\"http://adminhost:1/admin\",\"http://adminhost:2/none\"]}", true);
        assertEquals(200, drained.statusCode());
        JsonNode result = JSON.readTree(drained.body());
        assertEquals("http://adminhost:1/admin", result.get("http://adminhost:1/admin").asText());
        assertEquals(404, result.get("http://adminhost:2/none").asInt());
        // Counting by CONTEXT_TXT confirms that the rows of the drained servlet context are gone.
        assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM SAS_SERVICE_URL WHERE CONTEXT_TXT = 'admin'", Integer.class));

        // An empty resources list is rejected with 400.
        assertEquals(400, send("POST", "/servers/deletions", "application/vnd.sas.selection+json", "{\"resources\":[]}", true).statusCode());
    }

    @Test
    void siteInformationComesFromTheLicenceCheck() throws Exception {
        HttpResponse<String> site = get("/validation/site");
        assertEquals(200, site.statusCode());
        // The site information must carry an expireDate field.
        assertTrue(JSON.readTree(site.body()).has("expireDate"), site.body());
    }

    @Test
    void directivesAreListed() throws Exception {
        HttpResponse<String> directives = get("/directives/directives");
        assertEquals(200, directives.statusCode());
        assertTrue(JSON.readTree(directives.body()).get("items").isArray());
    }

    @Test
    void mailIsSentThroughTheMailService() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            // The port the local SMTP server reports is set on the server's mail sender bean, so
            // the mail endpoint delivers to it.
            TestServer.context().getBean(JavaMailSenderImpl.class).setPort(smtp.getSmtp().getPort());
            assertEquals(204, send("POST", "/mail/sendEmail", "application/json",
                    "{\"to\":\"a@localhost,b@localhost\",\"from\":\"admin@localhost\",\"subject\":\"Hello\",\"message\":\"Hi\"}", true)
                    .statusCode());
            // The truncated JSON is refused with 400 and sends nothing. The first request's two
            // comma-separated recipients therefore account for exactly the two messages received.
            assertEquals(400, send("POST", "/mail/sendEmail", "application/json", "{\"to\":", true).statusCode());
            MimeMessage[] received = smtp.getReceivedMessages();
            assertEquals(2, received.length);
            assertEquals("Hello", received[0].getSubject());
        } finally {
            // Stopping in finally frees the SMTP port even when an assertion fails.
            smtp.stop();
        }
    }

    @Test
    void notificationTemplatesAreListedByLocale() throws Exception {
        // the site's locales have their folders from the start: an empty list, not 500
        assertEquals("{\"items\":[],\"count\":0,\"name\":\"template\"}", get("/templates?locale=de_DE").body());
        // The random name makes the contains check below match only this template.
        String name = "listed-" + UUID.randomUUID() + ".st";
        NotificationTemplate template = new NotificationTemplate();
        template.setName(name);
        template.setLocale(Locale.US);
        template.setContentStream("Hello".getBytes(StandardCharsets.UTF_8));
        // The bean call runs as the administrator that the helper places in the security context.
        // Clearing it afterwards leaves later HTTP calls to their own basic credentials.
        NotificationTemplateServiceTest.signInAsAdministrator();
        try {
            TestServer.context().getBean("notificationTemplateService", NotificationTemplateService.class).create(template);
        } finally {
            SecurityContextHolder.clearContext();
        }
        // The template was created with Locale.US, so it must show in the en_US listing.
        HttpResponse<String> templates = get("/templates?locale=en_US");
        assertEquals(200, templates.statusCode(), templates.body());
        assertTrue(templates.body().contains(name), templates.body());
    }

    @Test
    void rolesOfTheMetadataServerAreAssignedAndGrantedPrivileges() throws Exception {
        String role = "/roles/Metadata%20Server:%20User%20Administration";
        // At the start, the role's only principal is expected to be the administrator user.
        assertEquals("[{\"name\":\"sasadm\",\"type\":\"User\"}]", JSON.readTree(get(role + "/principals").body()).get("items").toString());
        assertEquals(201, send("POST", role + "/principals/sastrust", null, null, true).statusCode());
        // Assigning the same principal again answers 204 instead of 201, so a duplicate assignment
        // adds nothing new.
        assertEquals(204, send("POST", role + "/principals/sastrust", null, null, true).statusCode());
        assertEquals(201, send("POST", role + "/privileges/SendNotifications", null, null, true).statusCode());
        // An unknown privilege name gives 404.
        assertEquals(404, send("POST", role + "/privileges/NoSuchCapability", null, null, true).statusCode());
        JsonNode roles = JSON.readTree(get("/roles/principals/sastrust/authorities").body()).get("items");
        // The principal's authorities list the role by its display name, with the granted
        // privilege nested under it.
        assertEquals("Metadata Server: User Administration", roles.get(0).get("authority").asText());
        assertEquals("SendNotifications", roles.get(0).get("privileges").get(0).get("authority").asText());

        // Removing the privilege and then the member leaves the principal with no authorities and
        // the role as it started. A role that does not exist answers 404.
        assertEquals(204, send("DELETE", role + "/privileges/SendNotifications", null, null, true).statusCode());
        assertEquals(204, send("DELETE", role + "/principals/sastrust", null, null, true).statusCode());
        assertEquals(0, JSON.readTree(get("/roles/principals/sastrust/authorities").body()).get("items").size());
        assertEquals(404, send("DELETE", "/roles/NoSuchRole/principals/sastrust", null, null, true).statusCode());
    }

    @Test
    void anAuthorityOfARoleEqualsTheRoleBothWaysAndInAHashedSet() throws Exception {
        // The bean named "roleService" is looked up as RoleService here and as PrivilegeService in
        // the next test.
        Role role = TestServer.context().getBean("roleService", RoleService.class).getRoleByName("Metadata Server: User Administration");
        // 148: the object type Role
        Authority authority = new Authority(148L, role.getId(), role.getAuthority(), (LabeledEntity) null);
        // Equality is checked both ways and through a HashSet. The set lookup also needs the Role
        // and the Authority built from its id and name to have equal hash codes.
        assertEquals(role, authority);
        assertEquals(authority, role);
        assertTrue(new HashSet<GrantedAuthority>(Collections.singleton(role)).contains(authority));
    }

    @Test
    void aPrivilegeEqualsTheTypedAuthorityOfItsNameBothWaysAndInAHashedSet() throws Exception {
        Privilege privilege = TestServer.context().getBean("roleService", PrivilegeService.class).getPrivilegeByName("SendNotifications");
        TypedGrantedAuthority typed = new TypedGrantedAuthority("SendNotifications", AuthorityType.PRIVILEGE);
        // A privilege fetched by name and a TypedGrantedAuthority with that name and type
        // PRIVILEGE must be equal in both directions and hash alike.
        assertEquals(typed, privilege);
        assertEquals(privilege, typed);
        assertTrue(new HashSet<GrantedAuthority>(Collections.singleton(privilege)).contains(typed));
    }

    @Test
    void contentFoldersWithAccessControlListsAreListedAndTheirListsSaved() throws Exception {
        // The first permissions item is the root folder. Its third link points to the children
        // listing of path / with type 29, the same type used below to look up the root.
        JsonNode root = JSON.readTree(get("/permissions").body()).get("items").get(0);
        assertEquals("/", root.get("node").get("navigationPath").asText());
        assertEquals("/SASAdmin/sasui/permissions/children?path=/&type=29", root.get("links").get(2).get("href").asText());

        // a folder under the root (one that its path names) gets an access control list of its own, owned by sasadm
        AuthorizationPrincipal sasadm = new AuthorizationPrincipal("sasadm");
        NavigationNode folder = null;
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasadm", "sasadm-pw", Collections.emptyList()));
        try {
            NavigationService navigation = TestServer.context().getBean("navigationContentService", NavigationService.class);
            // The chosen child is the first whose id matches the node found again by its own
            // navigation path, so it can be reached by that path. The folder == null check keeps
            // the first match.
            for (NavigationNode child : navigation.getChildren((ContainerNode) navigation.getObjectByPath("/", 29L))) {
                if (folder == null && child.getId().equals(navigation.getObjectByPath(child.getNavigationPath(), child.getObjectType()).getId())) {
                    folder = child;
                }
            }
            AclService acls = TestServer.context().getBean("aclService", AclService.class);
            ObjectIdentity id = new ObjectIdentity(folder.getObjectType(), folder.getId());
            // A list is created only when the folder has none. It grants the administrator all
            // five permissions and makes the administrator its owner, while an existing list is
            // left as it is.
            if (!acls.aclExists(id)) {
                acls.createAcl(id, new AccessControlList(Arrays.asList(new AccessControlEntry(sasadm, PermissionValue.GRANTED,
                        PermissionValue.GRANTED, PermissionValue.GRANTED, PermissionValue.GRANTED, PermissionValue.GRANTED)), sasadm, null, true));
            }
        } finally {
            SecurityContextHolder.clearContext();
        }
        String children = get("/permissions/children?path=/&type=29").body();
        // The chosen folder must appear in the root's children listing.
        assertTrue(children.contains("\"navigationPath\":\"" + folder.getNavigationPath() + "\""), children);

        // Spaces in the path become %20 so URI.create accepts it. No other characters are encoded.
        String node = "/permissions/node?path=" + folder.getNavigationPath().replace(" ", "%20") + "&type=" + folder.getObjectType();
        // In the format, %<s reuses the previous argument, so one call gives write, delete, create
        // and administration the same value while read stays GRANTED. For example, ("sasdemo",
        // "DENIED") denies all four.
        String ace = "{\"principal\":{\"name\":\"%s\",\"type\":\"User\"},\"readPermission\":\"GRANTED\",\"writePermission\":\"%s\","
                + "\"deletePermission\":\"%<s\",\"createPermission\":\"%<s\",\"administrationPermission\":\"%<s\"}";
        // The posted list keeps the administrator as owner with full rights and adds a second user
        // with only read granted.
        assertEquals(200, send("POST", node, "application/json", "{\"owner\":{\"name\":\"sasadm\",\"type\":\"User\"},\"inheritable\":true,\"aces\":["
                + String.format(ace, "sasadm", "GRANTED") + "," + String.format(ace, "sasdemo", "DENIED") + "]}", true).statusCode());
        JsonNode aces = JSON.readTree(get(node).body()).get("acl").get("aces");
        String saved = null;
        // The loop keeps the write permission of the last entry for the second user. If the saved
        // list has no such entry, saved stays null and the assertion fails.
        for (JsonNode entry : aces) {
            saved = "sasdemo".equals(entry.get("principal").get("name").asText()) ? entry.get("writePermission").asText() : saved;
        }
        assertEquals("DENIED", saved, aces.toString());
    }
}
