package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable request body for revoking the pending invite of an email address.
 */
@JsonDeserialize(
        builder = RevokePendingInviteByEmailRequest.Builder.class
)
public final class RevokePendingInviteByEmailRequest {
    private final String email;

    RevokePendingInviteByEmailRequest(String email) {
        this.email = email;
    }

    /**
     * @return The email address of the Member whose pending invite is revoked.
     */
    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    /**
     * Returns the first stage, so email must be given before build() is reachable.
     */
    public static EmailStage builder() {
        return new Builder();
    }

    public interface EmailStage {
        _FinalStage email(String email);
    }

    public interface _FinalStage {
        RevokePendingInviteByEmailRequest build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class Builder implements EmailStage, _FinalStage {
        private String email;

        private Builder() {
        }

        /**
         * <p>The email address of the Member whose pending invite is revoked.</p>
         */
        @java.lang.Override
        @JsonSetter("email")
        public _FinalStage email(String email) {
            this.email = email;
            return this;
        }

        @java.lang.Override
        public RevokePendingInviteByEmailRequest build() {
            return new RevokePendingInviteByEmailRequest(email);
        }
    }
}
