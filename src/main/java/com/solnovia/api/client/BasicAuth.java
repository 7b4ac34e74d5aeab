package com.solnovia.api.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * <p>HTTP Basic credentials: a username and a password. Feign fills the Authorization header from
 * {@link #toString()}.</p>
 */
public final class BasicAuth {
  private final String username;

  private final String password;

  private BasicAuth(String username, String password) {
    this.username = username;
    this.password = password;
  }

  public static BasicAuth of(String username, String password) {
    return new BasicAuth(username, password);
  }

  /**
   * <p>The Authorization header value: {@code Basic } and the base64 of {@code username:password}.</p>
   */
  @java.lang.Override
  public String toString() {
    return "Basic " + Base64.getEncoder().encodeToString(
        (username + ":" + password).getBytes(StandardCharsets.UTF_8));
  }
}
