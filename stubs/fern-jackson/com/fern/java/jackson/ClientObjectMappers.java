// Stand-in for com.fern.java.jackson.ClientObjectMappers, whose package is not served by a
// registry. Compiled into the library; it holds only the mapper that MagicLinksService uses.
package com.fern.java.jackson;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;

/**
 * <p>The JSON mapper shared by the client's encoder and decoder. Jdk8Module reads and writes
 * {@code Optional} values, and absent ones are left out of written JSON.</p>
 */
public final class ClientObjectMappers {
  public static final ObjectMapper JSON_MAPPER = JsonMapper.builder()
      .addModule(new Jdk8Module())
      .serializationInclusion(JsonInclude.Include.NON_ABSENT)
      .build();
}
