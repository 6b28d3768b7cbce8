/*
 * Two no-argument function objects chosen by kind. Kind 0 returns ApiClient.initialized; any other
 * kind returns the lower-cased host of ApiClient.getEndpoint(), or an empty string when the
 * endpoint has no host or parsing throws.
 */
package app.api;

import android.net.Uri;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostProvider extends Lambda implements Function0 {
   public final int kind;
   public static final HostProvider REPOSITORY_PROVIDER;
   public static final HostProvider HOST_PROVIDER;

   public HostProvider(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ApiClient.initialized;
         default:
            String result = "";
            try {
               String host = Uri.parse(ApiClient.getEndpoint()).getHost();
               if (host != null) {
                  // Locale.ROOT keeps the lower-casing the same whatever the device language.
                  result = host.toLowerCase(Locale.ROOT);
               }
            } catch (Exception e) {
            }

            return result;
      }
   }

   static {
      REPOSITORY_PROVIDER = new HostProvider(0, 0);
      HOST_PROVIDER = new HostProvider(0, 1);
   }
}
