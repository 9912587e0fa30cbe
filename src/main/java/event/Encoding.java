/*
 * Wraps a name string in an immutable value object whose equality, hash and text form depend only
 * on that name; of() rejects a null name with NullPointerException.
 */
package event;

public final class Encoding {

    private final String name;

    private Encoding(String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the name's hash; for the name "a" (hash 97) that is 1000003 ^ 97
        // = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }
}
