/*
 * An immutable response from the invite call carrying four values: status code, request id, user
 * id and email id. It satisfies IBaseResponse through getStatusCode and getRequestId. Jackson
 * builds it from JSON through the staged Builder. Java callers, however, must call the four
 * setters in the fixed order statusCode, requestId, userId, emailId before build becomes visible.
 * Unknown JSON keys are ignored, and equals, hashCode and toString cover all four fields.
 */
package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.IBaseResponse;

import java.util.Objects;

@JsonDeserialize(
    builder = InviteByEmailResponse.Builder.class
)
public final class InviteByEmailResponse implements IBaseResponse {
  /**
   * Primitive int, so it can never be null; a response without status_code arrives as 0 from the
   * builder's default.
   */
  private final int statusCode;

  private final String requestId;

  private final String userId;

  private final String emailId;

  /**
   * Zero marks the hash as not yet computed; a real hash of zero is recomputed on each call, with
   * the same result because every field is final.
   */
  private int _cachedHashCode;

  /**
   * Package-private, so outside this package instances come only from builder().
   */
  InviteByEmailResponse(int statusCode, String requestId, String userId, String emailId) {
    this.statusCode = statusCode;
    this.requestId = requestId;
    this.userId = userId;
    this.emailId = emailId;
  }

  /**
   * <p>The HTTP status code of the response.</p>
   */
  @Override
  @JsonProperty("status_code")
  public int getStatusCode() {
    return statusCode;
  }

  /**
   * <p>A unique ID that identifies a specific API request.</p>
   */
  @Override
  @JsonProperty("request_id")
  public String getRequestId() {
    return requestId;
  }

  /**
   * <p>Unique identifier to a User object.</p>
   */
  @JsonProperty("user_id")
  public String getUserId() {
    return userId;
  }

  /**
   * <p>A unique ID that identifies the email that has been sent.</p>
   */
  @JsonProperty("email_id")
  public String getEmailId() {
    return emailId;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof InviteByEmailResponse && equalTo((InviteByEmailResponse) other);
  }

  private boolean equalTo(InviteByEmailResponse other) {
    // statusCode is compared with ==. The string fields use Objects.equals, as any of them may be null.
    return statusCode == other.statusCode && Objects.equals(requestId, other.requestId) && Objects.equals(userId, other.userId) && Objects.equals(emailId, other.emailId);
  }

  @java.lang.Override
  public int hashCode() {
    if (this._cachedHashCode == 0) {
      // statusCode is boxed to Integer for Objects.hash, which is consistent with the ==
      // comparison in equalTo.
      this._cachedHashCode = Objects.hash(statusCode, requestId, userId, emailId);
    }
    return this._cachedHashCode;
  }

  @java.lang.Override
  public String toString() {
    return "InviteByEmailResponse{statusCode: " + statusCode + ", requestId: " + requestId + ", userId: " + userId + ", emailId: " + emailId + "}";
  }

  /**
   * Typed as StatusCodeStage so that the chain must begin with statusCode(...) or from(...).
   */
  public static StatusCodeStage builder() {
    return new Builder();
  }

  /**
   * from is offered only at this first stage. It returns the full Builder, so after copying any
   * single field can be overwritten before build.
   */
  public interface StatusCodeStage {
    RequestIdStage statusCode(int statusCode);

    Builder from(InviteByEmailResponse other);
  }

  public interface RequestIdStage {
    UserIdStage requestId(String requestId);
  }

  public interface UserIdStage {
    EmailIdStage userId(String userId);
  }

  public interface EmailIdStage {
    _FinalStage emailId(String emailId);
  }

  public interface _FinalStage {
    InviteByEmailResponse build();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  static final class Builder implements StatusCodeStage, RequestIdStage, UserIdStage, EmailIdStage, _FinalStage {
    /**
     * Defaults to 0, and the string fields below default to null, when Jackson finds no matching
     * key.
     */
    private int statusCode;

    private String requestId;

    private String userId;

    private String emailId;

    private Builder() {
    }

    @java.lang.Override
    public Builder from(InviteByEmailResponse other) {
      // The copy follows the stage order, though the Builder type would accept any order.
      statusCode(other.getStatusCode());
      requestId(other.getRequestId());
      userId(other.getUserId());
      emailId(other.getEmailId());
      return this;
    }

    /**
     * <p>The HTTP status code of the response.</p>
     */
    @java.lang.Override
    @JsonSetter("status_code")
    public RequestIdStage statusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    /**
     * <p>A unique ID that identifies a specific API request.</p>
     */
    @java.lang.Override
    @JsonSetter("request_id")
    public UserIdStage requestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    /**
     * <p>Unique identifier to a User object.</p>
     */
    @java.lang.Override
    @JsonSetter("user_id")
    public EmailIdStage userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * <p>A unique ID that identifies the email that has been sent.</p>
     */
    @java.lang.Override
    @JsonSetter("email_id")
    public _FinalStage emailId(String emailId) {
      this.emailId = emailId;
      return this;
    }

    @java.lang.Override
    public InviteByEmailResponse build() {
      // No null checks are made, so any string never set reaches the response as null.
      return new InviteByEmailResponse(statusCode, requestId, userId, emailId);
    }
  }
}
