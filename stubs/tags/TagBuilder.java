// Stands in for the ad SDK's tag builder: joins a prefix and a tag.
package tags;

public class TagBuilder {
    public static Object build(String prefix, String tag) {
        return prefix + ":" + tag;
    }
}
