package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.Attributes;

import java.util.Objects;
import java.util.Optional;

/**
 * Immutable request body for logging in or creating a User by email. Jackson deserializes it
 * through Builder, calling the annotated setters and then build().
 */
@JsonDeserialize(
        builder = LoginOrCreateByEmailRequest.Builder.class
)
public final class LoginOrCreateByEmailRequest {
    private final String email;

    private final Optional<String> loginMagicLinkUrl;

    private final Optional<String> signupMagicLinkUrl;

    private final Optional<Integer> loginExpirationMinutes;

    private final Optional<Integer> signupExpirationMinutes;

    private final Optional<Boolean> createUserAsPending;

    private final Optional<Attributes> attributes;

    private final Optional<String> codeChallenge;

    /**
     * Lazily filled by hashCode(). 0 means "not computed yet", so a hash that really is 0 is
     * recomputed on every call. The field is not final or synchronized, so concurrent callers may
     * each compute it. They all derive it from the same final fields.
     */
    private int _cachedHashCode;

    /**
     * Package-private, so instances come only from Builder. Every Optional argument must be
     * non-null, because equalTo and hashCode call methods on each one directly.
     */
    LoginOrCreateByEmailRequest(String email, Optional<String> loginMagicLinkUrl,
            Optional<String> signupMagicLinkUrl, Optional<Integer> loginExpirationMinutes,
            Optional<Integer> signupExpirationMinutes, Optional<Boolean> createUserAsPending,
            Optional<Attributes> attributes, Optional<String> codeChallenge) {
        this.email = email;
        this.loginMagicLinkUrl = loginMagicLinkUrl;
        this.signupMagicLinkUrl = signupMagicLinkUrl;
        this.loginExpirationMinutes = loginExpirationMinutes;
        this.signupExpirationMinutes = signupExpirationMinutes;
        this.createUserAsPending = createUserAsPending;
        this.attributes = attributes;
        this.codeChallenge = codeChallenge;
    }

    /**
     * @return The email address to log in or create a User with.
     */
    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    /**
     * @return Optional URL to redirect to when a User is logging in after clicking on the email magic link.
     */
    @JsonProperty("login_magic_link_url")
    public Optional<String> getLoginMagicLinkUrl() {
        return loginMagicLinkUrl;
    }

    /**
     * @return Optional URL to redirect to when a User is signing up after clicking on the email magic link.
     */
    @JsonProperty("signup_magic_link_url")
    public Optional<String> getSignupMagicLinkUrl() {
        return signupMagicLinkUrl;
    }

    /**
     * @return The number of minutes the login magic link will be valid for.
     */
    @JsonProperty("login_expiration_minutes")
    public Optional<Integer> getLoginExpirationMinutes() {
        return loginExpirationMinutes;
    }

    /**
     * @return The number of minutes the sign-up magic link will be valid for.
     */
    @JsonProperty("signup_expiration_minutes")
    public Optional<Integer> getSignupExpirationMinutes() {
        return signupExpirationMinutes;
    }

    /**
     * @return Flag for whether a newly created User should be created as pending.
     */
    @JsonProperty("create_user_as_pending")
    public Optional<Boolean> getCreateUserAsPending() {
        return createUserAsPending;
    }

    @JsonProperty("attributes")
    public Optional<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * @return Optional PKCE (Proof Key for Code Exchange) <code>code_challenge</code>.
     */
    @JsonProperty("code_challenge")
    public Optional<String> getCodeChallenge() {
        return codeChallenge;
    }

