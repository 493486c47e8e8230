/*
 * Reads an animated path value from a JSON object: the k entry yields keyframes, while x and y
 * each yield a float value unless they hold a string, which is skipped and turned into one warning
 * on the composition. Keyframes take precedence when k is present; otherwise both floats, null
 * when absent, go into a split value. parseKeyframes accepts either an array of keyframes or a
 * single static value.
 */
package unnamed;

import java.util.ArrayList;

// Token codes returned by peek(): 1 array start, 3 object start, 4 object end, 6 string
public abstract class PathValueParser {

  public static final NameOptions PROPERTY_NAMES = NameOptions.of("k", "x", "y");

  public static AnimatedValue parse(JsonTokenReader reader, AnimationComposition composition) {
    PathValue keyframes = null;
    FloatValue pointPropertyA = null;
    FloatValue pointPropertyB = null;
    boolean hasExpressions = false;

    reader.beginObject();
    while (reader.peek() != 4) {
      // selectName returns an index into PROPERTY_NAMES, so 0 is k, 1 is x and 2 is y; any other
      // name is skipped together with its value.
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          keyframes = parseKeyframes(reader, composition);
          break;
        case 1:
          if (reader.peek() == 6) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            pointPropertyA = CommonUtils.parseFloatValue(reader, composition, true);
          }
          break;
        case 2:
          if (reader.peek() == 6) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            pointPropertyB = CommonUtils.parseFloatValue(reader, composition, true);
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (hasExpressions) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    if (keyframes != null) {
      return keyframes;
    }

    return new SplitPathValue(pointPropertyA, pointPropertyB);
  }

  public static PathValue parseKeyframes(
      JsonTokenReader reader, AnimationComposition composition) {
    ArrayList keyframes = new ArrayList<>();
    if (reader.peek() == 1) {
      reader.beginArray();
      while (reader.hasNext()) {
        // Whether the current element is an object is passed on to the keyframe parser.
        boolean startsWithObject = reader.peek() == 3;
        Keyframe keyframe = KeyframeParser.parse(reader, composition,
            ScaleUtils.dpScale(), IndexedAction.PATH_PARSER, startsWithObject, false);
        keyframes.add(new PathKeyframe(composition, keyframe));
      }
      reader.endArray();
      KeyframeListUtils.finalizeKeyframes(keyframes);
    } else {
      // A non-array value is read once, scaled by dpScale, and wrapped as the only keyframe.
      keyframes.add(
          new Keyframe(JsonValueUtils.readScaledValue(reader, ScaleUtils.dpScale())));
    }
    return new PathValue(keyframes);
  }
}
