/*
 * Fetches data in one of two ways chosen by variant. In variant 0, input is a Context and param a
 * content Uri whose _data column gives a File path. In any other variant, param's ByteConverter
 * converts the byte array held in input. d reports success through the callback's h and failure
 * through g, and a gives the class of the delivered value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MultiTypeFetcher implements qh {

  public static final String[] DATA_PROJECTION = {"_data"};

  /** 0 reads a file path from a content URI; any other value converts a byte array. */
  public final int variant;
  public final Object input;
  public final Object param;

  public MultiTypeFetcher(Object input, int variant, Object param) {
    this.variant = variant;
    this.input = input;
    this.param = param;
  }

  private void cleanupFileCase() {}

  private void cleanupBytesCase() {}

  private void cancelFileCase() {}

  private void cancelBytesCase() {}

  @Override
  public Class a() {
    switch (variant) {
      case 0:
        return File.class;
      default:
        return ((ByteConverter) param).dataClass();
    }
  }

  @Override
  public void c() {
    int variant = this.variant;
  }

  @Override
  public void cancel() {
    int variant = this.variant;
  }

  @Override
  public void d(pi0 priority, ph callback) {
    switch (variant) {
      case 0:
        {
          ContentResolver contentResolver = ((Context) input).getContentResolver();
          Cursor cursor =
              contentResolver.query((Uri) param, DATA_PROJECTION, /* selection= */ null,
                  /* selectionArgs= */ null, /* sortOrder= */ null);
          String imagePath = null;
          if (cursor != null) {
            try {
              // Only the first row is read, so a null or empty cursor leaves imagePath null.
              if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
              }
            } finally {
              // The finally block releases the cursor even when getColumnIndexOrThrow throws
              // because the column is missing.
              cursor.close();
            }
          }

          // A null path and an empty path both fail with FileNotFoundException instead of
          // producing a File.
          if (TextUtils.isEmpty(imagePath)) {
            callback.g(
                new FileNotFoundException("Failed to find file path for: " + (Uri) param));
          } else {
            callback.h(new File(imagePath));
          }
          return;
        }
      default:
        // Runs synchronously, and an exception thrown by convert leaves d directly without
        // reaching g.
        callback.h(((ByteConverter) param).convert((byte[]) input));
        return;
    }
  }

  @Override
  public int e() {
    switch (variant) {
      case 0:
        return 1;
      default:
        return 1;
    }
  }
}
