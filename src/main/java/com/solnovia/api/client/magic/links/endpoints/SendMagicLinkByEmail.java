package com.solnovia.api.client.magic.links.endpoints;

import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.types.SendByEmailRequest;

import java.util.Optional;

/**
 * <p>Sends a magic link to the email address of an existing user.</p>
 */
public final class SendMagicLinkByEmail {
  /**
   * The body to send and, optionally, credentials that take precedence over the client's.
   */
  public static final class Request {
    private final SendByEmailRequest body;

    private final Optional<BasicAuth> authOverride;

    Request(SendByEmailRequest body, Optional<BasicAuth> authOverride) {
      this.body = body;
      this.authOverride = authOverride;
    }

    public SendByEmailRequest getBody() {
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
      _FinalStage body(SendByEmailRequest body);
    }

    public interface _FinalStage {
      Request build();

      _FinalStage authOverride(Optional<BasicAuth> authOverride);

      _FinalStage authOverride(BasicAuth authOverride);
    }

    static final class Builder implements BodyStage, _FinalStage {
      private SendByEmailRequest body;

      private Optional<BasicAuth> authOverride = Optional.empty();

      private Builder() {
      }

      @java.lang.Override
      public _FinalStage body(SendByEmailRequest body) {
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
