package com.solnovia.api.client.magic.links.exceptions;

/**
 * <p>A non-2xx answer to revokePendingInviteByEmail; the message holds the HTTP status and the answer's body.</p>
 */
public final class RevokePendingInviteByEmailException extends Exception {
  public RevokePendingInviteByEmailException(String message) {
    super(message);
  }
}
