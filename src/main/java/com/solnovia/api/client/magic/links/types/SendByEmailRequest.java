package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.Attributes;

import java.util.Objects;
import java.util.Optional;

@JsonDeserialize(builder = SendByEmailRequest.Builder.class)
public final class SendByEmailRequest {
    private final String email;

    private final Optional<String> loginMagicLinkUrl;

    private final Optional<String> signupMagicLinkUrl;

    private final Optional<Integer> loginExpirationMinutes;

    private final Optional<Integer> signupExpirationMinutes;

    private final Optional<Attributes> attributes;

    private final Optional<String> codeChallenge;

    private final Optional<String> userId;

    private final Optional<String> sessionToken;

    private final Optional<String> sessionJwt;

    /**
     * A value of 0 means the hash has not been computed yet. Fields are final, so a cached value
     * stays valid. A hash that really equals 0 is recomputed on each call, and threads that race
     * only compute the same value.
     */
    private int _cachedHashCode;

    /**
     * Package-private: callers go through builder(). The constructor stores each argument as
     * passed and validates nothing.
     */
    SendByEmailRequest(
            String email,
            Optional<String> loginMagicLinkUrl,
            Optional<String> signupMagicLinkUrl,
            Optional<Integer> loginExpirationMinutes,
            Optional<Integer> signupExpirationMinutes,
            Optional<Attributes> attributes,
            Optional<String> codeChallenge,
            Optional<String> userId,
            Optional<String> sessionToken,
            Optional<String> sessionJwt) {
        this.email = email;
        this.loginMagicLinkUrl = loginMagicLinkUrl;
        this.signupMagicLinkUrl = signupMagicLinkUrl;
        this.loginExpirationMinutes = loginExpirationMinutes;
        this.signupExpirationMinutes = signupExpirationMinutes;
        this.attributes = attributes;
        this.codeChallenge = codeChallenge;
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.sessionJwt = sessionJwt;
    }

    /**
     * @return Email address the magic link should be sent to.
     */
    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    /**
     * @return Get the value of LoginMagicLinkUrl. The <code>login_magic_link_url</code> to be passed in the <code>login_magic_link_url</code> parameter of the email.
     */
    @JsonProperty("login_magic_link_url")
    public Optional<String> getLoginMagicLinkUrl() {
        return loginMagicLinkUrl;
    }

    /**
     * @return Get the value of SignupMagicLinkUrl. The <code>signup_magic_link_url</code> to be passed in the <code>signup_magic_link_url</code> parameter of the email.
     */
    @JsonProperty("signup_magic_link_url")
    public Optional<String> getSignupMagicLinkUrl() {
        return signupMagicLinkUrl;
    }

    /**
     * @return Get the value of LoginExpirationMinutes. Set the expiration for the <code>login_magic_link_url</code>, in minutes.
     */
    @JsonProperty("login_expiration_minutes")
    public Optional<Integer> getLoginExpirationMinutes() {
        return loginExpirationMinutes;
    }

    /**
     * @return Get the value of SignupExpirationMinutes. Set the expiration for the <code>signup_magic_link_url</code>, in minutes.
     */
    @JsonProperty("signup_expiration_minutes")
    public Optional<Integer> getSignupExpirationMinutes() {
        return signupExpirationMinutes;
    }

    /**
     * @return Get the value of Attributes. Parameters to pass if the user is going through the sign-up flow.
     */
    @JsonProperty("attributes")
    public Optional<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * @return Get the value of CodeChallenge. A base64url encoded SHA256 hash of a code verifier.
     */
    @JsonProperty("code_challenge")
    public Optional<String> getCodeChallenge() {
        return codeChallenge;
    }

    /**
     * @return Get the value of UserId. The identifier of the user trying to authenticate.
     */
    @JsonProperty("user_id")
    public Optional<String> getUserId() {
        return userId;
    }

    /**
     * @return The session_token of the user trying to verify.
     */
    @JsonProperty("session_token")
    public Optional<String> getSessionToken() {
        return sessionToken;
    }

    /**
     * @return The session_jwt of the user trying to verify.
     */
    @JsonProperty("session_jwt")
    public Optional<String> getSessionJwt() {
        return sessionJwt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SendByEmailRequest && equalTo((SendByEmailRequest) other);
    }

    /**
     * This checks the same ten fields that hashCode hashes. A new field must be added here, in
     * hashCode, in toString, in the Builder and in from(), or equal objects can hash differently.
     */
    private boolean equalTo(SendByEmailRequest other) {
        return email.equals(other.email)
                && loginMagicLinkUrl.equals(other.loginMagicLinkUrl)
                && signupMagicLinkUrl.equals(other.signupMagicLinkUrl)
                && loginExpirationMinutes.equals(other.loginExpirationMinutes)
                && signupExpirationMinutes.equals(other.signupExpirationMinutes)
                && attributes.equals(other.attributes)
                && codeChallenge.equals(other.codeChallenge)
                && userId.equals(other.userId)
                && sessionToken.equals(other.sessionToken)
                && sessionJwt.equals(other.sessionJwt);
    }

