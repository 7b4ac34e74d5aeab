/*
 * Wraps MagicLinksService with a default credential for the client and an optional override on
 * each request. Each public method picks the credential in a fixed order: the request's override
 * if present, else the client default, else a RuntimeException raised before any HTTP call. It
 * then forwards the request body to the matching proxy method and returns the proxy's response
 * unchanged. The proxy is built once per instance in the constructor and reused for every call.
 */
package com.solnovia.api.client.magic.links;

import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.endpoints.InviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.LoginOrCreateByEmail;
import com.solnovia.api.client.magic.links.endpoints.RevokePendingInviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.SendMagicLinkByEmail;
import com.solnovia.api.client.magic.links.exceptions.InviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.LoginOrCreateByEmailException;
import com.solnovia.api.client.magic.links.exceptions.RevokePendingInviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.SendMagicLinkByEmailException;
import com.solnovia.api.client.magic.links.types.InviteByEmailResponse;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailResponse;
import com.solnovia.api.client.magic.links.types.RevokePendingInviteByEmailResponse;
import com.solnovia.api.client.magic.links.types.SendByEmailResponse;

import java.util.Optional;

public final class MagicLinksServiceClient {
  private final MagicLinksService service;

  /**
   * Empty when the one-argument constructor was used; every call on such a client must then carry
   * an auth override.
   */
  private final Optional<BasicAuth> auth;

  public MagicLinksServiceClient(String clientUrl) {
    this.service = MagicLinksService.getClient(clientUrl);
    this.auth = Optional.empty();
  }

  /**
   * Optional.of throws NullPointerException for a null auth, so a null credential fails here
   * rather than at the first request.
   */
  public MagicLinksServiceClient(String clientUrl, BasicAuth auth) {
    this.service = MagicLinksService.getClient(clientUrl);
    this.auth = Optional.of(auth);
  }

  public SendByEmailResponse sendMagicLinkByEmail(SendMagicLinkByEmail.Request request)
      throws SendMagicLinkByEmailException {
    // orElseGet defers the fallback, so the client default is consulted only when the request has
    // no override; with neither, the exception stops the call before the proxy is reached.
    BasicAuth auth_ = request.getAuthOverride().orElseGet(() -> this.auth.orElseThrow(() -> new RuntimeException(
                    "Auth is required for sendMagicLinkByEmail")));
    return this.service.sendMagicLinkByEmail(
      auth_, request.getBody());
  }

  public LoginOrCreateByEmailResponse loginOrCreateByEmail(LoginOrCreateByEmail.Request request)
      throws LoginOrCreateByEmailException {
    // Same precedence as sendMagicLinkByEmail; the message names this method so the failing
    // operation is identifiable.
    BasicAuth auth_ = request.getAuthOverride().orElseGet(() -> this.auth.orElseThrow(() -> new RuntimeException(
                    "Auth is required for loginOrCreateByEmail")));
    return this.service.loginOrCreateByEmail(
      auth_, request.getBody());
  }

  public InviteByEmailResponse inviteByEmail(InviteByEmail.Request request)
      throws InviteByEmailException {
    // Override first, then client default, else a RuntimeException naming inviteByEmail.
    BasicAuth auth_ = request.getAuthOverride().orElseGet(() -> this.auth.orElseThrow(() -> new RuntimeException(
                    "Auth is required for inviteByEmail")));
    return this.service.inviteByEmail(
      auth_, request.getBody());
  }

  public RevokePendingInviteByEmailResponse revokePendingInviteByEmail(
      RevokePendingInviteByEmail.Request request) throws RevokePendingInviteByEmailException {
    // Same credential selection; the resolved auth and the body are passed straight to the proxy.
    BasicAuth auth_ = request.getAuthOverride().orElseGet(() -> this.auth.orElseThrow(() -> new RuntimeException(
                    "Auth is required for revokePendingInviteByEmail")));
    return this.service.revokePendingInviteByEmail(
      auth_, request.getBody());
  }
}
