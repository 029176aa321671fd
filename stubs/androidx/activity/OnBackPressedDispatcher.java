// Stand-in for AndroidX Activity's OnBackPressedDispatcher: no callbacks are added here, so
// onBackPressed runs the fallback its activity gives it.
package androidx.activity;

public final class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /**
     * Always the fallback; AndroidX first tries enabled callbacks.
     */
    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
