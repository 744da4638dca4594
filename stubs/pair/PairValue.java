// Stands in for a library pair holder.
package pair;

public class PairValue {
    public Object first;
    public Object second;
}
