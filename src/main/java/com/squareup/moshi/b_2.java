/*
 * Factory c builds the adapter only for array types that carry no qualifier annotations, pairing
 * the raw component class with the element type's adapter from moshi. Reading collects the
 * elements into a list first, then copies them into a newly sized array. Writing walks the array
 * reflectively through the same element adapter.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Converts Java arrays to JSON arrays containing their converted contents. This supports both
 * primitive and object arrays.
 */
final class b_2 extends JsonAdapter<Object> {
  public static final JsonAdapter.Factory c = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Type elementType = Types.arrayComponentType(type);
      if (elementType == null) {
        return null;
      }
      if (!annotations.isEmpty()) return null;
      Class<?> elementClass = Types.getRawType(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      // nullSafe makes JSON null read as a null array and lets a null array be written as null.
      return new b_2(elementClass, elementAdapter).nullSafe();
    }
  };

  private final Class<?> a;
  private final JsonAdapter<Object> b;

  b_2(Class<?> componentType, JsonAdapter<Object> elementAdapter) {
    this.a = componentType;
    this.b = elementAdapter;
  }

  @Override public Object fromJson(JsonReader reader) throws IOException {
    List<Object> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(b.fromJson(reader));
    }
    reader.endArray();
    // The list is needed because the length is unknown until endArray. Array.set unboxes, so an
    // int[] receives each Integer as an int.
    Object array = Array.newInstance(a, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    writer.beginArray();
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      b.toJson(writer, Array.get(value, i));
    }
    writer.endArray();
  }

  @Override public String toString() {
    return b + ".array()";
  }
}
