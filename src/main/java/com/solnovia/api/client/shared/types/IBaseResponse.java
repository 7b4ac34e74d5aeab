/*
 * Read-only contract for a response's status code and request identifier.
 */
package com.solnovia.api.client.shared.types;

public interface IBaseResponse {
  int getStatusCode();

  String getRequestId();
}
