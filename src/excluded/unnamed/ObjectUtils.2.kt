// Piece of unnamed/ObjectUtils.kt: the library helpers of its companion object (colour maths,
// bitmaps, zip streams, Gson types, coroutine job states, the exit-ads dialog), kept out of the
// build: nothing calls them and the library classes they use are in no file.
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvaro.promotion.ads.widget.view.MarqueeButton
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView
import com.google.android.material.appbar.MaterialToolbar

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.locks.Lock
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import net.fenvaro.android.xmlparser.activity.ReInstallActivity
import net.fenvaro.eq.bassbooster.activity.MainActivity

object ObjectUtilsLibrary {
      /**
       * Caches the reflected Trace.isTagEnabled method; isTracingEnabled fills it together with
       * traceTag on first use.
       */
      @JvmField
      var isTagEnabledMethod: Method? = null
      @JvmField
      var traceTag: Long = 0L
      /**
       * Shared empty bounds array, used as the lower bounds of a resolved upper-bounded wildcard.
       */
      @JvmField
      val EMPTY_TYPES = arrayOf<Type>()
      @JvmField
      var adsEnabled: Boolean = false
      /**
       * Pool handed to BitmapResource.obtain by drawableToBitmap when the bitmap was not drawn
       * into the caller's cache.
       */
      @JvmField
      val sharedPool = BitmapTarget(9)
      /**
       * Named marker instances for coroutine completion states; each is a single shared object.
       */
      @JvmField
      val completingAlready = TypeSwitchWrapper(28, "COMPLETING_ALREADY")
      @JvmField
      val completingWaitingChildren = TypeSwitchWrapper(28, "COMPLETING_WAITING_CHILDREN")
      @JvmField
      val completingRetry = TypeSwitchWrapper(28, "COMPLETING_RETRY")
      @JvmField
      val tooLateToCancel = TypeSwitchWrapper(28, "TOO_LATE_TO_CANCEL")
      @JvmField
      val sealedMarker = TypeSwitchWrapper(28, "SEALED")
      @JvmField
      val disabledPolicy = ActivePolicy(false)
      @JvmField
      val enabledPolicy = ActivePolicy(true)
      @JvmField
      val taskPool = TaskPool(5)

      /**
       * Scales the colour's own alpha by requestedAlpha before compositing it over the background,
       * so an alpha of 200 with requestedAlpha 0.5 is drawn with alpha 100.
       */
      @JvmStatic
      fun compositeColor(backgroundColor: Int, requestedAlpha: Float, color: Int): Int {
         return ColorHelper.compositeColors(
            ColorHelper.setAlphaComponent(color, Math.round(Color.alpha(color) * requestedAlpha)),
            backgroundColor
         )
      }

      // Converts the color to XYZ and reports whether its luminance is above the midpoint
      @JvmStatic
      fun isColorLight(color: Int): Boolean {
         // Colour 0 (fully transparent black) returns false at once.
         if (color != 0) {
            // The XYZ scratch array is thread-local and reused, so repeated calls on the same
            // thread allocate it only once.
            val tempArray = ColorHelper.tempArray
            var xyz: DoubleArray? = tempArray.get()
            if (xyz == null) {
               xyz = DoubleArray(3)
               tempArray.set(xyz)
            }
            val red: Int = Color.red(color)
            val green: Int = Color.green(color)
            val blue: Int = Color.blue(color)
            if (xyz.size != 3) {
               throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Each channel is linearised from sRGB before the matrix, since the luminance weights
            // apply to linear light.
            var r: Double = red.toDouble() / 255.0
            r = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
            var g: Double = green.toDouble() / 255.0
            g = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
            var b: Double = blue.toDouble() / 255.0
            b = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
            xyz[0] = (r * 0.4124 + g * 0.3576 + b * 0.1805) * 100.0
            xyz[1] = (r * 0.2126 + g * 0.7152 + b * 0.0722) * 100.0
            xyz[2] = (r * 0.0193 + g * 0.1192 + b * 0.9505) * 100.0
            // Only Y, the luminance row, decides the result. White gives r = g = b = 1, so Y = 100
            // and 1.0 > 0.5 is true; mid-grey 128 linearises to about 0.216, so Y is about 21.6
            // and the result is false.
            if (xyz[1] / 100.0 > 0.5) {
               return true
            }
         }
         return false
      }

      @JvmStatic
      fun drawableToBitmap(bitmapCache: BitmapCache, drawable: Drawable, requestedWidth: Int, requestedHeight: Int): BitmapResource {
         // Integer.MIN_VALUE as a requested size is the SIZE_ORIGINAL sentinel named in the log
         // messages below.
         var width: Int = requestedWidth
         var height: Int = requestedHeight
         // true when the drawable went through the redraw path and the result belongs to bitmapCache
         var redrawn = false
         val bitmap: Bitmap?
         val current: Drawable = drawable.getCurrent()
         // A BitmapDrawable gives its existing bitmap without drawing; an Animatable gives no
         // bitmap at all.
         if (current is BitmapDrawable) {
            bitmap = current.getBitmap()
         } else if (current !is Animatable) {
            // With an original-size width requested and no intrinsic width, nothing is drawn and
            // the result holds null.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
               if (Log.isLoggable("DrawableToBitmap", 5)) {
                  Log.w(
                     "DrawableToBitmap",
                     "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width"
                  )
               }
               bitmap = null
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
               // Positive intrinsic sizes replace the requested ones, so a request of 100x100 for
               // a drawable of intrinsic 48 by -1 draws at 48x100.
               if (current.getIntrinsicWidth() > 0) {
                  width = current.getIntrinsicWidth()
               }
               if (current.getIntrinsicHeight() > 0) {
                  height = current.getIntrinsicHeight()
               }
               // The shared lock is held only while the drawable is drawn into a cache bitmap.
               val lock: Lock = DrawLocks.bitmapDrawLock
               lock.lock()
               val dirtyBitmap = bitmapCache.getDirtyBitmap(width, height, Bitmap.Config.ARGB_8888)
               bitmap = dirtyBitmap
               try {
                  val canvas = Canvas(dirtyBitmap)
                  // Bounds are set to the full bitmap so the drawable fills it; setBitmap(null)
                  // then detaches the bitmap from the canvas.
                  current.setBounds(0, 0, width, height)
                  current.draw(canvas)
                  canvas.setBitmap(null)
               } finally {
                  lock.unlock()
               }
            } else {
               if (Log.isLoggable("DrawableToBitmap", 5)) {
                  Log.w(
                     "DrawableToBitmap",
                     "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height"
                  )
               }
               bitmap = null
            }
            // Set on every non-bitmap, non-animatable path, including those that produced null, so
            // those results carry the caller's cache.
            redrawn = true
         } else {
            bitmap = null
         }

         return BitmapResource.obtain(if (redrawn) bitmapCache else sharedPool, bitmap)
      }

