// Stand-in for the magic-links sign-in API server, which can't be had here. A plain server on
// 127.0.0.1 for the tests and the README's example; it is not part of the library.
package com.solnovia.api.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the four POST paths under /magic_links/email/ for one project id and secret, keeping
 * users by email in memory. Run with the arguments: port, project id, secret.
 */
public final class MagicLinksApiStandIn {
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final String expectedAuthorization;

  /** User id by email. */
  private final Map<String, String> users = new ConcurrentHashMap<>();

  /** Emails with a pending invite. */
  private final Set<String> invites = ConcurrentHashMap.newKeySet();

  private MagicLinksApiStandIn(String projectId, String secret) {
    this.expectedAuthorization = "Basic " + Base64.getEncoder().encodeToString(
        (projectId + ":" + secret).getBytes(StandardCharsets.UTF_8));
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
  }

  /**
   * Starts a stand-in on 127.0.0.1; port 0 takes a free port.
   */
  public static HttpServer start(int port, String projectId, String secret) throws IOException {
    MagicLinksApiStandIn api = new MagicLinksApiStandIn(projectId, secret);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/magic_links/email/", api::handle);
    server.start();
    return server;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    ObjectNode fields = MAPPER.createObjectNode();
    int status = answer(exchange, path, fields);
    ObjectNode answer = MAPPER.createObjectNode().put("status_code", status)
        .put("request_id", "request-" + UUID.randomUUID());
    byte[] bytes = MAPPER.writeValueAsBytes(answer.setAll(fields));
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
    System.out.println(exchange.getRequestMethod() + " " + path + " " + status);
  }

  /**
   * Fills the answer for one request and returns its HTTP status.
   */
  private int answer(HttpExchange exchange, String path, ObjectNode answer) throws IOException {
    if (!expectedAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      return error(answer, 401, "unauthorized_credentials", "The project id or secret is wrong.");
    }
    JsonNode email;
    try (InputStream in = exchange.getRequestBody()) {
      email = MAPPER.readTree(in).path("email");
    } catch (IOException e) {
      return error(answer, 400, "invalid_json", "The body is not JSON.");
    }
    if (!email.isTextual() || email.asText().isEmpty()) {
      return error(answer, 400, "missing_email", "The request needs an email.");
    }
    String address = email.asText();
    switch (path) {
      case "/magic_links/email/login_or_create":
        answer.put("user_created", !users.containsKey(address));
        return user(answer, address);
      case "/magic_links/email/send":
        if (!users.containsKey(address)) {
          return error(answer, 404, "user_not_found", "No user has this email.");
        }
        return user(answer, address);
      case "/magic_links/email/invite":
        invites.add(address);
        return user(answer, address);
      case "/magic_links/email/revoke_invite":
        if (!invites.remove(address)) {
          return error(answer, 404, "invite_not_found", "No pending invite has this email.");
        }
        return 200;
      default:
        return error(answer, 404, "not_found", "No such path.");
    }
  }

  /**
   * Answers with the email's user, created when absent, and a new email id.
   */
  private int user(ObjectNode answer, String address) {
    answer.put("user_id", users.computeIfAbsent(address, a -> "user-" + UUID.randomUUID()));
    answer.put("email_id", "email-" + UUID.randomUUID());
    return 200;
  }

  private static int error(ObjectNode answer, int status, String type, String message) {
    answer.put("error_type", type);
    answer.put("error_message", message);
    return status;
  }
}
