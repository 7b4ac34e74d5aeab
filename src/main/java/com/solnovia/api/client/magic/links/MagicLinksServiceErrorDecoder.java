/*
 * Maps a failed call of the magic-links Feign client to the checked exception of the method that
 * failed, so callers catch one type per endpoint. The method name is cut out of Feign's methodKey,
 * and the message carries the HTTP status and the whole answer body read as UTF-8. A key that
 * names none of the four methods falls back to FeignException.
 */
package com.solnovia.api.client.magic.links;

import com.solnovia.api.client.magic.links.exceptions.InviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.LoginOrCreateByEmailException;
import com.solnovia.api.client.magic.links.exceptions.RevokePendingInviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.SendMagicLinkByEmailException;

import feign.FeignException;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Turns a non-2xx answer into the checked exception of the method that Feign's methodKey names,
 * for example "MagicLinksService#sendMagicLinkByEmail(BasicAuth,SendByEmailRequest)".
 */
final class MagicLinksServiceErrorDecoder implements ErrorDecoder {
  @java.lang.Override
  public Exception decode(String methodKey, Response response) {
    // Example: a 404 whose body is {"error_type":"user_not_found"} gives "status 404:
    // {"error_type":"user_not_found"}", and an answer with no body gives "status 404: ".
    String message = "status " + response.status() + ": " + body(response);
    // For "MagicLinksService#inviteByEmail(BasicAuth,InviteByEmailRequest)", the text between '#'
    // and '(' is "inviteByEmail"; a key without '(' makes indexOf return -1 and substring throw.
    switch (methodKey.substring(methodKey.indexOf('#') + 1, methodKey.indexOf('('))) {
      case "sendMagicLinkByEmail":
        return new SendMagicLinkByEmailException(message);
      case "loginOrCreateByEmail":
        return new LoginOrCreateByEmailException(message);
      case "inviteByEmail":
        return new InviteByEmailException(message);
      case "revokePendingInviteByEmail":
        return new RevokePendingInviteByEmailException(message);
      default:
        return FeignException.errorStatus(methodKey, response);
    }
  }

  private static String body(Response response) {
    if (response.body() == null) {
      return "";
    }
    try {
      return Util.toString(response.body().asReader(Util.UTF_8));
    } catch (IOException e) {
      // decode declares no checked exceptions, so a failed body read is wrapped as unchecked.
      throw new UncheckedIOException(e);
    }
  }
}
