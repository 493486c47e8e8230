/*
 * A Runnable whose work depends on mode, with three untyped slots that run casts to different
 * types in each case. Mode 0 looks up an EmojiCompat font provider from the config's context,
 * gives the passed executor to the loader's state, and starts loading with a callback. Any failure
 * in mode 0 is reported to the loader and shuts that executor down. Any other mode parses three
 * XML files from a directory into BandCounter, but only if BandCounter is not marked loaded. It
 * then always starts three background download tasks for the same directory.
 */
package unnamed;

import android.app.Application;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class ConfigLoadTask implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;
    public final Object third;

    /**
     * What first, second and third hold is fixed only by mode, and run casts them without checks.
     * The mode 0 casts happen before the try, so a wrong type throws ClassCastException out of run
     * and is not reported to the loader.
     */
    public ConfigLoadTask(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                RippleUtils delegatingMetadataLoader = (RippleUtils) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                EmojiConfig emojiConfig = (EmojiConfig) first;
                try {
                    FontProvider fontProvider = Logger.loadProvider(emojiConfig.context);
                    if (fontProvider != null) {
                        Object loader = fontProvider.pattern;
                        // The provider's pattern object must be both a FontLoader and a
                        // LoaderState. The executor is stored under the state's lock before load
                        // is called.
                        LoaderState loaderState = (LoaderState) ((FontLoader) loader);
                        synchronized (loaderState.lock) {
                            loaderState.executor = executor;
                        }
                        ((FontLoader) loader).load(new LoadCallback(delegatingMetadataLoader, executor));
                        return;
                    }
                    // Reached only when no provider is found; the throw is caught just below, so
                    // it takes the same failure path as a load error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    // Failure is reported to the loader, and the executor passed in is shut down,
                    // so its threads end.
                    delegatingMetadataLoader.onFailed(throwable);
                    executor.shutdown();
                    return;
                }
            default:
                String path = (String) first;
                Application application = (Application) second;
                // The files are parsed only while BandCounter.loaded is false. A missing or bad
                // file stops the remaining parses, and any results already stored stay set.
                if (!BandCounter.loaded) {
                    try {
                        File file = new File(path + "/gift.xml");
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // The second GiftParser argument picks the result: 1 for gift, 0 for
                        // dialog, 2 for EQ. The third argument is 6 in all three parses.
                        BandCounter.gift = new GiftParser(application.getApplicationContext(), 1, 6).parse(fileInputStream);
                        fileInputStream.close();
                        File file2 = new File(path + "/dialog.xml");
                        FileInputStream fileInputStream2 = new FileInputStream(file2);
                        BandCounter.dialog = new GiftParser(application.getApplicationContext(), 0, 6).parse(fileInputStream2);
                        fileInputStream2.close();
                        File file3 = new File(path + "/EQ.xml");
                        FileInputStream fileInputStream3 = new FileInputStream(file3);
                        BandCounter.eq = new GiftParser(application.getApplicationContext(), 2, 6).parse(fileInputStream3);
                        fileInputStream3.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The downloads start whether or not the local parse ran. The dialog and EQ tasks
                // get the same directory and file names read above, and each task runs on its own
                // new cached thread pool.
                AsyncTask giftDownloadTask = new GiftDownloadTask(application, path, (GiftListener) third);
                AsyncTask configDownloadTask = new ConfigDownloadTask(application, path, "/dialog.xml", 0, new ParserFactory(0));
                AsyncTask configDownloadTask2 = new ConfigDownloadTask(application, path, "/EQ.xml", 2, new ParserFactory(1));
                giftDownloadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{BandCounter.baseUrl.concat("null")});
                configDownloadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{BandCounter.baseUrl.concat("V3/DialogApp.xml")});
                configDownloadTask2.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{BandCounter.baseUrl.concat("V3/EQ.xml")});
                return;
        }
    }
}
