package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.IBaseResponse;

import java.util.Objects;

/**
 * This response object represents the result of a Send request.
 */
@JsonDeserialize(builder = SendByEmailResponse.Builder.class)
public final class SendByEmailResponse implements IBaseResponse {
    /**
     * This is a primitive, so a response without "status_code" deserializes to 0.
     */
    private final int statusCode;

    private final String requestId;

    private final String userId;

    private final String emailId;

    /**
     * Lazy cache: 0 means not yet computed. The final fields keep the cached value valid.
     */
    private int _cachedHashCode;

    SendByEmailResponse(int statusCode, String requestId, String userId, String emailId) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.userId = userId;
        this.emailId = emailId;
    }

    /**
     * @return The HTTP response code.
     */
    @Override
    @JsonProperty("status_code")
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @return A unique identifier that maps to the API request.
     */
    @Override
    @JsonProperty("request_id")
    public String getRequestId() {
        return requestId;
    }

    /**
     * @return Identifier of the user in the API and in the client SDKs.
     */
    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    /**
     * @return Identifier of the corresponding email sent to the user.
     */
    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SendByEmailResponse && equalTo((SendByEmailResponse) other);
    }

    private boolean equalTo(SendByEmailResponse other) {
        // statusCode is compared by value. The three strings use Objects.equals, in step with the
        // fields hashed below.
        return statusCode == other.statusCode
                && Objects.equals(requestId, other.requestId)
                && Objects.equals(userId, other.userId)
                && Objects.equals(emailId, other.emailId);
    }

    @Override
    public int hashCode() {
        if (this._cachedHashCode == 0) {
            this._cachedHashCode = Objects.hash(this.statusCode, this.requestId, this.userId, this.emailId);
        }
        return this._cachedHashCode;
    }

    @Override
    public String toString() {
        return "SendByEmailResponse{" + "statusCode: " + statusCode + ", requestId: " + requestId + ", userId: "
                + userId + ", emailId: " + emailId + "}";
    }

    /**
     * The stage types force the order statusCode, requestId, userId, emailId, then build() at
     * compile time. Jackson calls setters on the one Builder object, so the field order in JSON
     * does not matter.
     */
    public static StatusCodeStage builder() {
        return new Builder();
    }

    public interface StatusCodeStage {
        RequestIdStage statusCode(int statusCode);

        Builder from(SendByEmailResponse other);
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
        SendByEmailResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class Builder implements StatusCodeStage, RequestIdStage, UserIdStage, EmailIdStage, _FinalStage {
        /**
         * There are no defaults. Properties missing from JSON leave 0 or null, and build() passes
         * them on unchecked.
         */
        private int statusCode;

        private String requestId;

        private String userId;

        private String emailId;

        private Builder() {}

        @Override
        public Builder from(SendByEmailResponse other) {
            // Runs the stages in order on this same object, then returns Builder so any setter can
            // overwrite a copied value.
            statusCode(other.getStatusCode());
            requestId(other.getRequestId());
            userId(other.getUserId());
            emailId(other.getEmailId());
            return this;
        }

        /**
         * <p>The HTTP response code.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("status_code")
        public RequestIdStage statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        /**
         * <p>A unique identifier that maps to the API request.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("request_id")
        public UserIdStage requestId(String requestId) {
            // No null handling is configured here, so a JSON null stores null.
            this.requestId = requestId;
            return this;
        }

        /**
         * <p>Identifier of the user in the API and in the client SDKs.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("user_id")
        public EmailIdStage userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * <p>Identifier of the corresponding email sent to the user.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("email_id")
        public _FinalStage emailId(String emailId) {
            this.emailId = emailId;
            return this;
        }

        @Override
        public SendByEmailResponse build() {
            // The constructor receives the current values as they are, without validation.
            return new SendByEmailResponse(statusCode, requestId, userId, emailId);
        }
    }
}
