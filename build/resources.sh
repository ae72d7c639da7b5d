#!/bin/bash
# Build step run by Maven before compiling: unpacks each AAR (its classes.jar into the class
# output, androidx.test's into target/test-libs for surefire), makes R with Debian's aapt for the app and
# every AAR package, and writes the resources apk and test_config.properties for Robolectric.
set -e
cd "$(dirname "$0")/.."
T=${SHOP_TARGET:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r src/main/assets
RES=() PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  if [[ $name == androidx.test* ]]; then
    mkdir -p $T/test-libs && cp "$dir/classes.jar" "$T/test-libs/${name%-*}.jar"
  elif [ -f "$dir/classes.jar" ]; then
    unzip -qq -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  fi
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -A src/main/assets -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
rm -f $T/generated-sources/r/com/calleria/shop/Manifest.java  # the project holds its own
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.calleria.shop
PROPS
