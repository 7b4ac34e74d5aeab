package com.solnovia.api.client.magic.links;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.endpoints.InviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.LoginOrCreateByEmail;
import com.solnovia.api.client.magic.links.endpoints.RevokePendingInviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.SendMagicLinkByEmail;
import com.solnovia.api.client.magic.links.exceptions.InviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.LoginOrCreateByEmailException;
import com.solnovia.api.client.magic.links.exceptions.RevokePendingInviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.SendMagicLinkByEmailException;
import com.solnovia.api.client.magic.links.types.InviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.InviteByEmailResponse;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailRequest;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailResponse;
import com.solnovia.api.client.magic.links.types.Name;
import com.solnovia.api.client.magic.links.types.RevokePendingInviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.SendByEmailRequest;
import com.solnovia.api.client.magic.links.types.SendByEmailResponse;
import com.solnovia.api.client.shared.types.Attributes;
import com.solnovia.api.standin.MagicLinksApiStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The four calls, the credentials and the API errors, through the client against the API
 * stand-in on a free loopback port.
 */
class MagicLinksServiceClientTest {
  /**
   * Must match the project id and secret given to start(); the server answers 401 to any other
   * Authorization header.
   */
  private static final BasicAuth AUTH = BasicAuth.of("project-test", "secret-test");

  /**
   * Same project id with another secret, so the header differs and every request sent with it gets
   * 401.
   */
  private static final BasicAuth WRONG_AUTH = BasicAuth.of("project-test", "wrong");

  private static HttpServer server;

  private static String url;

  private static MagicLinksServiceClient client;

  @BeforeAll
  static void startStandIn() throws Exception {
    // Port 0 lets the system choose a free port; the next line reads back the real port.
    server = MagicLinksApiStandIn.start(0, "project-test", "secret-test");
    url = "http://127.0.0.1:" + server.getAddress().getPort();
    client = new MagicLinksServiceClient(url, AUTH);
  }

  @AfterAll
  static void stopStandIn() {
    // A delay of 0 closes the server at once, without waiting for open exchanges to finish.
    server.stop(0);
  }

  /**
   * These helpers build requests with only an email and no authOverride, so the calling client's
   * credentials apply.
   */
  private static LoginOrCreateByEmail.Request login(String email) {
    return LoginOrCreateByEmail.Request.builder()
        .body(LoginOrCreateByEmailRequest.builder().email(email).build()).build();
  }

  private static SendMagicLinkByEmail.Request send(String email) {
    return SendMagicLinkByEmail.Request.builder()
        .body(SendByEmailRequest.builder().email(email).build()).build();
  }

  private static InviteByEmail.Request invite(String email) {
    return InviteByEmail.Request.builder()
        .body(InviteByEmailRequest.builder().email(email).build()).build();
  }

  private static RevokePendingInviteByEmail.Request revoke(String email) {
    return RevokePendingInviteByEmail.Request.builder()
        .body(RevokePendingInviteByEmailRequest.builder().email(email).build()).build();
  }

  @Test
  void loginOrCreateByEmailCreatesTheUserOnlyTheFirstTime() throws Exception {
    LoginOrCreateByEmailResponse first = client.loginOrCreateByEmail(login("new@example.com"));
    // Same email twice: the server creates the user only on the first call, so user_created goes
    // from true to false while user_id stays the same.
    LoginOrCreateByEmailResponse second = client.loginOrCreateByEmail(login("new@example.com"));

    assertEquals(200, first.getStatusCode());
    assertTrue(first.getUserCreated());
    assertFalse(second.getUserCreated());
    assertEquals(first.getUserId(), second.getUserId());
  }

  @Test
  void sendMagicLinkByEmailReachesTheExistingUser() throws Exception {
    // The user has to exist first; for an unknown email, send answers 404 user_not_found.
    String userId = client.loginOrCreateByEmail(login("send@example.com")).getUserId();

    SendByEmailResponse sent = client.sendMagicLinkByEmail(send("send@example.com"));

    assertEquals(200, sent.getStatusCode());
    assertEquals(userId, sent.getUserId());
  }

  @Test
  void inviteByEmailCreatesTheInvitedUser() throws Exception {
    // The server reads only the email from this body, so name and attributes are just sent, and
    // the checks below use the returned user id.
    InviteByEmailResponse invited = client.inviteByEmail(InviteByEmail.Request.builder()
        .body(InviteByEmailRequest.builder().email("invite@example.com")
            .name(Name.builder().firstName("Ada").lastName("Lovelace").build())
            .attributes(Attributes.builder().ipAddress("127.0.0.1").build()).build())
        .build());

    assertEquals(200, invited.getStatusCode());
    // The invite already created the user, so this login reports user_created false and returns
    // the same id.
    LoginOrCreateByEmailResponse login = client.loginOrCreateByEmail(login("invite@example.com"));
    assertFalse(login.getUserCreated());
    assertEquals(invited.getUserId(), login.getUserId());
  }

