/*
 * Loads EmojiCompat inside a named system trace section, and only when a manager instance already
 * exists; the finally block closes the section even if loading throws.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable
{
    @Override
    public final void run()
    {
        try
        {
            int savedState = TraceSupport.level;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompatManager.instance != null)
                EmojiCompatManager.get().load();
        } finally
        {
            int savedState = TraceSupport.level;
            Trace.endSection();
        }
    }
}
