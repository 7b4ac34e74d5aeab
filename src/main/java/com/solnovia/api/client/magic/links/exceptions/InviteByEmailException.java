package com.solnovia.api.client.magic.links.exceptions;

/**
 * <p>A non-2xx answer to inviteByEmail; the message holds the HTTP status and the answer's body.</p>
 */
public final class InviteByEmailException extends Exception {
  public InviteByEmailException(String message) {
    super(message);
  }
}
