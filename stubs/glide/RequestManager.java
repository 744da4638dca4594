// Stand-in for Glide RequestManager's package-private lifecycle: re-adding the listener does nothing.
package glide;

public class RequestManager {
    public Lifecycle lifecycle;

    public static class Lifecycle {
        public void d(Object listener) {
        }
    }
}
