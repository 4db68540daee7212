/*
 * Holds a name plus a class-keyed property map as a value object: equality and hash use both
 * parts, while the text form shows the name and only the map's values.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String str, Map<Class<?>, Object> map) {
    this.name = str;
    // The map is stored as given rather than copied, so later changes by the caller alter this
    // object's equals and hashCode results.
    this.properties = map;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
    builder.append(this.name);
    builder.append(", properties=");
    builder.append(this.properties.values());
    builder.append("}");
    return builder.toString();
  }

  public static FieldDescriptor of(String str) {
    return new FieldDescriptor(str, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
    if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Agrees with equals by combining both parts, 31 times the name hash plus the map hash; a null
    // name throws here and in equals.
    return this.properties.hashCode() + (this.name.hashCode() * 31);
  }
}