    /**
     * Two requests are equal when all eight fields match. Optional.equals compares contents, so an
     * empty Optional equals another empty one, and Optional.of("a") equals Optional.of("a").
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LoginOrCreateByEmailRequest && equalTo((LoginOrCreateByEmailRequest) other);
    }

    private boolean equalTo(LoginOrCreateByEmailRequest other) {
        return email.equals(other.email) && loginMagicLinkUrl.equals(other.loginMagicLinkUrl)
                && signupMagicLinkUrl.equals(other.signupMagicLinkUrl)
                && loginExpirationMinutes.equals(other.loginExpirationMinutes)
                && signupExpirationMinutes.equals(other.signupExpirationMinutes)
                && createUserAsPending.equals(other.createUserAsPending) && attributes.equals(other.attributes)
                && codeChallenge.equals(other.codeChallenge);
    }

    @Override
    public int hashCode() {
        // The 0 sentinel means the first call pays for Objects.hash and later calls return the
        // stored value.
        if (this._cachedHashCode == 0) {
            this._cachedHashCode = Objects.hash(this.email, this.loginMagicLinkUrl, this.signupMagicLinkUrl,
                    this.loginExpirationMinutes, this.signupExpirationMinutes, this.createUserAsPending,
                    this.attributes, this.codeChallenge);
        }
        return this._cachedHashCode;
    }

    @Override
    public String toString() {
        // Optional fields print with their wrapper, e.g. "loginMagicLinkUrl: Optional.empty" or
        // "loginExpirationMinutes: Optional[60]". The email address appears in plain text.
        return "LoginOrCreateByEmailRequest{" + "email: " + email + ", loginMagicLinkUrl: " + loginMagicLinkUrl
                + ", signupMagicLinkUrl: " + signupMagicLinkUrl + ", loginExpirationMinutes: " + loginExpirationMinutes
                + ", signupExpirationMinutes: " + signupExpirationMinutes + ", createUserAsPending: "
                + createUserAsPending + ", attributes: " + attributes + ", codeChallenge: " + codeChallenge + "}";
    }

    /**
     * Returns the first stage, so email must be given before any optional field or build() becomes
     * reachable.
     */
    public static EmailStage builder() {
        return new Builder();
    }

    /**
     * First builder stage. Either email() moves to the final stage, or from() copies an existing
     * request and returns the Builder itself.
     */
    public interface EmailStage {
        _FinalStage email(String email);

        Builder from(LoginOrCreateByEmailRequest other);
    }

    /**
     * Every optional field has two overloads. The plain one wraps its argument with Optional.of,
     * which throws NullPointerException on null. To leave a field unset, pass Optional.empty() to
     * the Optional overload.
     */
    public interface _FinalStage {
        LoginOrCreateByEmailRequest build();

        _FinalStage loginMagicLinkUrl(Optional<String> loginMagicLinkUrl);

        _FinalStage loginMagicLinkUrl(String loginMagicLinkUrl);

        _FinalStage signupMagicLinkUrl(Optional<String> signupMagicLinkUrl);

        _FinalStage signupMagicLinkUrl(String signupMagicLinkUrl);

        _FinalStage loginExpirationMinutes(Optional<Integer> loginExpirationMinutes);

        _FinalStage loginExpirationMinutes(Integer loginExpirationMinutes);

        _FinalStage signupExpirationMinutes(Optional<Integer> signupExpirationMinutes);

        _FinalStage signupExpirationMinutes(Integer signupExpirationMinutes);

        _FinalStage createUserAsPending(Optional<Boolean> createUserAsPending);

        _FinalStage createUserAsPending(Boolean createUserAsPending);

        _FinalStage attributes(Optional<Attributes> attributes);

        _FinalStage attributes(Attributes attributes);

        _FinalStage codeChallenge(Optional<String> codeChallenge);

        _FinalStage codeChallenge(String codeChallenge);
    }

    /**
     * Unknown JSON properties are ignored rather than failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class Builder implements EmailStage, _FinalStage {
        /**
         * No default, so email stays null unless email() or from() sets it. Jackson calls build()
         * even when "email" is absent from the JSON.
         */
        private String email;

        /**
         * Each optional field starts empty, so a field never set reaches the request as
         * Optional.empty(), not null.
         */
        private Optional<String> codeChallenge = Optional.empty();

        private Optional<Attributes> attributes = Optional.empty();

        private Optional<Boolean> createUserAsPending = Optional.empty();

        private Optional<Integer> signupExpirationMinutes = Optional.empty();

        private Optional<Integer> loginExpirationMinutes = Optional.empty();

        private Optional<String> signupMagicLinkUrl = Optional.empty();

        private Optional<String> loginMagicLinkUrl = Optional.empty();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(LoginOrCreateByEmailRequest other) {
            email(other.getEmail());
            loginMagicLinkUrl(other.getLoginMagicLinkUrl());
            signupMagicLinkUrl(other.getSignupMagicLinkUrl());
            loginExpirationMinutes(other.getLoginExpirationMinutes());
            signupExpirationMinutes(other.getSignupExpirationMinutes());
            createUserAsPending(other.getCreateUserAsPending());
            attributes(other.getAttributes());
            codeChallenge(other.getCodeChallenge());
            return this;
        }

        /**
         * <p>The email address to log in or create a User with.</p>
         */
        @java.lang.Override
        @JsonSetter("email")
        public _FinalStage email(String email) {
            this.email = email;
            return this;
        }

