// Stands in for older kotlinx.coroutines' SelectBuilderImpl (internal; its trySelect and resumeWith).
package kotlinx.coroutines.selects;

public class OldSelectBuilder {
    public boolean trySelect() {
        return false;
    }

    public void resumeWith(Object result) {
    }
}
