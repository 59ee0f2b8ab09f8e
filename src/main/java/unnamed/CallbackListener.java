package unnamed;

/**
 * Start and stop hooks, plus a permission result that carries its request code.
 */
public interface CallbackListener {
    void onStart();

    void onStop();

    void onPermissionsResult(String[] permissions, int requestCode);
}
