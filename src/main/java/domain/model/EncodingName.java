/*
 * Wraps a name string as an immutable value whose equality, hash and text form come from that name
 * alone; the constructor rejects null, so the other methods read name without checks.
 */
package domain.model;

import text.FileNameBuilder;

public final class EncodingName {

    public final String name;

    public EncodingName(final String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncodingName)) {
            return false;
        }
        final EncodingName other = (EncodingName) object;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps equal names hashing alike.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return FileNameBuilder.build(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