      @JvmStatic
      @Throws(IOException::class)
      fun writeLittleEndian(byteArrayOutputStream: ByteArrayOutputStream, value: Long, nBytes: Int) {
         val bytes = ByteArray(nBytes)

         for (index in 0 until nBytes) {
            // Emits the lowest byte first, so 0x1234 with nBytes 2 writes 0x34 then 0x12.
            bytes[index] = (value shr index * 8 and 255L).toByte()
         }

         byteArrayOutputStream.write(bytes)
      }

      @JvmStatic
      @Throws(IOException::class)
      fun writeShort(byteArrayOutputStream: ByteArrayOutputStream, value: Int) {
         // Only the low 16 bits of the value reach the stream.
         writeLittleEndian(byteArrayOutputStream, value.toLong(), 2)
      }

      @JvmStatic
      @Throws(IOException::class)
      fun deflate(input: ByteArray): ByteArray {
         val deflater = Deflater(Deflater.BEST_SPEED)
         val byteArrayOutput = ByteArrayOutputStream()

         try {
            // use() closes the stream, which writes the remaining compressed data before
            // toByteArray reads it; closing does not end a Deflater passed in from outside, so the
            // finally block ends it to release its native memory.
            DeflaterOutputStream(byteArrayOutput, deflater).use { deflaterOutput ->
               deflaterOutput.write(input)
            }
         } finally {
            deflater.end()
         }

         return byteArrayOutput.toByteArray()
      }

      @JvmStatic
      @Throws(IOException::class)
      fun readFully(inputStream: InputStream, nBytes: Int): ByteArray {
         val bytes = ByteArray(nBytes)

         var offset = 0
         // read may return fewer bytes than asked, so the loop repeats until nBytes are filled; a
         // -1 at end of stream fails the check with IllegalStateException. nBytes 0 returns an
         // empty array.
         while (offset < nBytes) {
            val bytesRead = inputStream.read(bytes, offset, nBytes - offset)
            check(bytesRead >= 0) { Messages.withNumber("Not enough bytes to read: ", nBytes) }
            offset += bytesRead
         }

         return bytes
      }

      @JvmStatic
      @Throws(IOException::class)
      fun readUnsignedLong(inputStream: InputStream, nBytes: Int): Long {
         val bytes = readFully(inputStream, nBytes)
         var result: Long = 0L

         for (i in 0 until nBytes) {
            // Masking with 255 stops sign extension, so byte 0xFF adds 255 rather than -1; bytes
            // [0x34, 0x12] give 0x1234.
            result += (bytes[i].toInt() and 255).toLong() shl i * 8
         }

         return result
      }

