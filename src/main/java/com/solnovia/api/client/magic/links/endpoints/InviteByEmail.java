package com.solnovia.api.client.magic.links.endpoints;

import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.types.InviteByEmailRequest;

import java.util.Optional;

/**
 * <p>Creates a pending user and sends an invite magic link to the email address.</p>
 */
public final class InviteByEmail {
  /**
   * The body to send and, optionally, credentials that take precedence over the client's.
   */
  public static final class Request {
    private final InviteByEmailRequest body;

    private final Optional<BasicAuth> authOverride;

    Request(InviteByEmailRequest body, Optional<BasicAuth> authOverride) {
      this.body = body;
      this.authOverride = authOverride;
    }

    public InviteByEmailRequest getBody() {
      return body;
    }

    public Optional<BasicAuth> getAuthOverride() {
      return authOverride;
    }

    /**
     * Returns the first stage, so body must be given before authOverride or build() is reachable.
     */
    public static BodyStage builder() {
      return new Builder();
    }

    public interface BodyStage {
      _FinalStage body(InviteByEmailRequest body);
    }

    public interface _FinalStage {
      Request build();

      _FinalStage authOverride(Optional<BasicAuth> authOverride);

      _FinalStage authOverride(BasicAuth authOverride);
    }

    static final class Builder implements BodyStage, _FinalStage {
      private InviteByEmailRequest body;

      private Optional<BasicAuth> authOverride = Optional.empty();

      private Builder() {
      }

      @java.lang.Override
      public _FinalStage body(InviteByEmailRequest body) {
        this.body = body;
        return this;
      }

      @java.lang.Override
      public _FinalStage authOverride(BasicAuth authOverride) {
        this.authOverride = Optional.of(authOverride);
        return this;
      }

      @java.lang.Override
      public _FinalStage authOverride(Optional<BasicAuth> authOverride) {
        this.authOverride = authOverride;
        return this;
      }

      @java.lang.Override
      public Request build() {
        return new Request(body, authOverride);
      }
    }
  }
}