  @Test
  void revokePendingInviteByEmailRemovesTheInvite() throws Exception {
    client.inviteByEmail(invite("revoke@example.com"));

    // The invite above made it pending, so the first revoke removes it; the second finds none and
    // gets 404 invite_not_found, thrown as the endpoint's exception.
    assertEquals(200, client.revokePendingInviteByEmail(revoke("revoke@example.com")).getStatusCode());
    RevokePendingInviteByEmailException again = assertThrows(RevokePendingInviteByEmailException.class,
        () -> client.revokePendingInviteByEmail(revoke("revoke@example.com")));
    assertTrue(again.getMessage().contains("404"), again.getMessage());
  }

  @Test
  void credentialsComeFromTheRequestThenTheClient() throws Exception {
    // A client with no credentials must fail each call before sending, with a RuntimeException
    // whose message names the method.
    MagicLinksServiceClient noAuth = new MagicLinksServiceClient(url);
    assertAuthRequired("sendMagicLinkByEmail", () -> noAuth.sendMagicLinkByEmail(send("a@example.com")));
    assertAuthRequired("loginOrCreateByEmail", () -> noAuth.loginOrCreateByEmail(login("a@example.com")));
    assertAuthRequired("inviteByEmail", () -> noAuth.inviteByEmail(invite("a@example.com")));
    assertAuthRequired("revokePendingInviteByEmail",
        () -> noAuth.revokePendingInviteByEmail(revoke("a@example.com")));

    // authOverride gives credentials to a client that has none, and the call succeeds.
    LoginOrCreateByEmail.Request withAuth = LoginOrCreateByEmail.Request.builder()
        .body(login("auth@example.com").getBody()).authOverride(AUTH).build();
    assertEquals(200, noAuth.loginOrCreateByEmail(withAuth).getStatusCode());
    // The override also wins over a client's correct credentials: WRONG_AUTH gets 401 and so the
    // checked exception.
    LoginOrCreateByEmail.Request withWrongAuth = LoginOrCreateByEmail.Request.builder()
        .body(login("auth@example.com").getBody()).authOverride(WRONG_AUTH).build();
    assertThrows(LoginOrCreateByEmailException.class, () -> client.loginOrCreateByEmail(withWrongAuth));
  }

  /**
   * A RuntimeException with this message is thrown before sending: a request sent without
   * credentials would be answered 401 and end in the endpoint's checked exception instead.
   */
  private static void assertAuthRequired(String method, Executable call) {
    // The endpoint exceptions extend Exception, not RuntimeException, so a 401 that became one of
    // them would fail this assertion.
    RuntimeException e = assertThrows(RuntimeException.class, call);
    assertEquals("Auth is required for " + method, e.getMessage());
  }

  @Test
  void apiErrorsArriveAsEachEndpointsOwnException() {
    // Every request from this client gets 401 from the server.
    MagicLinksServiceClient wrongAuth = new MagicLinksServiceClient(url, WRONG_AUTH);

    // Each call fails in a different way: unknown user 404, empty email 400, and wrong secret 401
    // for the last two.
    SendMagicLinkByEmailException send = assertThrows(SendMagicLinkByEmailException.class,
        () -> client.sendMagicLinkByEmail(send("nobody@example.com")));
    // An empty email still builds and is sent; the server rejects it with 400 missing_email.
    LoginOrCreateByEmailException login = assertThrows(LoginOrCreateByEmailException.class,
        () -> client.loginOrCreateByEmail(login("")));
    InviteByEmailException invite = assertThrows(InviteByEmailException.class,
        () -> wrongAuth.inviteByEmail(invite("a@example.com")));
    RevokePendingInviteByEmailException revoke = assertThrows(RevokePendingInviteByEmailException.class,
        () -> wrongAuth.revokePendingInviteByEmail(revoke("a@example.com")));

    // The error decoder builds the message as "status <code>: <body>", so the error_type from the
    // JSON body can be found in it.
    assertTrue(send.getMessage().contains("404") && send.getMessage().contains("user_not_found"),
        send.getMessage());
    assertTrue(login.getMessage().contains("400") && login.getMessage().contains("missing_email"),
        login.getMessage());
    assertTrue(invite.getMessage().contains("401"), invite.getMessage());
    assertTrue(revoke.getMessage().contains("401"), revoke.getMessage());
  }
}