      @JvmStatic
      @Throws(IOException::class)
      fun inflateStream(inputStream: FileInputStream, requestByte: Int, expectedByte: Int): ByteArray {
         val inflater = Inflater()
         val bytesWritten: ByteArray

         try {
            // The output buffer is sized to the expected decompressed length, and each inflate
            // call writes only into its remaining space.
            bytesWritten = ByteArray(expectedByte)
            val inputBuffer = ByteArray(2048)
            var totalReadBytes = 0
            var offset = 0

            // Compressed input is read in chunks of at most 2048 bytes and never past requestByte,
            // so 5000 bytes arrive as 2048, 2048 and 904, and the stream is not read beyond that
            // entry.
            while (!inflater.finished() && !inflater.needsDictionary() && totalReadBytes < requestByte) {
               val bytesRead = inputStream.read(inputBuffer, 0, Math.min(inputBuffer.size, requestByte - totalReadBytes))
               check(bytesRead >= 0) { "Invalid zip data. Stream ended after $totalReadBytes bytes. Expected $requestByte bytes" }
               inflater.setInput(inputBuffer, 0, bytesRead)
               val maxLength = expectedByte - offset

               try {
                  offset += inflater.inflate(bytesWritten, offset, maxLength)
                  totalReadBytes += bytesRead
               } catch (e: DataFormatException) {
                  // A corrupt-data DataFormatException is rethrown as IllegalStateException with
                  // the same message.
                  throw IllegalStateException(e.message)
               }
            }

            // After the loop both conditions must hold: exactly requestByte compressed bytes
            // consumed and the inflater at the end of its stream; a dictionary request ends the
            // loop early and fails here.
            check(totalReadBytes == requestByte) {
               "Didn't read enough bytes during decompression. expected=$requestByte actual=$totalReadBytes"
            }
            check(inflater.finished()) { "Inflater did not finish" }
         } finally {
            inflater.end()
         }

         return bytesWritten
      }

      @JvmStatic
      fun Activity.showExitAdsDialog(
         packageName: String?,
         activityFinisher: ActivityFinisher
      ) {
         // The instance is obtained first; the app list is then read from the static
         // promotionApps. A null or empty list finishes the activity with no dialog.
         NotificationConstants.getInstance(this.getApplication())
         val apps: ArrayList<*>? = NotificationConstants.promotionApps
         if (apps != null && !apps.isEmpty()) {
            val contentView: View = LayoutInflater.from(this)
               .inflate(LayoutIds.promotion_layout_dialog_exit_ads, null, false)
            val giftLayout: ConstraintLayout = contentView.findViewById(ViewIds2.gift_layout)
            if (!apps.isEmpty()) {
               giftLayout.setVisibility(View.VISIBLE)
               val iconIV: AppCompatImageView = contentView.findViewById(ViewIds2.gift_icon_image_view)
               val nameTV: MarqueeTextView = contentView.findViewById(ViewIds2.gift_title_text_view)
               val descTV: MarqueeTextView = contentView.findViewById(ViewIds2.gift_desc_text_view)
               val installButton: MarqueeButton = contentView.findViewById(ViewIds2.gift_install_button)
               // The promoted app is the first entry whose package name equals packageName, or the
               // first entry when none match or packageName is null.
               var gift: AppDetails = apps[0] as AppDetails
               for (i in 0 until apps.size) {
                  val candidate: AppDetails = apps[i] as AppDetails
                  if (TextUtils.equals(candidate.packageName, packageName)) {
                     gift = candidate
                     break
                  }
               }

               val titles = GiftTextBinder.loadTitles(this)
               val title = gift.title
               GiftTextBinder.bindTitle(nameTV, titles, title, title)
               GiftTextBinder.bindDescription(
                  descTV, GiftTextBinder.loadDescriptions(this), gift.shortDescription, gift.description
               )
               // A bitmap returned at once is set directly; otherwise the icon view is left to the
               // IconTarget passed in.
               val bitmap: Bitmap? = Interpolator(7).loadIcon(gift, IconTarget(iconIV, 0))
               if (bitmap != null) {
                  iconIV.setImageBitmap(bitmap)
               }

               // One listener serves both the whole gift layout and the install button, so either
               // tap does the same thing.
               val onClickListener = MultiActionClickListener(this, 0, gift)
               giftLayout.setOnClickListener(onClickListener)
               installButton.setOnClickListener(onClickListener)
               val installDialog = GiftParser(this, StyleIds.Promotion_Dialog_ExitAds, 0)
               val params = installDialog.params as DialogParams
               params.view = contentView
               val cancelListener = DialogClickListener(1)
               // The cancel button only dismisses, while the positive button carries
               // activityFinisher; touching outside does not cancel the dialog.
               params.negativeButtonText = params.context.getText(android.R.string.cancel)
               params.negativeButtonListener = cancelListener
               installDialog.setPositiveButton(StringResIds.fenvaro_exit, ExitClickListener(1, activityFinisher))
               val dialog: Dialog = installDialog.create()
               dialog.setCanceledOnTouchOutside(false)
               dialog.show()
               return
            }
            activityFinisher.finishActivity()
            return
         }
         activityFinisher.finishActivity()
      }

