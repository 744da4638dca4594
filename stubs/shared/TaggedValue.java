// Stands in for a library value holder of three values and a tag.
package shared;

public class TaggedValue {
    public TaggedValue(Object first, Object second, Object third, int tag) {
    }
}
