/*
 * Immutable response header that carries an integer status code and a request id, and serves as
 * the concrete IBaseResponse. Callers reach build() through staged interfaces that force
 * statusCode, then requestId. Jackson uses the same Builder through its JsonSetter methods, mapped
 * from "status_code" and "request_id". Equality compares both fields, and the hash is cached
 * lazily.
 */
package com.solnovia.api.client.shared.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Objects;

@JsonDeserialize(
        builder = BaseResponse.Builder.class
)
public final class BaseResponse implements IBaseResponse {
  private final int statusCode;

  private final String requestId;

  /**
   * Zero marks the hash as uncomputed, so a real hash of 0 is recomputed on each call.
   */
  private int _cachedHashCode;

  BaseResponse(int statusCode, String requestId) {
    this.statusCode = statusCode;
    this.requestId = requestId;
  }

  @JsonProperty("status_code")
  @Override
  public int getStatusCode() {
    return statusCode;
  }

  @JsonProperty("request_id")
  @Override
  public String getRequestId() {
    return requestId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof BaseResponse && equalTo((BaseResponse) other);
  }

  private boolean equalTo(BaseResponse other) {
    // Objects.equals tolerates a null requestId, and the builder does not reject one.
    return statusCode == other.statusCode && Objects.equals(requestId, other.requestId);
  }

  @Override
  public int hashCode() {
    if (_cachedHashCode == 0) {
      _cachedHashCode = Objects.hash(this.statusCode, this.requestId);
    }
    return _cachedHashCode;
  }

  @Override
  public String toString() {
    return "BaseResponse{" +"statusCode: " + statusCode + ", requestId: " + requestId + "}";
  }

  /**
   * The return type is the first stage, so the compiler makes callers set statusCode, then
   * requestId, then call build().
   */
  public static StatusCodeStage builder() {
    return new Builder();
  }

  public interface StatusCodeStage {
    RequestIdStage statusCode(int statusCode);

    /**
     * Returns the concrete Builder, so build() can be called at once, because both fields are
     * copied from an existing response.
     */
    Builder from(BaseResponse other);
  }

  public interface RequestIdStage {
    _FinalStage requestId(String requestId);
  }

  public interface _FinalStage {
    BaseResponse build();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  static final class Builder implements StatusCodeStage, RequestIdStage, _FinalStage {
    /**
     * If the JSON lacks "status_code", this stays at the int default of 0; a missing "request_id"
     * likewise leaves requestId null.
     */
    private int statusCode;

    private String requestId;

    private Builder() {
    }

    @Override
    public Builder from(BaseResponse other) {
      statusCode(other.getStatusCode());
      requestId(other.getRequestId());
      return this;
    }

    @Override
    @JsonSetter("status_code")
    public RequestIdStage statusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    @Override
    @JsonSetter("request_id")
    public _FinalStage requestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    @Override
    public BaseResponse build() {
      return new BaseResponse(statusCode, requestId);
    }
  }
}