      @JvmStatic
      fun Context.relaunchAfterReinstall() {
         // "activity" is the ACTIVITY_SERVICE name.
         val activityManager: ActivityManager = this.getSystemService("activity") as ActivityManager
         val appTasks: List<ActivityManager.AppTask> = activityManager.getAppTasks()
         var isReinstallShowing = false

         try {
            // The first pass only asks whether any task's base activity is ReInstallActivity; if
            // one is, the method returns without touching tasks or the process. An exception
            // during the scan counts as not showing.
            for (appTask in appTasks) {
               if (appTask.getTaskInfo() != null && appTask.getTaskInfo().baseIntent != null
                  && appTask.getTaskInfo().baseIntent.component != null
               ) {
                  val realAct: String = appTask.getTaskInfo().baseIntent.component!!.getClassName()
                  if (ReInstallActivity::class.java.getName() == realAct) {
                     isReinstallShowing = true
                     break
                  }
               }
            }
         } catch (e: Exception) {
            e.printStackTrace()
            isReinstallShowing = false
         }

         if (!isReinstallShowing) {
            try {
               // Records before removal whether any task had a base component, because every task
               // is finished and removed next.
               var hasLiveTask = false
               for (appTask in appTasks) {
                  if (appTask.getTaskInfo() != null && appTask.getTaskInfo().baseIntent != null
                     && appTask.getTaskInfo().baseIntent.component != null
                  ) {
                     hasLiveTask = true
                     break
                  }
               }

               for (appTask in appTasks) {
                  appTask.finishAndRemoveTask()
               }

               if (hasLiveTask) {
                  // The component is enabled without killing the app before it is started from a
                  // fresh task.
                  this.getPackageManager()
                     .setComponentEnabledSetting(
                        ComponentName(this, ReInstallActivity::class.java), 1, 1
                     )
                  val intent = Intent(this, ReInstallActivity::class.java)
                  intent.addFlags(884998144)
                  this.startActivity(intent)
               }
            } catch (e: Exception) {
               e.printStackTrace()
            }

            // The process is killed even when no ReInstallActivity was started or a step above
            // threw.
            System.exit(0)
         }
      }

      @JvmStatic
      fun Activity.openAppDetails() {
         try {
            // Falls back to openMarket, which sets no target package, when the Play check fails or
            // the Play Store has no launch intent.
            if (!Checks.isGooglePlayEnabled(this.getApplication())) {
               this.openMarket(this.packageName)
               return
            }

            if (!this.isPackageInstalled("com.android.vending")) {
               this.openMarket(this.packageName)
               return
            }

            val uri: Uri = Uri.parse("market://details?id=" + this.packageName)
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(uri)
            intent.setPackage("com.android.vending")
            val application: Application = this.getApplication()
            // launchingExternalApp is set before startActivity; any exception is logged and
            // swallowed.
            NotificationConstants.getInstance(application).launchingExternalApp = true
            this.startActivity(intent)
         } catch (e: Exception) {
            Log.i("Promotion", "Intent application details error, now intent to google play")
            e.printStackTrace()
         }
      }

