package app.router;

import androidx.activity.result.PickVisualMediaRequest;

/** Requests handed to the app's pickers. */
public final class AppRouter {
    private AppRouter() {
    }

    /** A fresh request for the visual-media picker, as the form pickers launch it. */
    public static PickVisualMediaRequest newRequest() {
        return new PickVisualMediaRequest.Builder().build();
    }
}
