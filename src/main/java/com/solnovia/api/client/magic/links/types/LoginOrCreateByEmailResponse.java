/*
 * Immutable result of a login-or-create-by-email call, carrying an HTTP status code, a request id,
 * a user id, an email id and a flag for whether a User was created. Jackson builds instances
 * through the nested Builder named in @JsonDeserialize, matching each snake_case key to the setter
 * whose @JsonSetter carries it and skipping unknown keys. In code, builder() returns a chain of
 * stage interfaces that forces the five values to be set in declaration order before build()
 * becomes reachable. equals, hashCode and toString all cover the same five fields.
 */
package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.IBaseResponse;

import java.util.Objects;

@JsonDeserialize(
        builder = LoginOrCreateByEmailResponse.Builder.class
)
public final class LoginOrCreateByEmailResponse implements IBaseResponse {
    private final int statusCode;

    private final String requestId;

    private final String userId;

    private final String emailId;

    private final boolean userCreated;

    /**
     * Filled lazily by hashCode(), where 0 means not yet computed; because all five fields are
     * final, a cached value never goes stale.
     */
    private int _cachedHashCode;

    LoginOrCreateByEmailResponse(int statusCode, String requestId, String userId, String emailId, boolean userCreated) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.userId = userId;
        this.emailId = emailId;
        this.userCreated = userCreated;
    }

    /**
     * @return HTTP status code.
     */
    @java.lang.Override
    @JsonProperty("status_code")
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @return Unique identifier for this request.
     */
    @java.lang.Override
    @JsonProperty("request_id")
    public String getRequestId() {
        return requestId;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    /**
     * @return Unique identifier for the email address that was sent a magic link.
     */
    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return Flag indicating whether a new User object was created as part of this action.
     */
    @JsonProperty("user_created")
    public boolean getUserCreated() {
        return userCreated;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison one-sided.
        return other instanceof LoginOrCreateByEmailResponse && equalTo((LoginOrCreateByEmailResponse) other);
    }

    private boolean equalTo(LoginOrCreateByEmailResponse other) {
        // The int and boolean fields are compared with ==, the String fields with Objects.equals().
        return statusCode == other.statusCode && Objects.equals(requestId, other.requestId)
                && Objects.equals(userId, other.userId) && Objects.equals(emailId, other.emailId)
                && userCreated == other.userCreated;
    }

    @java.lang.Override
    public int hashCode() {
        // If the fields happen to hash to 0, this check stays true and the hash is recomputed on
        // every call, giving the same result each time.
        if (this._cachedHashCode == 0) {
            this._cachedHashCode = Objects.hash(this.statusCode, this.requestId, this.userId, this.emailId,
                    this.userCreated);
        }
        return this._cachedHashCode;
    }

    @java.lang.Override
    public String toString() {
        // A null String field appears here as the text null.
        return "LoginOrCreateByEmailResponse{" + "statusCode: " + statusCode + ", requestId: " + requestId + ", userId: "
                + userId + ", emailId: " + emailId + ", userCreated: " + userCreated + "}";
    }

    /**
     * The returned stage exposes only statusCode() and from(), so a caller either sets all five
     * values in order or copies them from an existing response.
     */
    public static StatusCodeStage builder() {
        return new Builder();
    }

    public interface StatusCodeStage {
        RequestIdStage statusCode(int statusCode);

        Builder from(LoginOrCreateByEmailResponse other);
    }

    public interface RequestIdStage {
        UserIdStage requestId(String requestId);
    }

    public interface UserIdStage {
        EmailIdStage userId(String userId);
    }

    public interface EmailIdStage {
        UserCreatedStage emailId(String emailId);
    }

    public interface UserCreatedStage {
        _FinalStage userCreated(boolean userCreated);
    }

    public interface _FinalStage {
        LoginOrCreateByEmailResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class Builder implements StatusCodeStage, RequestIdStage, UserIdStage, EmailIdStage, UserCreatedStage, _FinalStage {
        /**
         * These fields start at Java defaults (0, null, false); when Jackson reads JSON that lacks
         * one of the keys, that setter is never called and the default reaches the constructor,
         * because build() checks nothing.
         */
        private int statusCode;

        private String requestId;

        private String userId;

        private String emailId;

        private boolean userCreated;

        private Builder() {
        }

        @java.lang.Override
        public Builder from(LoginOrCreateByEmailResponse other) {
            // The calls follow the stage order, and from() returns the full Builder, so any field
            // can still be overwritten before build().
            statusCode(other.getStatusCode());
            requestId(other.getRequestId());
            userId(other.getUserId());
            emailId(other.getEmailId());
            userCreated(other.getUserCreated());
            return this;
        }

        /**
         * <p>HTTP status code.</p>
         */
        @java.lang.Override
        @JsonSetter("status_code")
        public RequestIdStage statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        /**
         * <p>Unique identifier for this request.</p>
         */
        @java.lang.Override
        @JsonSetter("request_id")
        public UserIdStage requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        @java.lang.Override
        @JsonSetter("user_id")
        public EmailIdStage userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * <p>Unique identifier for the email address that was sent a magic link.</p>
         */
        @java.lang.Override
        @JsonSetter("email_id")
        public UserCreatedStage emailId(String emailId) {
            this.emailId = emailId;
            return this;
        }

        /**
         * <p>Flag indicating whether a new User object was created as part of this action.</p>
         */
        @java.lang.Override
        @JsonSetter("user_created")
        public _FinalStage userCreated(boolean userCreated) {
            this.userCreated = userCreated;
            return this;
        }

        @java.lang.Override
        public LoginOrCreateByEmailResponse build() {
            // Values are passed as they stand, with no check that the status code or ids were ever
            // set.
            return new LoginOrCreateByEmailResponse(statusCode, requestId, userId, emailId, userCreated);
        }
    }
}