      @JvmStatic
      fun Context?.isPackageInstalled(packageName: String?): Boolean {
         if (this != null && !TextUtils.isEmpty(packageName)) {
            // Checked through the package's launch intent, so an installed package with no
            // launcher activity counts as not installed.
            return this.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName!!) != null
         } else {
            Log.e("Promotion", "Context is null or package name is empty")
            return false
         }
      }

      @JvmStatic
      fun Activity.openMarket(packageName: String?) {
         try {
            // No package is set on the intent, so the system picks any app that handles market
            // links; a failure such as no handler is printed and swallowed.
            val uri: Uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(uri)
            // The flag is set only when the application context really is an Application.
            val application: Application? =
               if (this.getApplicationContext() is Application) this.getApplicationContext() as Application else null
            if (application != null) {
               NotificationConstants.getInstance(application).launchingExternalApp = true
            }

            this.startActivity(intent)
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }

      @JvmStatic
      fun Activity.openMarketDetails(packageName: String?) {
         // An empty or null package name is only logged; nothing opens.
         if (TextUtils.isEmpty(packageName)) {
            Log.e("Promotion", "package name is empty or null")
         } else if (!Checks.isGooglePlayEnabled(this.getApplication())) {
            this.openMarket(packageName)
         } else {
            try {
               NotificationConstants.getInstance(this.getApplication()).launchingExternalApp = true
               val uri: Uri = Uri.parse("market://details?id=" + packageName)
               val intent = Intent("android.intent.action.VIEW")
               intent.setData(uri)
               intent.setPackage("com.android.vending")
               NotificationConstants.getInstance(this.getApplication()).launchingExternalApp = true
               this.startActivity(intent)
            } catch (e: Exception) {
               e.printStackTrace()
            }
         }
      }

      /**
       * Returns false only for an empty package name or an exception; both fallbacks to openMarket
       * count as success.
       */
      @JvmStatic
      fun ActivityContext.openGooglePlayWithReferrer(packageName: String?, subTag: String?): Boolean {
         try {
            if (TextUtils.isEmpty(packageName)) {
               Log.e("Promotion", "package name is empty or null")
               return false
            }

            if (!Checks.isGooglePlayEnabled(this.getApplication())) {
               this.openMarket(packageName)
               return true
            }

            if (!this.isPackageInstalled("com.android.vending")) {
               this.openMarket(packageName)
               Log.e("Promotion", "Google Play not installed")
               return true
            }

            val url: String = "market://details?id=" + packageName
            val uri: Uri = Uri.parse(url + "&referrer=utm_source%3D" + subTag + "_photos%26utm_medium%3Dclick_download")
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(uri)
            intent.setPackage("com.android.vending")
            val application: Application = this.getApplication()
            NotificationConstants.getInstance(application).launchingExternalApp = true
            this.startActivity(intent)
         } catch (e: Exception) {
            e.printStackTrace()
            return false
         }

         return true
      }

      @JvmStatic
      fun getThemeColor(context: Context, attribute: Int, defaultValue: Int): Int {
         val value: TypedValue? = ViewFinder.resolveTypedValue(context, attribute)
         val color: Int?
         if (value != null) {
            // A non-zero resourceId means the attribute points at a colour resource, which is
            // resolved; otherwise the raw data is the colour itself. An unresolvable attribute
            // yields defaultValue.
            if (value.resourceId != 0) {
               color = ColorResolver.getColor(context, value.resourceId)
            } else {
               color = value.data
            }
         } else {
            color = null
         }

         return if (color != null) color else defaultValue
      }

      @JvmStatic
      fun View.getViewThemeColor(attribute: Int): Int {
         val context: Context = this.getContext()
         // Unlike getThemeColor there is no default: the theme value is required and comes from
         // getRequiredThemeValue.
         val value: TypedValue =
            ViewFinder.getRequiredThemeValue(this.getContext(), attribute, this::class.java.canonicalName)
         return if (value.resourceId != 0) ColorResolver.getColor(context, value.resourceId) else value.data
      }

      @JvmStatic
      fun isTracingEnabled(): Boolean {
         try {
            // While no reflected method is cached, Trace.isEnabled (API 29+) is tried; missing
            // method or class errors on older platforms fall through to reflection.
            if (isTagEnabledMethod == null) {
               return Trace.isEnabled()
            }
         } catch (e: NoSuchMethodError) {
            // falls back to reflection below
         } catch (e: NoClassDefFoundError) {
            // falls back to reflection below
         }

         return try {
            if (isTagEnabledMethod == null) {
               // TRACE_TAG_APP and the isTagEnabled method are looked up once and cached in the
               // object's fields.
               traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
               isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }

            isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
         } catch (e: Exception) {
            // Errors thrown inside isTagEnabled are unwrapped: a RuntimeException cause is
            // rethrown as is, any other cause wrapped; lookup failures are logged at verbose level
            // and give false.
            if (e is InvocationTargetException) {
               val cause: Throwable? = e.cause
               if (cause is RuntimeException) {
                  throw cause
               }
               throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            false
         }
      }

      @JvmStatic
      fun typeName(type: Type): String {
         // Classes use getName, so a String array prints as "[Ljava.lang.String;"; other types use
         // toString.
         return if (type is Class<*>) type.getName() else type.toString()
      }

      @JvmStatic
      fun resolveGenericType(
         contextType: Type?,
         contextRawClass: Class<*>,
         toResolve: Type?,
         visitedTypeVariables: HashMap<TypeVariable<*>, Type?>
      ): Type? {
         // Loops while the result is a type variable, since one variable can resolve to another;
         // any other type is resolved once, through its parts, and the loop stops.
         var resolved: Type? = toResolve
         var firstVariable: TypeVariable<*>? = null
         while (true) {
            val current = resolved
            if (current !is TypeVariable<*>) {
               if (current is Class<*> && current.isArray()) {
                  val componentType = current.getComponentType()
                  val newComponentType = resolveGenericType(contextType, contextRawClass, componentType, visitedTypeVariables)
                  // A class array stays the same object when its component is unchanged, so
                  // String[] is returned as is.
                  resolved = if (typesEqual(componentType, newComponentType)) current else TypeArray(newComponentType)
               } else if (current is GenericArrayType) {
                  val componentType = current.getGenericComponentType()
                  val newComponentType = resolveGenericType(contextType, contextRawClass, componentType, visitedTypeVariables)
                  if (!typesEqual(componentType, newComponentType)) {
                     resolved = TypeArray(newComponentType)
                  }
               } else if (current is ParameterizedType) {
                  val ownerType = current.getOwnerType()
                  val newOwnerType = resolveGenericType(contextType, contextRawClass, ownerType, visitedTypeVariables)
                  var changed = !typesEqual(newOwnerType, ownerType)
                  var typeArguments = current.getActualTypeArguments()
                  val length = typeArguments.size
                  for (i in 0 until length) {
                     val resolvedArgument = resolveGenericType(contextType, contextRawClass, typeArguments[i], visitedTypeVariables)
                     if (!typesEqual(resolvedArgument, typeArguments[i])) {
                        // The argument array is cloned on the first change only, so the original
                        // type's array is never written and unchanged types come back as the same
                        // object.
                        if (!changed) {
                           typeArguments = typeArguments.clone()
                           changed = true
                        }
                        typeArguments[i] = resolvedArgument
                     }
                  }
                  if (changed) {
                     resolved = ParameterizedTypeImpl(newOwnerType, current.getRawType(), typeArguments)
                  }
               } else if (current is WildcardType) {
                  val lowerBounds = current.getLowerBounds()
                  val upperBounds = current.getUpperBounds()
                  // A lower bound takes priority; a resolved "? super X" is rebuilt with Object as
                  // its upper bound, and an upper-bounded result gets empty lower bounds.
                  if (lowerBounds.size == 1) {
                     val lowerBound = resolveGenericType(contextType, contextRawClass, lowerBounds[0], visitedTypeVariables)
                     if (lowerBound !== lowerBounds[0]) {
                        val bounds = if (lowerBound is WildcardType) lowerBound.getLowerBounds() else arrayOf(lowerBound)
                        resolved = WildcardTypeImpl(arrayOf<Type>(Any::class.java), bounds)
                     }
                  } else if (upperBounds.size == 1) {
                     val upperBound = resolveGenericType(contextType, contextRawClass, upperBounds[0], visitedTypeVariables)
                     if (upperBound !== upperBounds[0]) {
                        val bounds = if (upperBound is WildcardType) upperBound.getUpperBounds() else arrayOf(upperBound)
                        resolved = WildcardTypeImpl(bounds, EMPTY_TYPES)
                     }
                  }
               }
               break
            }

            val variable: TypeVariable<*> = current
            val previous = visitedTypeVariables[variable]
            if (previous != null) {
               // Void.TYPE marks a variable whose resolution is still in progress
               return if (previous === Void.TYPE) current else previous
            }
            // Marks the variable as in progress before resolving it, so a cycle that reaches it
            // again returns the variable itself.
            visitedTypeVariables[variable] = Void.TYPE
            if (firstVariable == null) {
               firstVariable = variable
            }

            // Only variables declared by a class can be resolved; one declared by a method or
            // constructor stays as it is and ends the loop.
            val declaringClass = variable.getGenericDeclaration() as? Class<*>
            resolved = variable
            if (declaringClass != null) {
               val supertype = getGenericSupertype(contextType, contextRawClass, declaringClass)
               if (supertype is ParameterizedType) {
                  val typeParameters = declaringClass.getTypeParameters()
                  var index = -1
                  for (i in typeParameters.indices) {
                     if (variable == typeParameters[i]) {
                        index = i
                        break
                     }
                  }
                  if (index < 0) {
                     throw NoSuchElementException()
                  }
                  // For class StringList extends ArrayList<String>, resolving E of ArrayList with
                  // StringList as context finds ArrayList<String>, E's index 0, and thus String.
                  resolved = supertype.getActualTypeArguments()[index]
               }
            }
            if (resolved === variable) {
               break
            }
         }

         if (firstVariable != null) {
            // Only the first variable visited is recorded with the final result, so later lookups
            // of it skip the whole chain.
            visitedTypeVariables[firstVariable] = resolved
         }
         return resolved
      }

      @JvmStatic
      fun getGenericSupertype(context: Type?, rawType: Class<*>, toResolve: Class<*>): Type? {
         // When toResolve is the raw type itself, the context type given by the caller is already
         // the answer.
         if (toResolve === rawType) {
            return context
         }

         // Direct interfaces are searched first: an exact match returns its generic form, and the
         // first interface that extends the target is searched recursively.
         if (toResolve.isInterface()) {
            val interfaces = rawType.getInterfaces()
            for (i in interfaces.indices) {
               val candidate = interfaces[i]
               if (candidate === toResolve) {
                  return rawType.getGenericInterfaces()[i]
               }

               if (toResolve.isAssignableFrom(candidate)) {
                  return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve)
               }
            }
         }

         if (!rawType.isInterface()) {
            var current: Class<*> = rawType
            // Walks up the superclass chain until Object; with StringList and ArrayList the first
            // superclass is ArrayList, so the generic superclass ArrayList<String> is returned.
            while (current !== Any::class.java) {
               val superclass: Class<*> = current.getSuperclass()
               if (superclass === toResolve) {
                  return current.getGenericSuperclass()
               }

               if (toResolve.isAssignableFrom(superclass)) {
                  return getGenericSupertype(current.getGenericSuperclass(), superclass, toResolve)
               }

               current = superclass
            }
         }

         // When no generic supertype is found, the raw target class itself is returned.
         return toResolve
      }

      @JvmStatic
      fun getRawClass(type: Type?): Class<*> {
         if (type is Class<*>) {
            return type
         }
         if (type is ParameterizedType) {
            val rawType = type.getRawType()
            Checks.checkArgument(rawType is Class<*>)
            return rawType as Class<*>
         }
         if (type is GenericArrayType) {
            // A generic array is reduced to the class of a zero-length array of its raw component,
            // so List<String>[] becomes the List[] class.
            return java.lang.reflect.Array.newInstance(getRawClass(type.getGenericComponentType()), 0).javaClass
         }
         if (type is TypeVariable<*>) {
            return Any::class.java
         }
         if (type !is WildcardType) {
            val className = if (type == null) "null" else type.javaClass.getName()
            throw IllegalArgumentException(
               "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className
            )
         }
         // A wildcard reduces to its first upper bound, so "? extends Number" gives Number and "?
         // super Integer" gives Object.
         return getRawClass(type.getUpperBounds()[0])
      }

      @JvmStatic
      fun findTextViews(toolbar: MaterialToolbar, text: CharSequence?): ArrayList<TextView> {
         val result = ArrayList<TextView>()
         // Only direct children of the toolbar are checked; TextUtils.equals treats two null texts
         // as equal.
         for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView && TextUtils.equals(child.text, text)) {
               result.add(child)
            }
         }
         return result
      }

      @JvmStatic
      fun Int.checkNonNegative() {
         // Zero passes; only negative values throw.
         if (this < 0) {
            throw IllegalArgumentException()
         }
      }

      @JvmStatic
      fun typesEqual(first: Type?, second: Type?): Boolean {
         // Null-safe equality: two nulls are equal, and one null against a non-null is not.
         return first === second || first != null && first == second
      }

      /**
       * Compares types by structure rather than implementation class, so a library
       * ParameterizedType and another implementation with the same owner, raw type and arguments
       * are equivalent. Type arguments and bounds are compared with equals, array components
       * recursively, and type variables by declaration identity and name; differing kinds give
       * false.
       */
      @JvmStatic
      fun isEquivalentType(first: Type?, second: Type?): Boolean {
         if (first === second) {
            return true
         }
         if (first is Class<*>) {
            return first == second
         }
         if (first is ParameterizedType) {
            if (second is ParameterizedType) {
               if (typesEqual(first.getOwnerType(), second.getOwnerType())
                  && first.getRawType() == second.getRawType()
                  && Arrays.equals(first.getActualTypeArguments(), second.getActualTypeArguments())
               ) {
                  return true
               }
            }
         } else if (first is GenericArrayType) {
            if (second is GenericArrayType) {
               return isEquivalentType(first.getGenericComponentType(), second.getGenericComponentType())
            }
         } else if (first is WildcardType) {
            if (second is WildcardType) {
               if (Arrays.equals(first.getUpperBounds(), second.getUpperBounds())
                  && Arrays.equals(first.getLowerBounds(), second.getLowerBounds())
               ) {
                  return true
               }
            }
         } else if (first is TypeVariable<*> && second is TypeVariable<*>) {
            if (first.getGenericDeclaration() === second.getGenericDeclaration()
               && first.getName() == second.getName()
            ) {
               return true
            }
         }
         return false
      }

      @JvmStatic
      fun checkNotPrimitive(type: Type?) {
         // Rejects primitive classes such as int.class; every other type, including null, passes.
         Checks.checkArgument(type !is Class<*> || !type.isPrimitive())
      }

      @JvmStatic
      fun Throwable.addSuppressed(exception: Throwable) {
         // Adding an exception to itself is skipped, since Throwable rejects self-suppression.
         if (exception !== this) {
            val sdkVersion = ApiLevel.version
            // Below API 19 the method is called through reflection when it was found, and silently
            // skipped when not; an unknown version takes the direct path.
            if (sdkVersion != null && sdkVersion < 19) {
               val addSuppressedMethod: Method? = ReflectiveMethods.addSuppressedMethod
               if (addSuppressedMethod != null) {
                  addSuppressedMethod.invoke(this, exception)
               }
            } else {
               // Kotlin resolves this to Throwable's own member method, not back to this
               // extension.
               this.addSuppressed(exception)
            }
         }
      }

      @JvmStatic
      fun canonicalize(type: Type?): Type? {
         // Class arrays become TypeArray of their canonicalised component, so String[] becomes
         // TypeArray(String); plain classes and any other type come back unchanged.
         if (type is Class<*>) {
            if (type.isArray()) {
               return TypeArray(canonicalize(type.getComponentType()))
            }
            return type
         }
         if (type is ParameterizedType) {
            return ParameterizedTypeImpl(type.getOwnerType(), type.getRawType(), type.getActualTypeArguments())
         }
         if (type is GenericArrayType) {
            return TypeArray(type.getGenericComponentType())
         }
         if (type is WildcardType) {
            return WildcardTypeImpl(type.getUpperBounds(), type.getLowerBounds())
         }
         return type
      }

      /**
       * The message comes before the condition here, and it is thrown only when expression is
       * false.
       */
      @JvmStatic
      fun checkArgument(errorMessage: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(errorMessage)
         }
      }

      @JvmStatic
      fun checkNotNull(arg: Any?, message: String?) {
         if (arg == null) {
            throw NullPointerException(message)
         }
      }

      @JvmStatic
      fun Int.checkElementIndex(size: Int) {
         // Valid element indexes are 0 until size. Index 5 with size 5 reports that index must be
         // less than size, while a negative index reports it must not be negative; a negative size
         // with a non-negative index throws IllegalArgumentException instead.
         if (this >= 0 && this < size) {
            return
         }
         val message: String
         if (this >= 0) {
            if (size < 0) {
               throw IllegalArgumentException(Messages.withNumber("negative size: ", size))
            }
            message = PresetDialogColors.formatWithPlaceholders("%s (%s) must be less than size (%s)", "index", this, size)
         } else {
            message = PresetDialogColors.formatWithPlaceholders("%s (%s) must not be negative", "index", this)
         }
         throw IndexOutOfBoundsException(message)
      }

      @JvmStatic
      fun Int.checkFromToIndex(endIndex: Int, size: Int) {
         // Valid ranges satisfy 0 <= start <= end <= size. The message checks start first, then
         // end, and only then the order, so start 3, end 2, size 5 reports end index 2 less than
         // start index 3.
         if (this < 0 || endIndex < this || endIndex > size) {
            throw IndexOutOfBoundsException(
               if (this >= 0 && this <= size) {
                  if (endIndex >= 0 && endIndex <= size) {
                     PresetDialogColors.formatWithPlaceholders(
                        "end index (%s) must not be less than start index (%s)", endIndex, this
                     )
                  } else {
                     badPositionIndex(endIndex, size, "end index")
                  }
               } else {
                  badPositionIndex(this, size, "start index")
               }
            )
         }
      }

      /**
       * Builds the message for a position index, which may equal size, unlike an element index; a
       * negative size throws instead of returning.
       */
      @JvmStatic
      fun badPositionIndex(index: Int, size: Int, desc: String?): String {
         if (index < 0) {
            return PresetDialogColors.formatWithPlaceholders("%s (%s) must not be negative", desc, index)
         } else if (size < 0) {
            throw IllegalArgumentException(Messages.withNumber("negative size: ", size))
         } else {
            return PresetDialogColors.formatWithPlaceholders(
               "%s (%s) must not be greater than size (%s)", desc, index, size
            )
         }
      }

      @JvmStatic
      fun createContinuation(
         receiver: CoroutineStep?,
         completion: CoroutineStep,
         block: SuspendBlock
      ): CoroutineStep {
         // A BaseStep builds its own start step; otherwise the step type depends on whether the
         // completion's context is the EmptyContext instance.
         if (block is BaseStep) {
            return block.create(completion, receiver)
         }
         val context = completion.getContext()
         if (context === EmptyContext.instance) {
            return EmptyContextStartStep(completion, receiver, block)
         }
         return ContextStartStep(completion, context, block, receiver)
      }

      @JvmStatic
      fun CoroutineStep.intercepted(): CoroutineStep {
         val impl: CoroutineStepImpl? = this as? CoroutineStepImpl
         // The intercepted step is computed once per step and cached on it, so later calls return
         // the same object; without an interceptor in the context the step itself is cached. Other
         // step types are returned unchanged.
         if (impl != null) {
            val cached = impl.intercepted
            if (cached == null) {
               // The non-null assertion makes a step with no context throw.
               val context = impl.context!!
               val interceptor = context.get(ContextKeys.interceptorKey) as StepInterceptor?
               val result: CoroutineStep =
                  if (interceptor != null) DispatchedStep(interceptor as StepDispatcher, impl) else impl
               impl.intercepted = result
               return result
            }
            return cached
         }
         return this
      }

      @JvmStatic
      fun CoroutineStep.describeContinuation(): String {
         if (this is DispatchedStep) {
            return this.toString()
         }
         var result: Any?
         try {
            // toString is guarded because it may throw; on failure the class name with the
            // identity hash is used instead.
            result = this.toString() + "@" + identityHex(this)
         } catch (e: Throwable) {
            result = ResultFailures.createFailure(e)
         }
         return if (ResultChecks.exceptionOrNull(result) != null) {
            this.javaClass.getName() + "@" + identityHex(this)
         } else {
            result as String
         }
      }

      @JvmStatic
      fun identityHex(value: Any?): String {
         // The identity hash ignores any overridden hashCode, and null gives "0".
         return Integer.toHexString(System.identityHashCode(value))
      }
}
