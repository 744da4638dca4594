// Stands in for kotlinx.coroutines' SelectBuilderImpl (an R8 name).
package kotlinx.coroutines.selects;

public class c_2 {
    public boolean y() {
        return false;
    }

    public void resumeWith(Object result) {
    }
}
