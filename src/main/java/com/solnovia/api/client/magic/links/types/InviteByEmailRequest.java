/*
 * An immutable JSON request body for inviting a Member by email, with one required email and four
 * optional fields held as Optional. Jackson reads it through the staged Builder named in
 * @JsonDeserialize and writes it through the @JsonProperty getters. The builder starts at
 * EmailStage, so build is reachable only after email(...) or from(...). After that the optional
 * setters may be called in any order. equals and hashCode cover all five fields, and the hash is
 * computed once and cached.
 */
package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.Attributes;

import java.util.Objects;
import java.util.Optional;

@JsonDeserialize(
    builder = InviteByEmailRequest.Builder.class
)
public final class InviteByEmailRequest {
  /**
   * Plain String rather than Optional; the builder's first stage is the only place it is set.
   */
  private final String email;

  /**
   * Each Optional field is empty when unset, because the builder starts all four at
   * Optional.empty().
   */
  private final Optional<String> inviteMagicLinkUrl;

  private final Optional<Integer> inviteExpirationMinutes;

  private final Optional<Name> name;

  private final Optional<Attributes> attributes;

  /**
   * Zero means not yet computed; a real hash of zero is simply recomputed on each call, which
   * gives the same result since every field is final.
   */
  private int _cachedHashCode;

  /**
   * Package-private, so code outside this package creates instances only through builder().
   */
  InviteByEmailRequest(String email, Optional<String> inviteMagicLinkUrl,
      Optional<Integer> inviteExpirationMinutes, Optional<Name> name,
      Optional<Attributes> attributes) {
    this.email = email;
    this.inviteMagicLinkUrl = inviteMagicLinkUrl;
    this.inviteExpirationMinutes = inviteExpirationMinutes;
    this.name = name;
    this.attributes = attributes;
  }

  @JsonProperty("email")
  public String getEmail() {
    return email;
  }

  /**
   * <p>The url that will be used by your users to complete the magic link flow.</p>
   */
  @JsonProperty("invite_magic_link_url")
  public Optional<String> getInviteMagicLinkUrl() {
    return inviteMagicLinkUrl;
  }

  /**
   * <p>The time in minutes between when an invited user receives their invitation and when the invitation expires.</p>
   */
  @JsonProperty("invite_expiration_minutes")
  public Optional<Integer> getInviteExpirationMinutes() {
    return inviteExpirationMinutes;
  }

  /**
   * <p>The Member's name.</p>
   */
  @JsonProperty("name")
  public Optional<Name> getName() {
    return name;
  }

  /**
   * <p>A dictionary of Member attributes.</p>
   */
  @JsonProperty("attributes")
  public Optional<Attributes> getAttributes() {
    return attributes;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so equals(null) returns false without reaching equalTo.
    return other instanceof InviteByEmailRequest && equalTo((InviteByEmailRequest) other);
  }

  private boolean equalTo(InviteByEmailRequest other) {
    // Optional.equals compares contents, so two requests that both left name unset (both
    // Optional.empty()) count as equal on that field.
    return email.equals(other.email) && inviteMagicLinkUrl.equals(other.inviteMagicLinkUrl) && inviteExpirationMinutes.equals(other.inviteExpirationMinutes) && name.equals(other.name) && attributes.equals(other.attributes);
  }

  @java.lang.Override
  public int hashCode() {
    if (this._cachedHashCode == 0) {
      // Objects.hash takes the Optional wrappers themselves, consistent with equalTo comparing the
      // wrappers.
      this._cachedHashCode = Objects.hash(email, inviteMagicLinkUrl, inviteExpirationMinutes, name, attributes);
    }
    return this._cachedHashCode;
  }

  @java.lang.Override
  public String toString() {
    // Optional fields print through Optional.toString, e.g. "name: Optional.empty" when unset.
    return "InviteByEmailRequest{email: " + email + ", inviteMagicLinkUrl: " + inviteMagicLinkUrl + ", inviteExpirationMinutes: " + inviteExpirationMinutes + ", name: " + name + ", attributes: " + attributes + "}";
  }

  /**
   * Returned as EmailStage so that only email(...) or from(...) is callable first.
   */
  public static EmailStage builder() {
    return new Builder();
  }

  public interface EmailStage {
    _FinalStage email(String email);

    /**
     * Returns the concrete Builder, which skips the email stage because every field is copied at
     * once.
     */
    Builder from(InviteByEmailRequest other);
  }

  /**
   * Each optional field has two overloads: the Optional form stores its argument as given, and the
   * plain form wraps the value with Optional.of, which throws on null.
   */
  public interface _FinalStage {
    InviteByEmailRequest build();

    _FinalStage inviteMagicLinkUrl(Optional<String> inviteMagicLinkUrl);

