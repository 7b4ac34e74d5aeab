/*
 * Checks three JSON rules of ClientObjectMappers.JSON_MAPPER. Request bodies are written with
 * snake_case keys and unset Optionals left out. Answers with unknown keys still parse. Two answers
 * read from the same JSON compare equal.
 */
package com.solnovia.api.client.magic.links;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fern.java.jackson.ClientObjectMappers;
import com.solnovia.api.client.magic.links.types.InviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailResponse;
import com.solnovia.api.client.magic.links.types.Name;
import com.solnovia.api.client.shared.types.Attributes;
import com.solnovia.api.client.shared.types.BaseResponse;

import org.junit.jupiter.api.Test;

/**
 * The JSON rules of the mapper that MagicLinksService gives Feign's encoder and decoder.
 */
class JsonRulesTest {
  private static final ObjectMapper MAPPER = ClientObjectMappers.JSON_MAPPER;

  @Test
  void requestJsonUsesSnakeCaseNamesAndLeavesAbsentOptionalsOut() throws Exception {
    InviteByEmailRequest request = InviteByEmailRequest.builder().email("a@example.com")
        .inviteExpirationMinutes(30)
        .name(Name.builder().firstName("Ada").build())
        .attributes(Attributes.builder().userAgent("test").build())
        .build();

    // Compares trees, so key order and spacing don't matter; middle_name, last_name and the other
    // unset optionals must be absent, not written as null.
    assertEquals(MAPPER.readTree("{\"email\":\"a@example.com\",\"invite_expiration_minutes\":30,"
            + "\"name\":{\"first_name\":\"Ada\"},\"attributes\":{\"user_agent\":\"test\"}}"),
        MAPPER.readTree(MAPPER.writeValueAsString(request)));
  }

  @Test
  void answerWithAnUnknownFieldIsStillRead() throws Exception {
    // new_field has no Java property, so this parse works only because unknown keys are ignored.
    LoginOrCreateByEmailResponse answer = MAPPER.readValue("{\"status_code\":200,\"request_id\":\"r\","
        + "\"user_id\":\"u\",\"email_id\":\"e\",\"user_created\":true,\"new_field\":1}",
        LoginOrCreateByEmailResponse.class);

    assertEquals("u", answer.getUserId());
    assertTrue(answer.getUserCreated());
  }

  @Test
  void answersWithoutARequestIdCompareEqual() throws Exception {
    String json = "{\"status_code\":200}";

    // Each readValue makes a new object, so this checks equals by value when request_id is absent
    // from both.
    assertEquals(MAPPER.readValue(json, BaseResponse.class), MAPPER.readValue(json, BaseResponse.class));
  }
}
