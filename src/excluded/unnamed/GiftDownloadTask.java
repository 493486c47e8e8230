/*
 * Downloads a gift list in the background and turns it into gift downloads on the UI thread.
 * doInBackground copies the stream from the first parameter into gift.xml under cacheDir, then
 * parses that file into a list of GiftItem. onPostExecute hands the list to the listener, or to
 * BandCounter if the listener is gone or declines, and then queues each item and starts one
 * request thread for it. If nothing was loaded, it starts a single BandCounter fetch, guarded by a
 * static flag.
 */
package unnamed;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class GiftDownloadTask extends AsyncTask {

   public final Application application;
   public final String cacheDir;
   /**
    * The listener is held weakly so a pending task does not keep it alive, and it can be null by
    * the time onPostExecute runs.
    */
   public final WeakReference listenerRef;
   public final TaskQueue taskQueue;

   public GiftDownloadTask(Application app, String cache, GiftListener listener) {
      this.application = app;
      this.cacheDir = cache;
      this.listenerRef = new WeakReference(listener);
      this.taskQueue = new TaskQueue(7);
   }

   /**
    * Copies input to path one byte at a time. It creates cacheDir itself rather than the parent of
    * path, so path is expected to lie inside cacheDir.
    */
   public final void writeStreamToFile(InputStream input, String path) {
      FileOutputStream output = null;
      File dir = new File(this.cacheDir);
      if(!dir.exists()) {
         dir.mkdirs();
      }

      File file = new File(path);

      try {
         output = new FileOutputStream(file);

         while(true) {
            int read = input.read();
            if(read == -1) {
               output.flush();
               break;
            }

            output.write(read);
         }
      } catch (Exception e) {
         // Errors are printed and swallowed, so the caller gets no signal, and a partly written
         // file can remain.
         e.printStackTrace();
      } finally {
         try {
            output.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public final Object doInBackground(Object[] objs) {
      // params[0] names the source to open. params[1] is optional and selects the parser mode.
      String[] params = (String[])objs;
      String dir = this.cacheDir;
      ArrayList result = null;
      // Every opened stream is recorded here so the finally block can close it even if a later
      // step throws. Close failures there are ignored.
      LinkedList streams = new LinkedList();

      try {
         InputStream input = StreamOpener.open(params[0]);
         if(input != null) {
            streams.add(input);
            String xmlPath = dir + "/gift.xml";
            this.writeStreamToFile(input, xmlPath);
            input.close();

            File xmlFile = new File(dir + "/gift.xml");
            FileInputStream fileInput = new FileInputStream(xmlFile);
            streams.add(fileInput);

            boolean defaultMode = true;
            // The mode is 1 when params[1] is absent or empty, 0 only when it equals "0", and 1
            // for any other text. For example, {src, "0"} gives mode 0 and {src, "x"} gives mode
            // 1.
            if(params.length > 1 && !TextUtils.isEmpty(params[1])) {
               defaultMode = !TextUtils.equals(params[1], String.valueOf(0));
            }

            int mode = defaultMode ? 1 : 0;
            GiftParser parser = new GiftParser(application.getApplicationContext(), mode, 6);
            ArrayList parsed = parser.parse(fileInput);
            fileInput.close();
            result = parsed;
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         Iterator iter = streams.iterator();

         while (iter.hasNext()) {
            Closeable closeable = (Closeable) iter.next();
            try {
               closeable.close();
            } catch (IOException e) {
               // ignore
            }
         }
      }

      // The result stays null when the source could not be opened or when any step threw.
      return result;
   }

   @Override
   public final void onPostExecute(Object res) {
      ArrayList gifts = (ArrayList) res;
      WeakReference ref = this.listenerRef;

      if(gifts != null) {
         GiftListener listener = (GiftListener)ref.get();
         // BandCounter handles the gifts when the listener has been collected or its onLoaded
         // returns false.
         if(listener == null || !listener.onLoaded(gifts)) {
            BandCounter.handleGifts(gifts);
         }

         int count = gifts.size();

         for(int idx = 0; idx < count; ++idx) {
            GiftItem item = (GiftItem)gifts.get(idx);
            TaskQueue queue = this.taskQueue;
            queue.put(item, (Object)null);

            GiftItem gift = (GiftItem)gifts.get(idx);
            // The tag is the literal "null" followed by the gift's name, so a gift named "rose"
            // gets the tag "nullrose".
            String tag = "null" + gift.name;

            RequestData data = new RequestData();
            data.url = gift.url;
            data.tag = tag;
            data.body = null;

            // Each gift gets its own new thread carrying the shared queue and its request data.
            Thread thread = new Thread(new RequestRunnable(queue, 4, data));
            thread.start();
         }
      } else if(!BandCounter.started) {
         BandCounter.started = true;
         BandCounter.baseUrl = "https://gift-assets.example/";
         GiftListener listener = (GiftListener)ref.get();
         BandCounter.fetch(this.application, this.cacheDir, listener);
      }

   }
}
