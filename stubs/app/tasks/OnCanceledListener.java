// Stands in for Play services' OnCanceledListener.
package app.tasks;

public interface OnCanceledListener {
    void onCancelled();
}
