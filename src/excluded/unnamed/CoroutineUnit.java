/*
 * Bundles many small interface implementations in one class whose kind field, fixed at
 * construction, picks the behavior of getDataClass, parse, toString and construct, while the other
 * instance methods act the same for every kind. Shared instances come from getDefault (kind 0) and
 * the KIND_1 to KIND_6 constants. The static helpers do not use kind: they check and ask for
 * overlay window permission, decode base64 image data URLs, and delete whole emoji spans around a
 * collapsed cursor.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Binder;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.util.Log;

import androidx.cardview.widget.CardView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class CoroutineUnit implements ByteArrayConverter, FileStreamOpener, MenuCloseCallback, ListenerLifecycle, BitmapCache, ListFactory, DataLoaderFactory, ScaleParser, InstanceConstructor, SignatureSource, ElevationHandler, ModelFactory {
    /**
     * Read only by the switch statements; a value without its own case falls to that switch's
     * default branch.
     */
    public final int kind;
    public CoroutineUnit(int kind) {
        this.kind = kind;
    }

    /**
     * When CoreUtils.isFlymeRom returns true, calls AppOpsManager.checkOp(int, int, String) by
     * reflection with op 24, the calling uid and this package, and reports true only for a result
     * of 0; any failure is logged and gives false. Otherwise calls Settings.canDrawOverlays by
     * reflection, and if the lookup or call throws, the default TRUE is returned.
     */
    public static boolean checkFloatWindowPermission(Context context) {
        if (CoreUtils.isFlymeRom()) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class cls = AppOpsManager.class;
                Class[] clsArr = new Class[3];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = Integer.TYPE;
                clsArr[2] = String.class;
                Object invoke=((Method) cls.getDeclaredMethod("checkOp",clsArr)).invoke(appOpsManager,24,Binder.getCallingUid(),
                        context.getPackageName());
                return ((Integer) invoke).intValue() == 0;
            } catch (Exception e) {
                Log.e("MeizuUtils", Log.getStackTraceString(e));
            }
            return false;
        }else {
            Boolean res = Boolean.TRUE;
            try {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                res = (Boolean) method.invoke(null, context);
            } catch (Exception e) {
                Log.e("FloatWindowManager", Log.getStackTraceString(e));

            }
            return res;
        }
    }

    /**
     * Accepts only strings that start with data:image and whose part before the first comma ends
     * with ;base64, then decodes everything after that comma. For data:image/png;base64,X the
     * marker passes and only X is decoded. Each failed check throws IllegalArgumentException with
     * its own message.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (url.startsWith("data:image")) {
            final int commaPos = url.indexOf(',');
            if (commaPos != -1) {
                String base64Marker = url.substring(0, commaPos);
                if(base64Marker.endsWith(";base64")) {
                    String dataStr = url.substring(commaPos + 1);
                    byte[] data = Base64.decode(dataStr, Base64.DEFAULT);
                    ByteArrayInputStream in = new ByteArrayInputStream(data);
                    return in;
                } else {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }

            } else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

    }
    @Override
    public Class getDataClass() {
        switch(this.kind) {
            case 10:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean z) {
    }

    @Override
    public ManagedModel create(Class cls) {
        return new FragmentStateModel(true);
    }

    @Override
    public Object convert(byte[] bArr) {
        // ByteArrayInputStream reads the given array directly without copying it, so later changes
        // to bArr show through the stream.
        return new ByteArrayInputStream(bArr);

    }

    @Override
    public void trimMemory(int i) {
    }

    @Override
    public void removeListener(LifecycleCallbacks listener) {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Double-checked creation of one shared kind 0 instance; the volatile field and the second
     * null check inside the lock keep racing threads from creating two or seeing a half-built one.
     */
    public static CoroutineUnit getDefault() {
        if (sDefault == null) {
            synchronized (CoroutineUnit.class) {
                if (sDefault == null) {
                    sDefault = new CoroutineUnit(0);
                }
            }
        }
        return sDefault;
    }

    /**
     * Calls onStart at once and keeps no reference, so removeListener has nothing to undo and no
     * later lifecycle events reach the listener.
     */
    @Override
    public void addListener(LifecycleCallbacks listener) {
        listener.onStart();
    }

    /**
     * Allocates a new bitmap on every call, as getDirty does; nothing given to put is ever reused.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public static volatile CoroutineUnit sDefault;
    public static CoroutineUnit sCurrent;
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycles the bitmap instead of pooling it, so callers must not draw or read it after
        // put.
        bitmap.recycle();
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Object newInstance() {
        return new ArrayList();
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        return new IdentityModelLoader(1);
    }

    @Override
    public Object parse(JsonStreamReader reader, float f) {
        switch(this.kind) {
            case 2:
                return JsonValues.readFloat(reader) * f;
            default:
                // a leading array token wraps the two values
                boolean inArray = reader.peek() == 1;
                if (inArray) {
                    reader.beginArray();
                }
                float scaleX = (float) reader.nextDouble();
                float scaleY = (float) reader.nextDouble();
                // Skips any values after the first two so that endArray finds the array's end;
                // when there was no array, this consumes the rest of the enclosing container
                // instead.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                if (inArray) {
                    reader.endArray();
                }

                // The two numbers are percentages: reading [50, 200] with f = 2 yields
                // ScalePair(1.0, 4.0).
                return new ScalePair((scaleX / 100.0F) * f, (scaleY / 100.0F) * f);
        }

    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    /**
     * Kind 5 prints the fixed text kotlin.Unit; other kinds use Object's class name and hash form.
     */
    @Override
    public String toString() {
        switch(this.kind) {
            case 5:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }

    /**
     * Throws NameNotFoundException if packageName is not installed.
     */
    public Signature[] u(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Returns a new container on each call: kind 13 a ConcurrentHashMap, kind 14 an
     * OrderedTreeMap, any other kind an ArrayDeque.
     */
    @Override
    public Object construct() {
        switch(this.kind) {
            case 13:
                return new ConcurrentHashMap();
            case 14:
                return new OrderedTreeMap();
            default:
                return new ArrayDeque();
        }
    }

    /**
     * Stores the elevation as the background's padding together with the card's compat padding and
     * corner overlap flags, then sets the card's shadow padding from them.
     */
    public void setMaxElevation(CardDelegate delegate, float elevation) {
        RoundRectBackground background = (RoundRectBackground) delegate.background;
        CardView cardView = (CardView) delegate.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable invalidated only when one of the three values
        // changed, so repeat calls with the same inputs trigger no redraw.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectBackground current = (RoundRectBackground) delegate.background;
        float padding = current.padding;
        float radius = current.radius;
        // Offsets are rounded up to whole pixels, so 3.2 becomes 4; the padding offset goes to the
        // first and third sides, the edge offset to the second and fourth.
        int paddingOffset = (int) Math.ceil((double) RoundRectShadowDrawable.getPaddingOffset(padding, radius, cardView.getPreventCornerOverlap()));
        int edgeOffset = (int) Math.ceil((double) RoundRectShadowDrawable.getEdgeOffset(padding, radius, cardView.getPreventCornerOverlap()));
        delegate.setShadowPadding(paddingOffset, edgeOffset, paddingOffset, edgeOffset);
    }
    /**
     * Shared instances for kinds 1 to 6; among them only kinds 2 and 5 have their own switch
     * cases, in parse and toString.
     */
    public static final CoroutineUnit KIND_1 = new CoroutineUnit(1);
    public static final CoroutineUnit KIND_2 = new CoroutineUnit(2);
    public static final CoroutineUnit KIND_3 = new CoroutineUnit(3);
    public static final CoroutineUnit KIND_4 = new CoroutineUnit(4);
    public static final CoroutineUnit KIND_5 = new CoroutineUnit(5);
    public static final CoroutineUnit KIND_6 = new CoroutineUnit(6);
    /**
     * Deletes every EmojiSpan overlapping the range from beforeLength back to afterLength forward
     * of a collapsed cursor, widened to whole spans so no emoji is cut in half. Returns false and
     * changes nothing for null text, negative lengths, a missing or non-empty selection, a failed
     * code point walk, or no overlapping span.
     */
    public static boolean deleteEmojiAtSelection(BatchEditor emojiEditText, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int length;
        if (inCodePoints) {
            // walk back over the requested number of code points
            int remaining = Math.max(beforeLength, 0);
            // In code point mode a surrogate pair counts as one step: for text a, a pair, b with
            // the cursor at 3, beforeLength 1 passes the low half at 2 and the high half at 1,
            // ending at 1.
            boolean waitingHigh = false;
            int textLength = editable.length();
            if (selectionStart < 0 || textLength < selectionStart || remaining < 0) {
                selectionStart = -1;
            } else {
                while (remaining != 0) {
                    selectionStart--;
                    if (selectionStart < 0) {
                        // Reaching the start of the text ends the walk at 0, unless a low
                        // surrogate is still waiting for its high half.
                        selectionStart = waitingHigh ? -1 : 0;
                        break;
                    }
                    char charAt = editable.charAt(selectionStart);
                    if (waitingHigh) {
                        if (!Character.isHighSurrogate(charAt)) {
                            selectionStart = -1;
                            break;
                        }
                        waitingHigh = false;
                        remaining--;
                    } else if (!Character.isSurrogate(charAt)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        // A high surrogate reached without its low half after it means the range
                        // would split a pair, so the walk fails.
                        selectionStart = -1;
                        break;
                    } else {
                        waitingHigh = true;
                    }
                }
            }
            // walk forward over the requested number of code points
            remaining = Math.max(afterLength, 0);
            boolean waitingLow = false;
            length = editable.length();
            if (selectionEnd < 0 || length < selectionEnd || remaining < 0) {
                length = -1;
            } else {
                while (true) {
                    if (remaining == 0) {
                        length = selectionEnd;
                        break;
                    }
                    // Running out of text stops at the end of the text, which length still holds,
                    // unless a high surrogate is waiting for its low half.
                    if (selectionEnd >= length) {
                        if (waitingLow) {
                            length = -1;
                        }
                        break;
                    }
                    char charAt = editable.charAt(selectionEnd);
                    if (waitingLow) {
                        if (!Character.isLowSurrogate(charAt)) {
                            length = -1;
                            break;
                        }
                        waitingLow = false;
                        remaining--;
                        selectionEnd++;
                    } else if (!Character.isSurrogate(charAt)) {
                        remaining--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(charAt)) {
                        length = -1;
                        break;
                    } else {
                        selectionEnd++;
                        waitingLow = true;
                    }
                }
            }
            if (selectionStart == -1 || length == -1) {
                return false;
            }
        } else {
            // Code unit mode only clamps: a cursor at 5 with beforeLength 2 and afterLength 10 in
            // 8 characters gives the range 3 to 8.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            length = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] emojiSpanArr = (EmojiSpan[]) editable.getSpans(selectionStart, length, EmojiSpan.class);
        if (emojiSpanArr == null || emojiSpanArr.length <= 0) {
            return false;
        }
        for (EmojiSpan emojiSpan : emojiSpanArr) {
            int spanStart = editable.getSpanStart(emojiSpan);
            int spanEnd = editable.getSpanEnd(emojiSpan);
            selectionStart = Math.min(spanStart, selectionStart);
            length = Math.max(spanEnd, length);
        }
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(length, editable.length());
        // Wrapping the delete in a batch edit lets the editor treat it as one change.
        emojiEditText.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        emojiEditText.endBatchEdit();
        return true;
    }

    /**
     * Reads the activity twice from the weak reference, so it must still be alive; the dialog is
     * cancelable, has an empty title, and passes callback to a positive ButtonListener(1, ...) and
     * a negative ButtonListener(0, ...).
     */
    public static void showFloatWindowDialog(WeakReference activity, int theme, FloatWindowCallback callback) {
        String msg = ((Activity) activity.get()).getString(Strings.float_window_permission);
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) activity.get(), theme);
        builder.setCancelable(true).setTitle("").setMessage(msg)
                .setPositiveButton(Strings.open_float_window,new ButtonListener(1,callback))
                .setNegativeButton(Strings.don_not_open_float_window,new ButtonListener(0,callback))
                .create().show();
    }

}
