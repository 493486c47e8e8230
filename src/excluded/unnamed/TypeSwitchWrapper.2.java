// Piece of unnamed/TypeSwitchWrapper.java: its library roles (the constructors and interface
// methods below, of the class TypeSwitchWrapper implements MenuModeCallback, InsetsListener,
// MenuPresenterCallback, ModelSourceFactory, AssetFetcherFactory, FileEncoder, ContentInfoBuilder,
// StateProvider, OverlayPermissionCallback, ActivityResultHandler, ViewSizeProvider,
// BitmapCallback, StreamRewinder, TaskCallback, MenuItemClickListener). Nothing in the
// build calls them and those library interfaces are in no file.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.fenvaro.eqlibrary.view.MyEditText;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;

/**
 * Each constructor stores a kind code and a delegate object. Every method casts delegate to the
 * one type it needs, so a method only works on an instance built with a matching delegate: acquire
 * and releaseBuffer need the stream constructor, the content-info setters need the ClipData one,
 * and parseComposition needs the database one. kind only selects branches in the int constructor,
 * createFactory and toString.
 */
class TypeSwitchWrapper {
    public TypeSwitchWrapper(TextView textView) {
        kind = 12;
        delegate = new TextViewHelper(textView);
    }

    /**
     * Kind 20 wraps a nested wrapper of kind 23, and kind 23 wraps a BoundedCache of 500. For
     * example, new TypeSwitchWrapper(20).delegate.delegate is that cache. Any other kind,
     * including 21 or 7, gets an empty ArrayDeque.
     */
    public TypeSwitchWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                delegate = new TypeSwitchWrapper(23);
                break;
            case 23:
                delegate = new BoundedCache(500L);
                break;
            default:
                delegate = new ArrayDeque<>();
                break;
        }
    }

    /**
     * The stream is marked straight after wrapping, with a read limit of 5 * 1024 * 1024 =
     * 5,242,880 bytes. acquire calls reset on this same stream, so it depends on that mark having
     * been set here.
     */
    public TypeSwitchWrapper(InputStream is, BufferPool byteArrayPool) {
        kind = 21;
        delegate = new RewindableInputStream(is, byteArrayPool);
        ((RewindableInputStream) delegate).mark(5 * 1024 * 1024);
    }
    public TypeSwitchWrapper(ClipData source, int configuration) {
        kind = 7;
        // The builder kept here is the target of setFlags, setLinkUri and setExtras.
        // buildContentInfo builds from it, so the setters must run before buildContentInfo for
        // their values to take effect.
        delegate = ContentInfoCompatHelper.newBuilder(source, configuration);
    }
    public TypeSwitchWrapper(DatabaseHelper databaseManager, LoadContext context) {
        // Only the database manager is kept; the load context is not stored. parseComposition
        // casts delegate back to DatabaseHelper for its temp files and cache directory.
        kind = 0;
        delegate = databaseManager;
    }

    @Override
    public ContentPayload buildContentInfo() {
        return new ContentPayload(new ValueHolder(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public boolean onToolbarMenuItem(MenuModel item, MenuItem menuItem) {
        MenuItemClickHandler a = ((ActionMenuView) delegate).A;
        if (a != null) {
            Toolbar tb = (Toolbar) ((ValueHolder) a).value;
            for (Iterator it = ((CopyOnWriteArrayList) tb.G.c).iterator(); it.hasNext(); ) {
                throw NumberUtilsKt.unexpectedElement(it);
            }
            // When the toolbar has no listener I, the item counts as not handled and false is
            // returned. Otherwise the result comes from the callback of the bridge behind that
            // listener.
            MenuItemClickListener callback = tb.I;
            return callback != null && (((ToolbarMenuBridge) ((TypeSwitchWrapper) callback).delegate).callbackWrapper.callback.onMenuItemSelected(0, menuItem));
        }

        return false;
    }

    @Override
    public boolean openMenu(MenuModel menu) {
        // true is returned whether or not the window has a callback; the callback is only told
        // that the menu opened when one exists.
        Window.Callback callback = ((AppCompatDelegateCore) delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }

        return true;
    }

    @Override
    public ModelSource createFactory(ModelSourceRegistry controller) {
        // Only kind 5 gets an asset-backed source, built with this wrapper as its factory. Every
        // other kind casts delegate to a nested TypeSwitchWrapper and wraps it in a cached source.
        switch (kind) {
            case 5:
                return new AssetModelSource((AssetManager) delegate, 0, this);
            default:
                return new CachedModelSource((TypeSwitchWrapper) delegate);
        }
    }

    @Override
    public FetchTask createTypeface(AssetManager assetManager, String s) {
        return new AssetFetchTask(assetManager, s, 0);
    }

    @Override
    public void updateMenu(MenuModel menu, boolean isExpanding) {
        ((AppCompatDelegateCore) delegate).closeActionMenu(menu);
    }

    @Override
    public Object acquire() {
        // Each acquire rewinds the shared stream to the mark set in the constructor and hands out
        // that same stream, not a copy. Callers therefore see the data again from the start.
        RewindableInputStream stream = (RewindableInputStream) delegate;
        stream.reset();
        return stream;
    }

    @Override
    public void releaseBuffer() {
        ((RewindableInputStream) delegate).release();
    }

    @Override
    public boolean encodeToFile(Object data, File file, EncodeOptions options) {
        // cat turns true only after the whole stream has been copied and the file closed. Any
        // IOException, including a failure to open the file, leaves it false and is logged only
        // when debug logging is enabled for that tag.
        boolean cat = false;
        InputStream is = (InputStream) data;
        BufferPool arrayPool = (BufferPool) delegate;

        // The 64 KiB copy buffer is borrowed from the pool and given back in finally, on success
        // and on failure alike.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream bos = null;

        try {
            bos = new FileOutputStream(file);
            int lenDownloaded;
            while ((lenDownloaded = is.read(buffer)) != -1) {
                bos.write(buffer, 0 /* off */, lenDownloaded);
            }

            bos.close();
            cat = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        }

        finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    // already closed or unusable; nothing more to do
                }
            }
            arrayPool.put(buffer);
        }

        return cat;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResultData result = (ActivityResultData) o;
        FragmentHostManager fm = (FragmentHostManager) delegate;

        // Requests are taken from the head of the deque, so results are matched to requests in the
        // order those requests were queued. An empty deque only logs a warning.
        LaunchedRequest requestInfo = (LaunchedRequest) fm.launchedRequests.pollFirst();
        if (requestInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        FragmentStore fragmentStore = fm.fragmentStore;
        String who = requestInfo.who;
        HostedFragment fragment = fragmentStore.findByWho(who);
        // A request whose fragment is no longer in the store is dropped with a warning, and
        // nothing receives the result.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        }
        else {
            fragment.onActivityResult(requestInfo.requestCode, result.resultCode, result.data);
        }
    }

    @Override
    public void notifyMenuUpdated(MenuModel menu) {
        MenuModeCallback a = ((ActionMenuView) delegate).v;
        if (a != null) {
            a.notifyMenuUpdated(menu);
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCompatHelper.setFlags((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void setImage(Bitmap image) {
        // A null bitmap leaves the image view's current image as it is.
        if (image != null) {
            ((ImageTarget) delegate).imageView.setImageBitmap(image);
        }
    }

    @Override
    public WindowInsetsState applyWindowInsets(View view, WindowInsetsState insets) {
        AppBarLayout appBarLayout = (AppBarLayout) delegate;
        WeakHashMap waterInsets = ViewCompatRegistry.viewMap;
        // Insets are kept only if the layout fits system windows; otherwise null is stored. The
        // view is updated only when this value changes. It stays drawable only if u is set and the
        // top inset is above 0, and a new layout is then requested.
        WindowInsetsState newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.g_2, newInsets)) {
            appBarLayout.g_2 = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }

        // The incoming insets are returned as they came in, not consumed, even when null was
        // stored.
        return insets;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoCompatHelper.setLinkUri((ContentInfo.Builder) delegate, linkUri);
    }

    @Override
    public int getViewHeight() {
        DirectionalView view = (DirectionalView) delegate;
        // For direction 1 or 3, width and height are swapped. For example, with direction 1 this
        // returns computeWidth, and getViewWidth returns computeHeight.
        return view.direction != 1 && view.direction != 3 ? view.computeHeight() : view.computeWidth();
    }

    @Override
    public int getViewWidth() {
        DirectionalView view = (DirectionalView) delegate;
        return view.direction != 1 && view.direction != 3 ? view.computeWidth() : view.computeHeight();
    }

    @Override
    public Object createState() {
        EqBinding inputPointers = (EqBinding) delegate;
        StateSource a = (StateSource) inputPointers.third;
        StateSetting b = (StateSetting) inputPointers.fifth;
        StateSetting c = (StateSetting) inputPointers.sixth;

        // Fields are passed in a different order from their names: third goes first, then second,
        // first and fourth as sources, then fifth and sixth as settings, then seventh.
        return new AssembledState(a, (StateSource) inputPointers.second, (StateSource) inputPointers.first, (StateSource) inputPointers.fourth, b, c, (FragmentStore) inputPointers.seventh);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoCompatHelper.setExtras((ContentInfo.Builder) delegate, extras);
    }

    public void executePendingActions() {
        ((FragmentOwner) delegate).childManager.executePendingActions();
    }

    public void refresh() {
        DirectionalView view = (DirectionalView) delegate;
        view.rebuildPaths(view.direction);
    }

    public ParseResult parseComposition(String key, InputStream inputStream, String ext, String compositionEncoded) throws IOException {
        // A null content type falls back to JSON. The zip format is chosen if the type names any
        // of the three zip types, or if the key's path ends with the extension checked here. For
        // example, "x/a.lottie?v=1" is cut at '?' to "x/a.lottie" and read as zip.
        ext = ext == null ? "application/json" : ext;
        boolean isJSON = !ext.contains("application/zip") && !ext.contains("application/x-zip") && !ext.contains("application/x-zip-compressed") && !key.split("\\?")[0].endsWith(".lottie");
        DatabaseHelper mgr = (DatabaseHelper) delegate;
        CacheFileType fileExtension = isJSON ? CacheFileType.JSON : CacheFileType.ZIP;
        CacheLog.trace();
        ParseResult result = null;
        if (isJSON) {
            // Without compositionEncoded, the stream is parsed directly with a null cache key and
            // no file is written. With it, the stream is first written to a temp file through the
            // manager, then parsed from that file under key.
            result = compositionEncoded == null ? CompositionParser.parseJson(inputStream, null) : CompositionParser.parseJson(new FileInputStream(mgr.writeTempFile(key, inputStream, fileExtension).getAbsolutePath()), key);
        }
        else {
            result = compositionEncoded == null ? CompositionParser.parseZip(new ZipInputStream(inputStream), null) : CompositionParser.parseZip(new ZipInputStream(new FileInputStream(mgr.writeTempFile(key, inputStream, fileExtension))), key);
        }
        // Only a successful cached parse gets its temp file renamed. Every ".temp" in the absolute
        // path is removed to form the final name.
        if (compositionEncoded != null && result.value != null) {
            String filename = DatabaseHelper.cacheFileName(key, fileExtension, true);
            File file = new File(mgr.getCacheDir(), filename);
            File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(renamedFile);
            renamedFile.toString();
            CacheLog.trace();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                StringBuilder str2 = new StringBuilder();
                str2.append("Unable to rename cache file ");
                str2.append(file.getAbsolutePath());
                str2.append(" to ");
                str2.append(renamedFile.getAbsolutePath());
                str2.append('.');
                CacheLog.warn(str2.toString());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Kind 25 appends the fragment to the default text. Kind 28 wraps the string delegate in
        // angle brackets, so "abc" gives "<abc>".
        switch (kind) {
            case 25:
                return super.toString() + "{fragment=" + (LifecycleFragment) delegate + "}";

            case 28:
                return '<' + (String) delegate + '>';

            default:
                return super.toString();
        }
    }

    @Override
    public void requestOverlayPermission(boolean permission) {
        if (permission) {
            // The activity is held weakly. On grant, the overlay-permission settings screen opens
            // for this app's package URI, with request code 1. On refusal, only an error is
            // logged.
            Activity activity = ((WeakReference<Activity>)delegate).get();

            Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(packageUri);
            activity.startActivityForResult(intent, 1);
        } else {
            Log.e("FloatWindowManager","ROM:meizu, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
