/*
 * A Feign HTTP interface for four email magic-link operations: send a link, login or create,
 * invite, and revoke a pending invite. The JAX-RS annotations map each method to a JSON POST under
 * /magic_links/email. The BasicAuth argument fills the Authorization header, and the other
 * argument becomes the request body. getClient turns the interface into a working proxy. It reads
 * the annotations through OptionalAwareContract, uses one shared Jackson mapper in both
 * directions, and routes non-success responses to MagicLinksServiceErrorDecoder.
 */
package com.solnovia.api.client.magic.links;

import com.fern.java.jackson.ClientObjectMappers;
import com.fern.java.jersey.contracts.OptionalAwareContract;
import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.exceptions.InviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.LoginOrCreateByEmailException;
import com.solnovia.api.client.magic.links.exceptions.RevokePendingInviteByEmailException;
import com.solnovia.api.client.magic.links.exceptions.SendMagicLinkByEmailException;
import com.solnovia.api.client.magic.links.types.InviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.InviteByEmailResponse;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailRequest;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailResponse;
import com.solnovia.api.client.magic.links.types.RevokePendingInviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.RevokePendingInviteByEmailResponse;
import com.solnovia.api.client.magic.links.types.SendByEmailRequest;
import com.solnovia.api.client.magic.links.types.SendByEmailResponse;

import feign.Feign;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;
import feign.jaxrs.JAXRSContract;

import javax.ws.rs.Consumes;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * The class-level path is prefixed to each method path, so /send resolves to
 * /magic_links/email/send relative to the URL given to getClient.
 */
@Path("/magic_links/email")
@Produces({"application/json"})
@Consumes({"application/json"})
interface MagicLinksService {
  // Feign treats the single unannotated parameter as the body, which JacksonEncoder serializes;
  // the header value is expanded from the BasicAuth argument.
  @POST
  @Path("/send")
  SendByEmailResponse sendMagicLinkByEmail(
      @HeaderParam("Authorization") BasicAuth authorization, SendByEmailRequest request)
      throws SendMagicLinkByEmailException;

  // Same shape as sendMagicLinkByEmail: the header comes from the BasicAuth argument and the body
  // from the request object.
  @POST
  @Path("/login_or_create")
  LoginOrCreateByEmailResponse loginOrCreateByEmail(
      @HeaderParam("Authorization") BasicAuth authorization, LoginOrCreateByEmailRequest request)
      throws LoginOrCreateByEmailException;

  @POST
  @Path("/invite")
  InviteByEmailResponse inviteByEmail(
      @HeaderParam("Authorization") BasicAuth authorization, InviteByEmailRequest request)
      throws InviteByEmailException;

  // The parameters are split over two lines here, but binding is identical to the three methods
  // above.
  @POST
  @Path("/revoke_invite")
  RevokePendingInviteByEmailResponse revokePendingInviteByEmail(
      @HeaderParam("Authorization") BasicAuth authorization,
      RevokePendingInviteByEmailRequest request)
      throws RevokePendingInviteByEmailException;

  // Each call builds a new proxy; nothing is cached, so callers should keep the returned instance.
  // The encoder and decoder share ClientObjectMappers.JSON_MAPPER, so requests and responses
  // follow the same mapping settings.
  public static MagicLinksService getClient(String clientUrl) {
    return Feign.builder()
        .contract(new OptionalAwareContract(new JAXRSContract()))
        .decoder(new JacksonDecoder(ClientObjectMappers.JSON_MAPPER))
        .encoder(new JacksonEncoder(ClientObjectMappers.JSON_MAPPER))
        .errorDecoder(new MagicLinksServiceErrorDecoder())
        .target(MagicLinksService.class, clientUrl);
  }
}
