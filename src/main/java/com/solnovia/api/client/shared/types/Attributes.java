/*
 * Immutable value that holds an optional IP address and an optional user-agent string. Jackson
 * builds it through the nested Builder, using the snake_case keys "ip_address" and "user_agent"
 * and ignoring unknown keys. The builder starts both fields empty, and build() passes its current
 * state to the package-private constructor. Equality and the lazily cached hash both use the two
 * Optionals.
 */
package com.solnovia.api.client.shared.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Objects;
import java.util.Optional;

@JsonDeserialize(
        builder = Attributes.Builder.class
)
public final class Attributes {
  private final Optional<String> ipAddress;

  private final Optional<String> userAgent;

  /**
   * Zero means "not yet computed". The fields are final, so the cached value never goes stale, but
   * a real hash of 0 is recomputed on every call.
   */
  private int _cachedHashCode;

  Attributes(Optional<String> ipAddress, Optional<String> userAgent) {
    this.ipAddress = ipAddress;
    this.userAgent = userAgent;
  }

  @JsonProperty("ip_address")
  public Optional<String> getIpAddress() {
    return ipAddress;
  }

  @JsonProperty("user_agent")
  public Optional<String> getUserAgent() {
    return userAgent;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof Attributes && equalTo((Attributes) other);
  }

  private boolean equalTo(Attributes other) {
    // Optional.equals compares contents, so two empty fields are equal and present values compare
    // as strings.
    return ipAddress.equals(other.ipAddress) && userAgent.equals(other.userAgent);
  }

  @Override
  public int hashCode() {
    if (_cachedHashCode == 0) {
      _cachedHashCode = Objects.hash(ipAddress, userAgent);
    }
    return _cachedHashCode;
  }

  @Override
  public String toString() {
    return "Attributes{" +"ipAddress: " + ipAddress + ", userAgent: " + userAgent + "}";
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    /**
     * Both fields default to empty, so a JSON object that lacks a key yields Optional.empty rather
     * than null.
     */
    private Optional<String> ipAddress = Optional.empty();

    private Optional<String> userAgent = Optional.empty();

    private Builder() {
    }

    /**
     * Copies both fields through the Optional setters, so an empty value on the source stays empty
     * on the builder.
     */
    public Builder from(Attributes other) {
      ipAddress(other.getIpAddress());
      userAgent(other.getUserAgent());
      return this;
    }

    /**
     * Nulls.SKIP makes Jackson skip this setter on a JSON null, which leaves the field at its
     * empty default.
     */
    @JsonSetter(
        value = "ip_address",
        nulls = Nulls.SKIP
    )
    public Builder ipAddress(Optional<String> ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    /**
     * Optional.of throws NullPointerException on null; use the Optional overload to set an empty
     * value.
     */
    public Builder ipAddress(String ipAddress) {
      this.ipAddress = Optional.of(ipAddress);
      return this;
    }

    @JsonSetter(
        value = "user_agent",
        nulls = Nulls.SKIP
    )
    public Builder userAgent(Optional<String> userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Builder userAgent(String userAgent) {
      this.userAgent = Optional.of(userAgent);
      return this;
    }

    public Attributes build() {
      return new Attributes(ipAddress, userAgent);
    }
  }
}
