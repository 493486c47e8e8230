#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the
# AARs to target/aars/. Produces:
#   target/aar/<aar>/...                 unpacked AARs (res/, classes.jar, AndroidManifest.xml, R.txt)
#   target/generated-sources/r/**/R.java R for the app package AND every library package (one id space)
#   target/resources.ap_                 binary resources + compiled manifest (+ assets) for Robolectric
#   target/classes/                      the AARs' classes.jar contents (so javac, kotlinc, surefire see them)
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where the above are
#   target/classpath.txt                     the compile classpath, one absolute path per line
# Needs: apt-get install aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD T=$PWD/target M=src/main
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt.sh: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/rtxt $T/generated-sources/r
mkdir -p $T/aar $T/rtxt $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' $1 | head -1; }

# Make aapt2-era AAR resources acceptable to aapt v1 (Android 10, framework API 29). No-ops where absent.
fix_res() {
  local r=$1
  rm -rf $r/*-v3[0-9]*  # API 30+ qualified dirs: their android: attrs/colors are not in framework-res 29
  find $r -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' {} +
  find $r -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +  # forward id refs
  # <macro> (material >= 1.8): inline each @macro/x reference, then drop the definitions
  sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\([^a-zA-Z0-9_]\\)\|\2\\1\|g|p' \
    $r/values/*.xml > $T/macros.sed 2>/dev/null || true
  if [ -s $T/macros.sed ]; then grep -rlE '@macro/|<macro ' $r | xargs sed -i -f $T/macros.sed -e '/<macro name=/d'; fi
}

S=() J=()
for f in $T/aars/*.aar; do
  n=$(basename $f .aar) d=$T/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  jars=($d/classes.jar); if [ -d $d/libs ]; then jars+=($d/libs/*.jar); fi
  case $n in androidx.test.*) out=$T/test-classes;; *) out=$T/classes; J+=("${jars[@]}");; esac
  for j in "${jars[@]}"; do unzip -qo $j -d $out; done
  if [ -d $d/res ]; then fix_res $d/res; S+=(-S $d/res); fi
  if [ -s $d/R.txt ]; then cat $d/R.txt >> $T/rtxt/$(pkg_of $d/AndroidManifest.xml); fi
done
APP=$(pkg_of $M/AndroidManifest.xml)

# App res (a fixed-up copy, e.g. ConstraintLayout forward "@id/" refs) first, so it wins; then the
# libraries; --auto-add-overlay lets later -S dirs add new resources.
rm -rf $T/app-res; cp -r $M/res $T/app-res; fix_res $T/app-res
A=(); [ -d $M/assets ] && A=(-A $M/assets)
aapt package -f -m --auto-add-overlay \
  -M $M/AndroidManifest.xml -I $FW -S $T/app-res "${S[@]}" "${A[@]}" \
  --extra-packages unnamed:net.fenvaro.eq.bassbooster:com.fenvaro.visualizerlib \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_

# R for each library package, like AGP: only the symbols in that AAR's R.txt, with the final ids
# from the app's R.txt (non-final fields). Much smaller than aapt --extra-packages (57 MB of source).
for rt in $T/rtxt/*; do
  pkg=$(basename $rt); [ "$pkg" = "$APP" ] && continue
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg=$pkg 'NR==FNR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; next }
    (($2" "$3) in val) && !seen[$2" "$3]++ { f[$2]=f[$2] "    public static " $1 " " $3 " = " val[$2" "$3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (c in f) print "  public static final class " c " {\n" f[c] "  }"; print "}" }' \
    $T/R.txt $rt > $T/generated-sources/r/${pkg//.//}/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$B/$M/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
EOF

{ tr ':' '\n' < $T/maven-classpath.txt; echo; printf '%s\n' "${J[@]}"; echo $T/classes; } > $T/classpath.txt
