package com.solnovia.api.client.magic.links.exceptions;

/**
 * <p>A non-2xx answer to sendMagicLinkByEmail; the message holds the HTTP status and the answer's body.</p>
 */
public final class SendMagicLinkByEmailException extends Exception {
  public SendMagicLinkByEmailException(String message) {
    super(message);
  }
}