        /**
         * <p>Optional PKCE (Proof Key for Code Exchange) <code>code_challenge</code>.</p>
         */
        @java.lang.Override
        public _FinalStage codeChallenge(String codeChallenge) {
            // Optional.of rejects null with NullPointerException.
            this.codeChallenge = Optional.of(codeChallenge);
            return this;
        }

        /**
         * <p>Optional PKCE (Proof Key for Code Exchange) <code>code_challenge</code>.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "code_challenge", nulls = Nulls.SKIP)
        public _FinalStage codeChallenge(Optional<String> codeChallenge) {
            this.codeChallenge = codeChallenge;
            return this;
        }

        @java.lang.Override
        public _FinalStage attributes(Attributes attributes) {
            this.attributes = Optional.of(attributes);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "attributes", nulls = Nulls.SKIP)
        public _FinalStage attributes(Optional<Attributes> attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * <p>Flag for whether a newly created User should be created as pending.</p>
         */
        @java.lang.Override
        public _FinalStage createUserAsPending(Boolean createUserAsPending) {
            this.createUserAsPending = Optional.of(createUserAsPending);
            return this;
        }

        /**
         * <p>Flag for whether a newly created User should be created as pending.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "create_user_as_pending", nulls = Nulls.SKIP)
        public _FinalStage createUserAsPending(Optional<Boolean> createUserAsPending) {
            this.createUserAsPending = createUserAsPending;
            return this;
        }

        /**
         * <p>The number of minutes the sign-up magic link will be valid for.</p>
         */
        @java.lang.Override
        public _FinalStage signupExpirationMinutes(Integer signupExpirationMinutes) {
            this.signupExpirationMinutes = Optional.of(signupExpirationMinutes);
            return this;
        }

        /**
         * <p>The number of minutes the sign-up magic link will be valid for.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "signup_expiration_minutes", nulls = Nulls.SKIP)
        public _FinalStage signupExpirationMinutes(Optional<Integer> signupExpirationMinutes) {
            this.signupExpirationMinutes = signupExpirationMinutes;
            return this;
        }

        /**
         * <p>The number of minutes the login magic link will be valid for.</p>
         */
        @java.lang.Override
        public _FinalStage loginExpirationMinutes(Integer loginExpirationMinutes) {
            this.loginExpirationMinutes = Optional.of(loginExpirationMinutes);
            return this;
        }

        /**
         * <p>The number of minutes the login magic link will be valid for.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "login_expiration_minutes", nulls = Nulls.SKIP)
        public _FinalStage loginExpirationMinutes(Optional<Integer> loginExpirationMinutes) {
            this.loginExpirationMinutes = loginExpirationMinutes;
            return this;
        }

        /**
         * <p>Optional URL to redirect to when a User is signing up after clicking on the email magic link.</p>
         */
        @java.lang.Override
        public _FinalStage signupMagicLinkUrl(String signupMagicLinkUrl) {
            this.signupMagicLinkUrl = Optional.of(signupMagicLinkUrl);
            return this;
        }

        /**
         * <p>Optional URL to redirect to when a User is signing up after clicking on the email magic link.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "signup_magic_link_url", nulls = Nulls.SKIP)
        public _FinalStage signupMagicLinkUrl(Optional<String> signupMagicLinkUrl) {
            this.signupMagicLinkUrl = signupMagicLinkUrl;
            return this;
        }

        /**
         * <p>Optional URL to redirect to when a User is logging in after clicking on the email magic link.</p>
         */
        @java.lang.Override
        public _FinalStage loginMagicLinkUrl(String loginMagicLinkUrl) {
            this.loginMagicLinkUrl = Optional.of(loginMagicLinkUrl);
            return this;
        }

        /**
         * <p>Optional URL to redirect to when a User is logging in after clicking on the email magic link.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "login_magic_link_url", nulls = Nulls.SKIP)
        public _FinalStage loginMagicLinkUrl(Optional<String> loginMagicLinkUrl) {
            this.loginMagicLinkUrl = loginMagicLinkUrl;
            return this;
        }

        /**
         * Creates a new request on every call. Changing the builder afterwards does not alter
         * requests already built, though the Attributes object is passed by reference.
         */
        @java.lang.Override
        public LoginOrCreateByEmailRequest build() {
            return new LoginOrCreateByEmailRequest(email, loginMagicLinkUrl, signupMagicLinkUrl,
                    loginExpirationMinutes, signupExpirationMinutes, createUserAsPending, attributes, codeChallenge);
        }
    }
}
