package com.solnovia.api.client.magic.links.exceptions;

/**
 * <p>A non-2xx answer to loginOrCreateByEmail; the message holds the HTTP status and the answer's body.</p>
 */
public final class LoginOrCreateByEmailException extends Exception {
  public LoginOrCreateByEmailException(String message) {
    super(message);
  }
}
