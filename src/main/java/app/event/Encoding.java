/*
 * Value object naming an encoding. Equality and hash code depend only on the name, so two
 * instances with the same name are interchangeable as map keys.
 */
package app.event;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        Encoding encoding = (Encoding) o;
        // A null name throws NullPointerException here and in hashCode.
        return this.name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        return h$;
    }
}
