/*
 * Checks a ProtobufEncoder against the protobuf wire format and its error messages, and checks the
 * text and equality of Encoding and Event. Each encode() call builds a new encoder with one
 * ObjectEncoder, for Foo, which writes Foo's four fields as numbers 1 to 4 through field(). Any
 * other top-level type, or any field value of another type, meets no encoder.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.encoding.ObjectEncoderFallback;
import app.event.Encoding;
import app.event.Event;
import descriptor.EncodingException;
import descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import descriptor.ValueEncoderContext;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import proto.encoder.BoardModel;
import proto.encoder.BoardModelImpl;
import proto.encoder.ProtobufEncoder;
import serialization.EncoderException;

public class EncodingTest {
    static final class Foo {
        final String name; final int n; final Map<String, Integer> m; final Object extra;
        Foo(String name, int n, Map<String, Integer> m, Object extra) {
            this.name = name; this.n = n; this.m = m; this.extra = extra;
        }
    }

    static FieldDescriptor field(String name, int number) {
        // The BoardModelImpl in the descriptor's annotation map carries the number, and the
        // expected bytes below show it becoming the field's tag.
        return new FieldDescriptor(name, Collections.singletonMap(BoardModel.class, new BoardModelImpl(number)));
    }

    static byte[] encode(Object value) throws Exception {
        ProtobufEncoder.Builder builder = new ProtobufEncoder.Builder();
        builder.registerEncoder(Foo.class, (ObjectEncoder<Foo>) (foo, ctx) -> ((ValueEncoderContext) ctx)
                .add(field("name", 1), foo.name).addInt(field("n", 2), foo.n)
                .add(field("m", 3), foo.m).add(field("extra", 4), foo.extra));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        builder.build().encode(value, out);
        return out.toByteArray();
    }

    @Test
    public void encodesMessagesInProtobufWireFormat() throws Exception {
        // 0x0A is field 1 with wire type 2 (1<<3|2), followed by length 2 and the bytes of "hi".
        // 0x10 is field 2 as a varint: 150 becomes 0x96 0x01, which is the low seven bits 0x16
        // with the continuation bit, then 1. 0x1A opens field 3 with 5 bytes, one map entry
        // holding key "a" as field 1 and value 1 as field 2. The null extra adds nothing.
        assertArrayEquals(new byte[] {0x0A, 0x02, 'h', 'i', 0x10, (byte) 0x96, 0x01,
                        0x1A, 0x05, 0x0A, 0x01, 'a', 0x10, 0x01},
                encode(new Foo("hi", 150, Collections.singletonMap("a", 1), null)));
        // An empty string, zero, an empty map and null are all left out, so the message is zero
        // bytes long.
        assertEquals(0, encode(new Foo("", 0, Collections.emptyMap(), null)).length);

        // An unregistered top-level value and an unregistered field value both fail with
        // EncodingException, but with different messages.
        assertEquals("No encoder for class java.lang.String",
                assertThrows(EncodingException.class, () -> encode("x")).getMessage());
        assertEquals("Couldn't find encoder for type java.lang.Object", assertThrows(EncodingException.class,
                () -> encode(new Foo("", 0, Collections.emptyMap(), new Object()))).getMessage());
        // The fallback alone throws the serialization EncoderException, and it names the value's
        // runtime type.
        assertEquals("Couldn't find encoder for type java.lang.String", assertThrows(EncoderException.class,
                () -> ObjectEncoderFallback.INSTANCE.write("x", null)).getMessage());
    }

    @Test
    public void transportValuesCompareByContent() {
        // Encoding quotes its name, while Event prints its null code and its payload unquoted. Two
        // Events with equal parts are equal even though they are different objects.
        assertEquals("Encoding{name=\"proto\"}", new Encoding("proto").toString());
        assertEquals("Event{code=null, payload=x, priority=DEFAULT}", new Event<String>("x").toString());
        assertEquals(new Event<String>("x"), new Event<String>("x"));
    }
}