    @Override
    public int hashCode() {
        if (this._cachedHashCode == 0) {
            this._cachedHashCode = Objects.hash(
                    this.email,
                    this.loginMagicLinkUrl,
                    this.signupMagicLinkUrl,
                    this.loginExpirationMinutes,
                    this.signupExpirationMinutes,
                    this.attributes,
                    this.codeChallenge,
                    this.userId,
                    this.sessionToken,
                    this.sessionJwt);
        }
        return this._cachedHashCode;
    }

    @Override
    public String toString() {
        // Every field is printed as it stands, including the sessionToken and sessionJwt values.
        return "SendByEmailRequest{" + "email: " + email + ", loginMagicLinkUrl: " + loginMagicLinkUrl
                + ", signupMagicLinkUrl: " + signupMagicLinkUrl + ", loginExpirationMinutes: "
                + loginExpirationMinutes + ", signupExpirationMinutes: " + signupExpirationMinutes + ", attributes: "
                + attributes + ", codeChallenge: " + codeChallenge + ", userId: " + userId + ", sessionToken: "
                + sessionToken + ", sessionJwt: " + sessionJwt + "}";
    }

    /**
     * The return type is EmailStage, so a caller must supply email before any optional setter or
     * build() becomes reachable.
     */
    public static EmailStage builder() {
        return new Builder();
    }

    /**
     * from() returns the full Builder because copying sets email, which lets the email step be
     * skipped.
     */
    public interface EmailStage {
        _FinalStage email(String email);

        Builder from(SendByEmailRequest other);
    }

    /**
     * Each optional field has two overloads. The Optional form stores its argument unchanged, so
     * Optional.empty() clears a value. The plain form wraps with Optional.of, which throws
     * NullPointerException on null.
     */
    public interface _FinalStage {
        SendByEmailRequest build();

        _FinalStage loginMagicLinkUrl(Optional<String> loginMagicLinkUrl);

        _FinalStage loginMagicLinkUrl(String loginMagicLinkUrl);

        _FinalStage signupMagicLinkUrl(Optional<String> signupMagicLinkUrl);

        _FinalStage signupMagicLinkUrl(String signupMagicLinkUrl);

        _FinalStage loginExpirationMinutes(Optional<Integer> loginExpirationMinutes);

        _FinalStage loginExpirationMinutes(Integer loginExpirationMinutes);

        _FinalStage signupExpirationMinutes(Optional<Integer> signupExpirationMinutes);

        _FinalStage signupExpirationMinutes(Integer signupExpirationMinutes);

        _FinalStage attributes(Optional<Attributes> attributes);

        _FinalStage attributes(Attributes attributes);

        _FinalStage codeChallenge(Optional<String> codeChallenge);

        _FinalStage codeChallenge(String codeChallenge);

        _FinalStage userId(Optional<String> userId);

        _FinalStage userId(String userId);

        _FinalStage sessionToken(Optional<String> sessionToken);

        _FinalStage sessionToken(String sessionToken);

        _FinalStage sessionJwt(Optional<String> sessionJwt);

        _FinalStage sessionJwt(String sessionJwt);
    }

    /**
     * Unknown JSON properties are dropped rather than failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class Builder implements EmailStage, _FinalStage {
        /**
         * This has no default. If the JSON lacks "email", or email(null) is called, it stays null,
         * and build() does not check it.
         */
        private String email;

        /**
         * The optional fields start as Optional.empty(), so a field never set builds as empty
         * rather than null.
         */
        private Optional<String> sessionJwt = Optional.empty();

        private Optional<String> sessionToken = Optional.empty();

        private Optional<String> userId = Optional.empty();

        private Optional<String> codeChallenge = Optional.empty();

        private Optional<Attributes> attributes = Optional.empty();

        private Optional<Integer> signupExpirationMinutes = Optional.empty();

        private Optional<Integer> loginExpirationMinutes = Optional.empty();

        private Optional<String> signupMagicLinkUrl = Optional.empty();

        private Optional<String> loginMagicLinkUrl = Optional.empty();

        private Builder() {}

        @Override
        public Builder from(SendByEmailRequest other) {
            email(other.getEmail());
            loginMagicLinkUrl(other.getLoginMagicLinkUrl());
            signupMagicLinkUrl(other.getSignupMagicLinkUrl());
            loginExpirationMinutes(other.getLoginExpirationMinutes());
            signupExpirationMinutes(other.getSignupExpirationMinutes());
            attributes(other.getAttributes());
            codeChallenge(other.getCodeChallenge());
            userId(other.getUserId());
            sessionToken(other.getSessionToken());
            sessionJwt(other.getSessionJwt());
            return this;
        }

