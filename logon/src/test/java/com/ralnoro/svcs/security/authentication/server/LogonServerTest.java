/*
 * Starts the whole CAS web application once for all tests on a free port and talks to it over HTTP
 * as real clients would. Each test walks a flow end to end, carrying state between requests by
 * hand: the ticket-granting ticket from the Location header, service tickets from response bodies,
 * and each web flow page's execution token. The send helper posts that token back with each form.
 * Cookies are kept by a per-test cookie manager.
 */
package com.ralnoro.svcs.security.authentication.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;
import org.apereo.cas.web.CasWebApplication;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The logon server as its start runs it (the CAS server with 254's add-ons, on a free port): the
 * program's users sign in over REST, their service tickets are validated once, and ClearPass answers
 * the name and password of a ticket's user, salted and encrypted with the caller's key; a browser
 * signs in at the login form and is sent back to its service with a ticket, and another service's
 * with the sign-in's cookie; a user registers a Google Authenticator device and signs in with it.
 */
class LogonServerTest {

    /**
     * The one plain client has no cookie handler, so the REST calls made through it share no
     * browser session.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private static ConfigurableApplicationContext server;

    private static String logon;

    @BeforeAll
    static void start() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket closes before the server
        // binds that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The property is set before the application starts so that startup reads it.
        System.setProperty("sas.development.mode", "true");
        server = new SpringApplicationBuilder(CasWebApplication.class).run("--security.logon.port=" + port);
        // Every test URL is built on this base, which the server's context path is expected to
        // match.
        logon = "http://localhost:" + port + "/SASLogon";
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    private static HttpResponse<String> post(String path, String form) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(logon + path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String get(String url) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * The body of a successful grant is the service ticket's id, and this helper returns it as is.
     */
    private static String ticket(String tgt, String service) throws Exception {
        return post("/v1/tickets/" + tgt, "service=" + URLEncoder.encode(service, StandardCharsets.UTF_8)).body();
    }

    /**
     * The ClearPass answer carries a marker prefix before the Base64 ciphertext; the prefix is
     * stripped, and the MIME decoder also accepts line breaks in the Base64.
     */
    private static String decrypt(KeyPair keys, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value.replace("{sas-clearpass-encrypt}", ""))),
                StandardCharsets.UTF_8);
    }

    @Test
    void signedInUsersTicketsAreValidatedOnceAndClearPassAnswersTheirPassword() throws Exception {
        assertEquals(401, post("/v1/tickets", "username=sasdemo&password=wrong").statusCode());
        HttpResponse<String> signIn = post("/v1/tickets", "username=sasdemo&password=sasdemo-pw");
        assertEquals(201, signIn.statusCode(), signIn.body());
        String location = signIn.headers().firstValue("Location").orElseThrow();
        // The ticket-granting ticket's id is the last path segment of the Location.
        String tgt = location.substring(location.lastIndexOf('/') + 1);

        String service = "http://localhost:1/services";
        String st = ticket(tgt, service);
        String validated = get(logon + "/serviceValidate?service=" + service + "&ticket=" + st);
        assertTrue(validated.contains("<cas:user>sasdemo</cas:user>") && validated.contains("clearpass.key"), validated);
        // A service ticket validates only once; the second validation of the same ticket is
        // refused.
        assertTrue(get(logon + "/serviceValidate?service=" + service + "&ticket=" + st).contains("INVALID_TICKET"));
        String other = ticket(tgt, service);
        // A ticket granted for one service is refused when it is validated for another.
        assertTrue(get(logon + "/serviceValidate?service=http://localhost:2/other&ticket=" + other).contains("INVALID_SERVICE"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // The caller's public key, the salt and the cipher transform travel as query parameters.
        // The ticket is granted for this very URL, because the validation filter rebuilds the
        // service from the request URL without its ticket.
        String clearPass = logon + "/clearPass?security=encrypt&salt=x1f&algorithm=RSA&transform=RSA%2FECB%2FPKCS1Padding&key="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), StandardCharsets.UTF_8);
        String answer = get(clearPass + "&ticket=" + ticket(tgt, clearPass));
        Matcher credentials = Pattern.compile("(?s)<cas:user>(.*)</cas:user>.*<cas:credentials>(.*)</cas:credentials>").matcher(answer);
        assertTrue(credentials.find(), answer);
        // With salt x1f the user name comes back as x1f followed by the name, and the password as
        // the reversed salt f1x followed by the password.
        assertEquals("x1fsasdemo", decrypt(keys, credentials.group(1)));
        assertEquals("f1xsasdemo-pw", decrypt(keys, credentials.group(2)));
        // An unknown ticket fails validation, so the answer carries no credentials.
        assertTrue(!get(clearPass + "&ticket=ST-1-none").contains("<cas:credentials>"));

        assertEquals(200, HTTP.send(HttpRequest.newBuilder(URI.create(location)).DELETE().build(),
                HttpResponse.BodyHandlers.ofString()).statusCode());
        // Once the ticket-granting ticket is deleted, granting from it answers 404.
        assertEquals(404, post("/v1/tickets/" + tgt, "service=" + service).statusCode());
    }

    @Test
    void aBrowserSignsInAtTheLoginFormAndIsSentBackWithATicket() throws Exception {
        // Each browser test has its own cookie manager, so the sessions of the login flow stay
        // apart.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String login = logon + "/login?service=" + URLEncoder.encode("http://localhost:1/directives/directives", StandardCharsets.UTF_8);
        HttpResponse<String> form = browser.send(HttpRequest.newBuilder(URI.create(login)).header("Accept-Language", "de").build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, form.statusCode(), form.body());
        // A wrong password re-renders the login form rather than redirecting.
        HttpResponse<String> wrong = submit(browser, login, form.body(), "wrong");
        assertTrue(wrong.body().contains("name=\"password\""), wrong.body());
        // The second submission must use the execution token from the re-rendered form, not from
        // the first one.
        HttpResponse<String> signedIn = submit(browser, login, wrong.body(), "sasdemo-pw");
        assertEquals(302, signedIn.statusCode(), signedIn.body());
        assertTrue(signedIn.headers().firstValue("Location").orElseThrow().startsWith("http://localhost:1/directives/directives?ticket=ST-"));
        // single sign-on: another service gets its ticket with the sign-in's cookie (a secure one, which Java's cookie manager sends over https only)
        String cookie = signedIn.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("TGC=")).findFirst().orElseThrow();
        HttpResponse<String> other = browser.send(HttpRequest.newBuilder(URI.create(logon + "/login?service=http://localhost:2/other"))
                .header("Cookie", cookie.substring(0, cookie.indexOf(';'))).build(), HttpResponse.BodyHandlers.ofString());
        // The other service is redirected with a ticket without showing the form, because the
        // ticket-granting cookie proves the earlier sign-in.
        assertTrue(other.headers().firstValue("Location").orElse("").startsWith("http://localhost:2/other?ticket=ST-"), other.body());
    }

    @Test
    void aUserRegistersAGoogleAuthenticatorDeviceAndIsSentBackWithATicket() throws Exception {
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        // authn_method asks the login flow for the one-time-code step after the password.
        String login = logon + "/login?authn_method=mfa-gauth&service=" + URLEncoder.encode("http://localhost:1/a", StandardCharsets.UTF_8);
        String form = browser.send(HttpRequest.newBuilder(URI.create(login)).build(), HttpResponse.BodyHandlers.ofString()).body();
        HttpResponse<String> registration = submit(browser, login, form, "sasdemo-pw");
        // The deliberate bad code 000000 is answered with 401 on the registration page, which
        // shows the secret to register.
        HttpResponse<String> wrong = send(browser, logon + "/mfa-gauth", registration.body(), "_eventId_submit=Confirm&accountName=phone&token=000000");
        assertEquals(401, wrong.statusCode(), wrong.body());
        // The secret is read in the Base32 alphabet, A to Z and 2 to 7.
        Matcher secret = Pattern.compile("register is: <pre>([A-Z2-7]+)").matcher(wrong.body());
        assertTrue(secret.find(), wrong.body());
        // One step spans 30 seconds; for example, 90000 ms after the epoch is step 3.
        long step = System.currentTimeMillis() / 30000;
        HttpResponse<String> registered = send(browser, logon + "/mfa-gauth", wrong.body(),
                "_eventId_submit=Confirm&accountName=phone&token=" + totp(secret.group(1), step));
        // The registered device's account id is read from the page's script, because the sign-in
        // posts it back.
        Matcher account = Pattern.compile("let accountId = (\\d+)").matcher(registered.body());
        assertTrue(account.find(), registered.body());
        // the registration's code is used: the sign-in takes the next one
        HttpResponse<String> signedIn = send(browser, logon + "/login", registered.body(),
                "_eventId_submit=Login&accountId=" + account.group(1) + "&token=" + totp(secret.group(1), step + 1));
        assertTrue(signedIn.headers().firstValue("Location").orElse("").startsWith("http://localhost:1/a?ticket=ST-"), signedIn.body());
    }

    /**
     * Computes a six-digit time-based code by hand. HMAC-SHA1 signs the step as 8 big-endian
     * bytes. The low 4 bits of the last byte of the 20-byte hash give an offset from 0 to 15. The
     * 4 bytes at that offset, with the sign bit cleared and taken modulo 1000000, are zero-padded
     * to six digits.
     */
    private static String totp(String secret, long step) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(new Base32().decode(secret), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
        return String.format("%06d", (ByteBuffer.wrap(hash, hash[19] & 15, 4).getInt() & 0x7fffffff) % 1000000);
    }

    private static HttpResponse<String> send(HttpClient browser, String url, String form, String fields) throws Exception {
        // The execution hidden field carries the web flow's state, so each post must send the
        // value from the page it follows.
        Matcher execution = Pattern.compile("name=\"execution\" value=\"([^\"]+)\"").matcher(form);
        assertTrue(execution.find(), form);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(fields + "&execution=" + URLEncoder.encode(execution.group(1), StandardCharsets.UTF_8)))
                .build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> submit(HttpClient browser, String login, String form, String password) throws Exception {
        // Every login submission here is for the same test user; only the password varies.
        return send(browser, login, form, "_eventId=submit&username=sasdemo&password=" + password);
    }
}
