// Stands in for AndroidX's font request callback holder.
package fontload;

public class FontRequestHolder {
    public Object callback;
}