        /**
         * <p>Email address the magic link should be sent to.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("email")
        public _FinalStage email(String email) {
            // There is no Nulls.SKIP here, so a JSON null for "email" stores null.
            this.email = email;
            return this;
        }

        /**
         * <p>The session_jwt of the user trying to verify.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage sessionJwt(String sessionJwt) {
            // Optional.of rejects null. Use the Optional overload with Optional.empty() to clear.
            this.sessionJwt = Optional.of(sessionJwt);
            return this;
        }

        @Override
        @JsonSetter(value = "session_jwt", nulls = Nulls.SKIP)
        public _FinalStage sessionJwt(Optional<String> sessionJwt) {
            this.sessionJwt = sessionJwt;
            return this;
        }

        /**
         * <p>The session_token of the user trying to verify.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage sessionToken(String sessionToken) {
            this.sessionToken = Optional.of(sessionToken);
            return this;
        }

        @Override
        @JsonSetter(value = "session_token", nulls = Nulls.SKIP)
        public _FinalStage sessionToken(Optional<String> sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        /**
         * <p>The identifier of the user trying to authenticate.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage userId(String userId) {
            this.userId = Optional.of(userId);
            return this;
        }

        @Override
        @JsonSetter(value = "user_id", nulls = Nulls.SKIP)
        public _FinalStage userId(Optional<String> userId) {
            this.userId = userId;
            return this;
        }

        /**
         * <p>A base64url encoded SHA256 hash of a code verifier.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage codeChallenge(String codeChallenge) {
            this.codeChallenge = Optional.of(codeChallenge);
            return this;
        }

        @Override
        @JsonSetter(value = "code_challenge", nulls = Nulls.SKIP)
        public _FinalStage codeChallenge(Optional<String> codeChallenge) {
            this.codeChallenge = codeChallenge;
            return this;
        }

        /**
         * <p>Parameters to pass if the user is going through the sign-up flow.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage attributes(Attributes attributes) {
            this.attributes = Optional.of(attributes);
            return this;
        }

        @Override
        @JsonSetter(value = "attributes", nulls = Nulls.SKIP)
        public _FinalStage attributes(Optional<Attributes> attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * <p>Set the expiration for the <code>signup_magic_link_url</code>, in minutes.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage signupExpirationMinutes(Integer signupExpirationMinutes) {
            // No range check is made: zero, negative or very large minutes pass through unchanged.
            this.signupExpirationMinutes = Optional.of(signupExpirationMinutes);
            return this;
        }

        @Override
        @JsonSetter(value = "signup_expiration_minutes", nulls = Nulls.SKIP)
        public _FinalStage signupExpirationMinutes(Optional<Integer> signupExpirationMinutes) {
            this.signupExpirationMinutes = signupExpirationMinutes;
            return this;
        }

        /**
         * <p>Set the expiration for the <code>login_magic_link_url</code>, in minutes.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage loginExpirationMinutes(Integer loginExpirationMinutes) {
            // The Integer is boxed into the Optional without unboxing. A null argument still
            // throws from Optional.of. As with signup, no range is enforced.
            this.loginExpirationMinutes = Optional.of(loginExpirationMinutes);
            return this;
        }

        @Override
        @JsonSetter(value = "login_expiration_minutes", nulls = Nulls.SKIP)
        public _FinalStage loginExpirationMinutes(Optional<Integer> loginExpirationMinutes) {
            this.loginExpirationMinutes = loginExpirationMinutes;
            return this;
        }

        /**
         * <p>The <code>signup_magic_link_url</code> to be passed in the <code>signup_magic_link_url</code> parameter of the email.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage signupMagicLinkUrl(String signupMagicLinkUrl) {
            this.signupMagicLinkUrl = Optional.of(signupMagicLinkUrl);
            return this;
        }

        @Override
        @JsonSetter(value = "signup_magic_link_url", nulls = Nulls.SKIP)
        public _FinalStage signupMagicLinkUrl(Optional<String> signupMagicLinkUrl) {
            this.signupMagicLinkUrl = signupMagicLinkUrl;
            return this;
        }

        /**
         * <p>The <code>login_magic_link_url</code> to be passed in the <code>login_magic_link_url</code> parameter of the email.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        public _FinalStage loginMagicLinkUrl(String loginMagicLinkUrl) {
            this.loginMagicLinkUrl = Optional.of(loginMagicLinkUrl);
            return this;
        }

        @Override
        @JsonSetter(value = "login_magic_link_url", nulls = Nulls.SKIP)
        public _FinalStage loginMagicLinkUrl(Optional<String> loginMagicLinkUrl) {
            this.loginMagicLinkUrl = loginMagicLinkUrl;
            return this;
        }

        @Override
        public SendByEmailRequest build() {
            // Each call creates a new instance from the builder's current state, so one builder
            // can produce several requests. Builder is not what's checked for required fields;
            // only the stage types force email to be set.
            return new SendByEmailRequest(
                    email,
                    loginMagicLinkUrl,
                    signupMagicLinkUrl,
                    loginExpirationMinutes,
                    signupExpirationMinutes,
                    attributes,
                    codeChallenge,
                    userId,
                    sessionToken,
                    sessionJwt);
        }
    }
}
