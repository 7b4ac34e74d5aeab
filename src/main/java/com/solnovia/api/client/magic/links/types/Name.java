/*
 * A member's first, middle and last name as three optional strings, read and written as JSON under
 * snake_case keys. Jackson builds it through Builder and skips unknown keys; code builds it the
 * same way through the plain-string setters. Equality compares the three Optionals, and the hash
 * is computed on first use and then cached.
 */
package com.solnovia.api.client.magic.links.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Objects;
import java.util.Optional;

/**
 * Immutable JSON value built only through Builder; first_name, middle_name and last_name are each
 * empty when the key is absent or null.
 */
@JsonDeserialize(
    builder = Name.Builder.class
)
public final class Name {
  private final Optional<String> firstName;

  private final Optional<String> middleName;

  private final Optional<String> lastName;

  /**
   * Zero means not computed yet. Caching holds because the three fields are final and hold
   * immutable values. A Name whose hash really is 0 is recomputed on each call and gets the same
   * result.
   */
  private int _cachedHashCode;

  Name(Optional<String> firstName, Optional<String> middleName, Optional<String> lastName) {
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
  }

  /**
   * <p>The first name of the Member.</p>
   */
  @JsonProperty("first_name")
  public Optional<String> getFirstName() {
    return firstName;
  }

  /**
   * <p>The middle name of the Member.</p>
   */
  @JsonProperty("middle_name")
  public Optional<String> getMiddleName() {
    return middleName;
  }

  /**
   * <p>The last name of the Member.</p>
   */
  @JsonProperty("last_name")
  public Optional<String> getLastName() {
    return lastName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so equals(null) returns false without a separate check.
    return other instanceof Name && equalTo((Name) other);
  }

  private boolean equalTo(Name other) {
    // Optional.equals compares contents: two empty middle names are equal, but Optional.empty()
    // differs from Optional.of("").
    return firstName.equals(other.firstName) && middleName.equals(other.middleName)
        && lastName.equals(other.lastName);
  }

  @Override
  public int hashCode() {
    if (_cachedHashCode == 0) {
      // Two Names built with only firstName("Ada") get the same hash here, as equals requires.
      _cachedHashCode = Objects.hash(firstName, middleName, lastName);
    }
    return _cachedHashCode;
  }

  @Override
  public String toString() {
    // The Optionals print as they are, for example Name{firstName: Optional[Ada], middleName:
    // Optional.empty, lastName: Optional.empty}.
    return "Name{" + "firstName: " + firstName + ", middleName: " + middleName + ", lastName: " + lastName + "}";
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unknown keys inside a name object are ignored instead of failing the whole answer.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private Optional<String> firstName = Optional.empty();

    private Optional<String> middleName = Optional.empty();

    private Optional<String> lastName = Optional.empty();

    private Builder() {
    }

    /**
     * With Nulls.SKIP, a JSON null never calls this setter, so the field stays Optional.empty()
     * and never becomes null.
     */
    @JsonSetter(
        value = "first_name",
        nulls = Nulls.SKIP
    )
    public Builder firstName(Optional<String> firstName) {
      this.firstName = firstName;
      return this;
    }

    /**
     * Optional.of throws on null, so to clear the field, pass Optional.empty() to the overload
     * above.
     */
    public Builder firstName(String firstName) {
      this.firstName = Optional.of(firstName);
      return this;
    }

    @JsonSetter(
        value = "middle_name",
        nulls = Nulls.SKIP
    )
    public Builder middleName(Optional<String> middleName) {
      this.middleName = middleName;
      return this;
    }

    public Builder middleName(String middleName) {
      this.middleName = Optional.of(middleName);
      return this;
    }

    @JsonSetter(
        value = "last_name",
        nulls = Nulls.SKIP
    )
    public Builder lastName(Optional<String> lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = Optional.of(lastName);
      return this;
    }

    /**
     * Each call makes a new Name from the current fields, so the builder can keep being used
     * afterwards.
     */
    public Name build() {
      return new Name(firstName, middleName, lastName);
    }
  }
}
