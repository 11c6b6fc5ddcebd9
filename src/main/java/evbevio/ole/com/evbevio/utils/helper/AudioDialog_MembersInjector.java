package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;

/**
 * Assigns AudioDialog's context field, which must therefore stay non-private.
 */
public final class AudioDialog_MembersInjector {
  public static void injectContext(AudioDialog instance, Context context) {
    instance.context = context;
  }
}
