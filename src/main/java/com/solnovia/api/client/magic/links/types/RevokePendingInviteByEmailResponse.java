/*
 * Immutable result of revoking a pending invite by email, holding only an HTTP status code and a
 * request id. Jackson deserializes it through the nested Builder, mapping status_code and
 * request_id via @JsonSetter and ignoring any other keys in the body. In code, builder() returns
 * stage interfaces that require statusCode and then requestId before build(), while from() copies
 * an existing instance. equals and hashCode both use the two fields, and the hash is cached after
 * first use.
 */
package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.solnovia.api.client.shared.types.IBaseResponse;

import java.util.Objects;

@JsonDeserialize(
        builder = RevokePendingInviteByEmailResponse.Builder.class
)
public final class RevokePendingInviteByEmailResponse implements IBaseResponse {
    private final int statusCode;

    private final String requestId;

    /**
     * 0 marks the hash as not yet computed; if Objects.hash yields 0, it is recomputed on each
     * call with the same value.
     */
    private int _cachedHashCode;

    RevokePendingInviteByEmailResponse(int statusCode, String requestId) {
        this.statusCode = statusCode;
        this.requestId = requestId;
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // null fails instanceof, so equals(null) is false, and the final class keeps the
        // comparison symmetric.
        return other instanceof RevokePendingInviteByEmailResponse
                && equalTo((RevokePendingInviteByEmailResponse) other);
    }

    private boolean equalTo(RevokePendingInviteByEmailResponse other) {
        // statusCode is compared with == and requestId with Objects.equals().
        return statusCode == other.statusCode && Objects.equals(requestId, other.requestId);
    }

    @java.lang.Override
    public int hashCode() {
        if (this._cachedHashCode == 0) {
            this._cachedHashCode = Objects.hash(this.statusCode, this.requestId);
        }
        return this._cachedHashCode;
    }

    @java.lang.Override
    public String toString() {
        return "RevokePendingInviteByEmailResponse{" + "statusCode: " + statusCode + ", requestId: " + requestId + "}";
    }

    public static StatusCodeStage builder() {
        return new Builder();
    }

    public interface StatusCodeStage {
        RequestIdStage statusCode(int statusCode);

        Builder from(RevokePendingInviteByEmailResponse other);
    }

    public interface RequestIdStage {
        _FinalStage requestId(String requestId);
    }

    public interface _FinalStage {
        RevokePendingInviteByEmailResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class Builder implements StatusCodeStage, RequestIdStage, _FinalStage {
        /**
         * A key absent from the JSON leaves its field at 0 or null, and build() passes that value
         * on unchecked.
         */
        private int statusCode;

        private String requestId;

        private Builder() {
        }

        @java.lang.Override
        public Builder from(RevokePendingInviteByEmailResponse other) {
            statusCode(other.getStatusCode());
            requestId(other.getRequestId());
            // Returns the full Builder rather than a stage, so either field can be replaced before
            // build().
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
        public _FinalStage requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        @java.lang.Override
        public RevokePendingInviteByEmailResponse build() {
            return new RevokePendingInviteByEmailResponse(statusCode, requestId);
        }
    }
}