    _FinalStage inviteMagicLinkUrl(String inviteMagicLinkUrl);

    _FinalStage inviteExpirationMinutes(Optional<Integer> inviteExpirationMinutes);

    _FinalStage inviteExpirationMinutes(Integer inviteExpirationMinutes);

    _FinalStage name(Optional<Name> name);

    _FinalStage name(Name name);

    _FinalStage attributes(Optional<Attributes> attributes);

    _FinalStage attributes(Attributes attributes);
  }

  /**
   * ignoreUnknown makes Jackson drop JSON keys other than the five mapped ones instead of failing
   * the whole request.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  static final class Builder implements EmailStage, _FinalStage {
    private String email;

    private Optional<Attributes> attributes = Optional.empty();

    private Optional<Name> name = Optional.empty();

    private Optional<Integer> inviteExpirationMinutes = Optional.empty();

    private Optional<String> inviteMagicLinkUrl = Optional.empty();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(InviteByEmailRequest other) {
      // The Optional getters feed the Optional overloads, so an empty source field stays empty
      // instead of being wrapped again.
      email(other.getEmail());
      inviteMagicLinkUrl(other.getInviteMagicLinkUrl());
      inviteExpirationMinutes(other.getInviteExpirationMinutes());
      name(other.getName());
      attributes(other.getAttributes());
      return this;
    }

    /**
     * <p>The email address of the Member to be invited.</p>
     */
    @java.lang.Override
    @JsonSetter("email")
    public _FinalStage email(String email) {
      this.email = email;
      return this;
    }

    /**
     * <p>A dictionary of Member attributes.</p>
     */
    @java.lang.Override
    public _FinalStage attributes(Attributes attributes) {
      // Plain overload for Java callers; to clear the field, use the Optional overload with
      // Optional.empty().
      this.attributes = Optional.of(attributes);
      return this;
    }

    /**
     * <p>A dictionary of Member attributes.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "attributes",
        nulls = Nulls.SKIP
    )
    public _FinalStage attributes(Optional<Attributes> attributes) {
      // Jackson binds to this overload because it carries the @JsonSetter. With Nulls.SKIP, a JSON
      // null for "attributes" is ignored and the field keeps its previous value, normally
      // Optional.empty(), rather than becoming a null reference.
      this.attributes = attributes;
      return this;
    }

    /**
     * <p>The Member's name.</p>
     */
    @java.lang.Override
    public _FinalStage name(Name name) {
      this.name = Optional.of(name);
      return this;
    }

    /**
     * <p>The Member's name.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "name",
        nulls = Nulls.SKIP
    )
    public _FinalStage name(Optional<Name> name) {
      // Same Nulls.SKIP rule as attributes: a JSON "name": null leaves the field as it was.
      this.name = name;
      return this;
    }

    /**
     * <p>The time in minutes between when an invited user receives their invitation and when the invitation expires.</p>
     */
    @java.lang.Override
    public _FinalStage inviteExpirationMinutes(Integer inviteExpirationMinutes) {
      // Optional.of rejects a null Integer, so a missing expiration must go through the Optional
      // overload instead.
      this.inviteExpirationMinutes = Optional.of(inviteExpirationMinutes);
      return this;
    }

    /**
     * <p>The time in minutes between when an invited user receives their invitation and when the invitation expires.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "invite_expiration_minutes",
        nulls = Nulls.SKIP
    )
    public _FinalStage inviteExpirationMinutes(Optional<Integer> inviteExpirationMinutes) {
      this.inviteExpirationMinutes = inviteExpirationMinutes;
      return this;
    }

    /**
     * <p>The url that will be used by your users to complete the magic link flow.</p>
     */
    @java.lang.Override
    public _FinalStage inviteMagicLinkUrl(String inviteMagicLinkUrl) {
      this.inviteMagicLinkUrl = Optional.of(inviteMagicLinkUrl);
      return this;
    }

    /**
     * <p>The url that will be used by your users to complete the magic link flow.</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "invite_magic_link_url",
        nulls = Nulls.SKIP
    )
    public _FinalStage inviteMagicLinkUrl(Optional<String> inviteMagicLinkUrl) {
      // Stores the Optional as given; a JSON null is skipped rather than passed in.
      this.inviteMagicLinkUrl = inviteMagicLinkUrl;
      return this;
    }

    @java.lang.Override
    public InviteByEmailRequest build() {
      // No validation happens here. The new request takes the builder's current references, so
      // later setter calls on the builder, which replace its fields, do not alter a request
      // already built.
      return new InviteByEmailRequest(email, inviteMagicLinkUrl, inviteExpirationMinutes, name, attributes);
    }
  }
}
